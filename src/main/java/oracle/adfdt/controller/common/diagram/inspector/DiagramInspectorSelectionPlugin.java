/*
 * Feeds diagram selection to the IDE. Graphics add nothing to the general IDE selection. For the
 * inspector, a graphic is mapped through its SDM engine to its model object, and only a NoteNode
 * is wrapped in a NoteNodeInspectorElement. Every other case, including a graphic with no engine,
 * returns the shared empty array.
 */
package oracle.adfdt.controller.common.diagram.inspector;

import ilog.views.IlvGraphic;
import ilog.views.sdm.IlvSDMEngine;
import ilog.views.sdm.IlvSDMModel;

import oracle.adfdt.controller.common.diagram.model.NoteNode;
import oracle.diagram.core.context.DiagramContext;
import oracle.diagram.framework.selection.AbstractDiagramIdeSelectionPlugin;
import oracle.ide.model.Element;

/**
 * The inspector selection plugin for a diagram. 
 */
public class DiagramInspectorSelectionPlugin
    extends AbstractDiagramIdeSelectionPlugin
{
    public DiagramInspectorSelectionPlugin(DiagramContext context) {
        super(context);
    }

    protected Element[] getGraphicSelection(IlvGraphic graphic) {
        // no graphic contributes to the IDE selection
        return NO_ELEMENTS;
    }

    protected Element[] getGraphicInspectorSelection(IlvGraphic graphic) {
        // A null engine means the graphic has no SDM engine behind it, so there is nothing to
        // inspect.
        IlvSDMEngine engine = IlvSDMEngine.getSDMEngine(graphic);
        if (engine != null) {
            DiagramContext context = getDiagramContext();
            IlvSDMModel model = engine.getModel();
            Object object = engine.getObject(graphic);

            if (object instanceof NoteNode) {
                Element element = new NoteNodeInspectorElement(context, model, object);
                return new Element[] { element };
            }
        }
        return NO_ELEMENTS;
    }

    /**
     * A single zero-length array is shared by all empty results instead of allocating a new one
     * each time.
     */
    private static final Element[] NO_ELEMENTS = new Element[0];
}

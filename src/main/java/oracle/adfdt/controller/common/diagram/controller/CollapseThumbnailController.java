package oracle.adfdt.controller.common.diagram.controller;

import ilog.views.IlvManagerView;
import ilog.views.sdm.IlvSDMEngine;

import java.util.Enumeration;

import oracle.adfdt.controller.common.diagram.editor.DiagramEditor;
import oracle.adfdt.controller.common.diagram.thumbnail.ThumbnailExpansionUtils;
import oracle.diagram.sdm.context.SDMDiagramContextUtil;
import oracle.ide.Context;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;

/**
 * Collapse a single thumbnail node
 *
 * @see oracle.adfdt.controller.common.diagram.thumbnail.ThumbnailExpansionUtils#collapseThumbnail(oracle.ide.Context,ilog.views.sdm.IlvSDMEngine,Object)
 */
public class CollapseThumbnailController
    extends AbstractCommonHandler
    implements Controller {
    /**
     * Construct a controller for collapsing thumbnail node
     */
    public CollapseThumbnailController() {
        super();
    }
    
    /**
     * Update the menu item.
     */
    @Override
    public boolean update(IdeAction ideAction, Context context) {
        // Always enabled, whatever the selection; handleEvent does nothing when nothing is
        // selected.
        ideAction.setEnabled(true);
        return true;
    }

    /**
     * Collapse the first selected node.
     */
    @Override
    public boolean handleEvent(IdeAction ideAction, Context context) {
        DiagramEditor editor = getDiagramEditor(context);
        if (editor != null) {
            IlvManagerView view = editor.getActiveManagerView();
            IlvSDMEngine diagramEngine = SDMDiagramContextUtil.getSDMEngine(view);
            // collapse the first selected object
            Enumeration selectedEnum = diagramEngine.getSelectedObjects();
            // Only the first object of the engine's selection enumeration is collapsed; any
            // further selected objects are ignored.
            if (selectedEnum.hasMoreElements())
                ThumbnailExpansionUtils.collapseThumbnail(context, diagramEngine, selectedEnum.nextElement());
        }
        return true;
    }
}

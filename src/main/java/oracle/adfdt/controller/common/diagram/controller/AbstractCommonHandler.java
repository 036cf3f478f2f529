package oracle.adfdt.controller.common.diagram.controller;

import oracle.adfdt.controller.common.diagram.editor.DiagramEditor;
import oracle.diagram.core.context.DiagramView;
import oracle.diagram.framework.action.handler.AbstractHandler;
import oracle.ide.Context;

/**
 * Common super-class of some DiagramController actors.
 * 
 * Contains some common helper methods.
 */
public abstract class AbstractCommonHandler extends AbstractHandler {
    /**
     * Returns the active DiagramEditor associated with the given context.
     * @return the active DiagramEditor associated with the given context
     */
    protected final DiagramEditor getDiagramEditor(Context context) {
        // Returns null when the context has no diagram view or its view isn't a DiagramEditor, so
        // every caller must check for null.
        DiagramView diagramView = getDiagramView(context);
        return (diagramView instanceof DiagramEditor) ? (DiagramEditor)diagramView : null;
    }
}

package oracle.adfdt.controller.common.diagram.controller;

import oracle.adfdt.controller.common.diagram.editor.DiagramEditor;
import oracle.adfdt.controller.common.diagram.engine.DiagramEngine;
import oracle.adfdt.controller.common.diagram.engine.NodeArrangement;
import oracle.diagram.sdm.context.SDMDiagramContextUtil;
import oracle.ide.Context;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;

/**
 * Base functionality for all arrange-nodes controllers.
 */
public abstract class BaseArrangeNodesController
    extends AbstractCommonHandler
    implements Controller {
    /**
     * Creates a new controller to handle node arrangement actions.
     * 
     * @param nodeArrangement arrangement that this action should apply
     */
    protected BaseArrangeNodesController(NodeArrangement nodeArrangement) {
        super();
        
        // Fixed at construction, so every event handled by this controller applies this same
        // arrangement.
        mNodeArrangement = nodeArrangement;
    }
    
    /**
     * Called whenever the context changes.
     */
    @Override
    public boolean update(IdeAction ideAction, Context context) {
        // Enables the action only while a DiagramEditor is active; otherwise it returns false and
        // leaves the enabled state for another controller to set.
        DiagramEditor editor = getDiagramEditor(context);
        if (editor != null) {
            ideAction.setEnabled(true);
            return true;
        }
        
        return false;
    }

    /**
     * Arranges the nodes of the active diagram.
     */
    @Override
    public boolean handleEvent(IdeAction ideAction, Context context) {
        DiagramEditor editor = getDiagramEditor(context);
        if (editor != null) {
            // The cast requires the active view's SDM engine to be a DiagramEngine; any other
            // engine type throws ClassCastException here.
            DiagramEngine diagramEngine = (DiagramEngine)SDMDiagramContextUtil.getSDMEngine(editor.getActiveManagerView());
            diagramEngine.arrangeNodes(context, mNodeArrangement);
            return true;
        }
        
        return false;
    }

    /**
     * Arrangement of the nodes that this action should apply.
     */
    private NodeArrangement mNodeArrangement;
}

package oracle.adfdt.controller.common.diagram.controller;

import oracle.adfdt.controller.common.diagram.editor.DiagramEditor;
import oracle.adfdt.controller.common.diagram.engine.DiagramEngine;
import oracle.adfdt.controller.common.diagram.engine.LinkStyle;
import oracle.diagram.sdm.context.SDMDiagramContextUtil;
import oracle.ide.Context;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;

/**
 * Base functionality for the link-style actions.
 */
public abstract class BaseLinkStyleController
    extends AbstractCommonHandler
    implements Controller {
    /**
     * Creates a new controller to handle LinkStyle actions.
     * 
     * @param linkStyle Link style that this action will set
     */
    protected BaseLinkStyleController(LinkStyle linkStyle) {
        super();
        
        mLinkStyle = linkStyle;
    }
    
    /**
     * Called whenever the context changes.
     */
    @Override
    public boolean update(IdeAction ideAction, Context context) {
        // Returning false without an editor leaves the enabled and checked state for another
        // controller to decide.
        DiagramEditor editor = getDiagramEditor(context);
        if (editor != null) {
            ideAction.setEnabled(true);
            
            // The cast requires the active view's SDM engine to be a DiagramEngine.
            DiagramEngine diagramEngine = (DiagramEngine)SDMDiagramContextUtil.getSDMEngine(editor.getActiveManagerView());
            // Only the controller whose style equals the engine's current style shows as checked,
            // so among controllers with distinct styles at most one is checked.
            if (diagramEngine.getLinkStyle() == mLinkStyle) {
                ideAction.setState(true);
            } else {
                ideAction.setState(false);
            }
            return true;
        }
        
        return false;
    }

    /**
     * Applies this controller's link style to the active diagram.
     */
    @Override
    public boolean handleEvent(IdeAction ideAction, Context context) {
        DiagramEditor editor = getDiagramEditor(context);
        if (editor != null) {
            DiagramEngine diagramEngine = (DiagramEngine)SDMDiagramContextUtil.getSDMEngine(editor.getActiveManagerView());
            diagramEngine.setLinkStyle(context, mLinkStyle);
            // True stops a CompositeController from offering this event to later subcontrollers.
            return true;
        }
        
        return false;
    }

    /**
     * The link-style that this controller's action controls.
     */
    private LinkStyle mLinkStyle;
}

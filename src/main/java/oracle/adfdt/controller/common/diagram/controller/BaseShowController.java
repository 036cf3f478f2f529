package oracle.adfdt.controller.common.diagram.controller;

import oracle.adfdt.controller.common.diagram.editor.DiagramEditor;
import oracle.adfdt.controller.common.diagram.engine.DiagramEngine;
import oracle.adfdt.controller.common.diagram.engine.ShowSetting;
import oracle.diagram.sdm.context.SDMDiagramContextUtil;
import oracle.ide.Context;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;

/**
 * Base logic for all Show actions.
 */
public abstract class BaseShowController
    extends AbstractCommonHandler
    implements Controller {
    /**
     * Creates a new controller to handle ShowSetting actions.
     * 
     * @param showSetting show setting that this action toggles
     */
    protected BaseShowController(ShowSetting showSetting) {
        super();
        
        mShowSetting = showSetting;
    }
    
    /**
     * Called whenever the context changes.
     */
    @Override
    public boolean update(IdeAction ideAction, Context context) {
        // Returning false without an editor leaves the action's state for another controller to
        // decide.
        DiagramEditor editor = getDiagramEditor(context);
        if (editor != null) {
            ideAction.setEnabled(true);

            // The cast requires the active view's SDM engine to be a DiagramEngine.
            DiagramEngine diagramEngine = (DiagramEngine)SDMDiagramContextUtil.getSDMEngine(editor.getActiveManagerView());
            boolean showValue = diagramEngine.getShowValue(mShowSetting);
            // The checked state is read from the engine on every update rather than kept here, so
            // it can't drift from the diagram.
            ideAction.setState(showValue);
            return true;
        }
        
        return false;
    }

    /**
     * Toggle the visibility status of the specified setting.
     */
    @Override
    public boolean handleEvent(IdeAction ideAction, Context context) {
        DiagramEditor editor = getDiagramEditor(context);
        if (editor != null) {
            DiagramEngine diagramEngine = (DiagramEngine)SDMDiagramContextUtil.getSDMEngine(editor.getActiveManagerView());
            // Toggles the engine's current value; the action's own checked state is not consulted.
            diagramEngine.toggleShowSetting(context, mShowSetting);
            return true;
        }
        
        return false;
    }

    /**
     * The show setting that this controller's action controls.
     */
    private ShowSetting mShowSetting;
}

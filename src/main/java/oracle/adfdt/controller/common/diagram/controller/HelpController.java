package oracle.adfdt.controller.common.diagram.controller;

import oracle.adfdt.controller.common.diagram.editor.DiagramEditor;
import oracle.ide.Context;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;
import oracle.ide.help.HelpInfo;
import oracle.ide.help.HelpSystem;

/**
 * HelpController handles the <b>HELP_TOPIC</b> IdeAction 
 */
class HelpController
  extends AbstractCommonHandler
  implements Controller
{
  /**
   * Handles the update event for the ideAction.
   */ 
  public boolean update(IdeAction ideAction, Context context)
  {
    // Enabled even without a diagram editor. handleEvent then returns false.
    ideAction.setEnabled(true);
    return true;
  }

  /**
   * Handles the event triggered by the ideAction.
   */  
  public boolean handleEvent(IdeAction ideAction, Context context)
  {
    DiagramEditor diagramEditor = getDiagramEditor(context);
    if (diagramEditor != null)
    {
      // The help topic comes from the active diagram editor.
      HelpInfo helpInfo = diagramEditor.getHelpInfo();
      HelpSystem.getHelpSystem().showHelp(helpInfo);
      return true;
    }
    // No diagram editor in the context, so the event is left to other controllers.
    return false;
  }
}

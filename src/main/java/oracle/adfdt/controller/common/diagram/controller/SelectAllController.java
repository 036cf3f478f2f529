/*
 * Offers select-all only while a diagram editor is present in the context. It performs the
 * selection through DiagramEngine.selectMostObjects while a wait cursor is shown.
 */
package oracle.adfdt.controller.common.diagram.controller;

import oracle.adfdt.controller.common.diagram.editor.DiagramEditor;
import oracle.adfdt.controller.common.diagram.engine.DiagramEngine;
import oracle.diagram.sdm.context.SDMDiagramContextUtil;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;
import oracle.ide.controls.WaitCursor;

class SelectAllController
  extends AbstractCommonHandler
  implements Controller
{
  /**
   * Handles the update event for the ideAction.
   */
  public boolean update(IdeAction ideAction, Context context)
  {
    DiagramEditor diagramEditor = getDiagramEditor(context);
    if (diagramEditor != null)
    {
      ideAction.setEnabled(true);
      return true;
    }
    // Without an editor it returns false and leaves enabling to other controllers.
    return false;
  }

  /**
   * Handles the event triggered by the ideAction.
   */
  public boolean handleEvent(IdeAction ideAction, Context context)
  {
    DiagramEditor diagramEditor = getDiagramEditor(context);
    if (diagramEditor != null)
    {
      // The cast requires the active view's SDM engine to be a DiagramEngine. Any other engine
      // type throws ClassCastException here, before the wait cursor appears.
      DiagramEngine diagramEngine = (DiagramEngine) SDMDiagramContextUtil.getSDMEngine(diagramEditor.getActiveManagerView());

      WaitCursor waitCursor = Ide.getWaitCursor();
      waitCursor.show();
      
      // The finally block guarantees the wait cursor is hidden even if selection throws.
      try
      {
        diagramEngine.selectMostObjects();
      }
      finally
      {
        waitCursor.hide();
      }
      return true;
    }
    return false;
  }
}

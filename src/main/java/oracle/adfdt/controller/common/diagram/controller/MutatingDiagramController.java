/*
 * When the context's DiagramNodePlugin has a read-only diagram node, this disables whatever action
 * it is asked about. Otherwise it returns false, leaving the state to other controllers. It never
 * handles events.
 */
package oracle.adfdt.controller.common.diagram.controller;

import oracle.adfdt.controller.common.diagram.navigator.DiagramNodePlugin;
import oracle.ide.Context;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;
import oracle.ide.model.Node;

public class MutatingDiagramController
  extends AbstractCommonHandler
  implements Controller
{
  public boolean update(IdeAction ideAction, Context context)
  {
    DiagramNodePlugin diagramPlugin = (DiagramNodePlugin) getPlugin(context, DiagramNodePlugin.class);
    if (diagramPlugin != null)
    {
      Node node = diagramPlugin.getDiagramNode();
      if (node != null)
      {
        if (node.isReadOnly())
        {
          ideAction.setEnabled(false);
          return true;
        }
      }
    }
    return false;
  }

  public boolean handleEvent(IdeAction ideAction, Context context)
  {
    return false;
  }
}

// Stand-in for the host's modular controller plugin: a controller that dispatches update/handleEvent to handlers by command id.
package oracle.diagram.framework.controller.modular;

import java.util.HashMap;
import java.util.Map;

import oracle.diagram.core.plugin.AbstractPlugin;
import oracle.ide.Context;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;

public class ModularControllerPlugin
  extends AbstractPlugin
{
  public ModularControllerPlugin()
  {
  }

  // One handler per command id; a later registration replaces the earlier one.
  public void registerHandler(int commandId, Controller handler)
  {
    mHandlers.put(commandId, handler);
  }

  // The controller an editor returns for its diagram.
  public Controller getController()
  {
    return mController;
  }

  private final Map<Integer, Controller> mHandlers = new HashMap<Integer, Controller>();

  // Unhandled command ids answer false so the host asks the next controller.
  private final Controller mController = new Controller()
  {
    public boolean update(IdeAction action, Context context)
    {
      Controller handler = mHandlers.get(action.getCommandId());
      return handler != null && handler.update(action, context);
    }

    public boolean handleEvent(IdeAction action, Context context)
    {
      Controller handler = mHandlers.get(action.getCommandId());
      return handler != null && handler.handleEvent(action, context);
    }
  };
}

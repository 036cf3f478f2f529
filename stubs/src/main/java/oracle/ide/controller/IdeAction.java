// Stand-in for the host's action: a Swing action per command id whose enabling and handling go
// through the controller of the context's view.
package oracle.ide.controller;

import java.awt.event.ActionEvent;
import java.util.HashMap;
import java.util.Map;

import javax.swing.AbstractAction;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.view.View;

public class IdeAction
  extends AbstractAction
{
  // Key of the action's category, as the extension manifest declares it.
  public static final String CATEGORY = "Category";

  protected IdeAction(int commandId)
  {
    mCommandId = commandId;
  }

  // The global action of the command id, created on first use.
  public static IdeAction get(int commandId)
  {
    synchronized (ACTIONS)
    {
      IdeAction action = ACTIONS.get(commandId);
      if (action == null)
      {
        action = new IdeAction(commandId);
        ACTIONS.put(commandId, action);
      }
      return action;
    }
  }

  // The action declared under the name, or null if none was declared.
  public static IdeAction find(String name)
  {
    synchronized (ACTIONS)
    {
      return ACTIONS.get(Ide.findOrCreateCmdID(name));
    }
  }

  public int getCommandId()
  {
    return mCommandId;
  }

  // A copy of this action, with its values, bound to the view.
  public IdeAction newLocalAction(View view)
  {
    IdeAction local = new IdeAction(mCommandId);
    Object[] keys = getKeys();
    if (keys != null)
    {
      for (Object key : keys)
      {
        local.putValue((String)key, getValue((String)key));
      }
    }
    local.setEnabled(isEnabled());
    local.mView = view;
    return local;
  }

  public boolean getState()
  {
    return Boolean.TRUE.equals(getValue(SELECTED_KEY));
  }

  // Kept as the Swing selected value, so toggle items and buttons follow it.
  public void setState(boolean state)
  {
    putValue(SELECTED_KEY, state);
  }

  // Asks the controller of the context's view (else of the bound view) to update this action.
  public boolean updateAction(Context context)
  {
    Controller controller = findController(context);
    return (controller != null) && controller.update(this, context);
  }

  // Updates, then lets the controller handle the action if it is still enabled.
  public boolean performAction(Context context)
  {
    Controller controller = findController(context);
    if (controller == null)
    {
      return false;
    }
    controller.update(this, context);
    return isEnabled() && controller.handleEvent(this, context);
  }

  public void actionPerformed(ActionEvent event)
  {
    Context context = (mView != null) ? new Context(mView.getContext()) : Context.newIdeContext();
    if (context.getView() == null)
    {
      context.setView(mView);
    }
    context.setEvent(event);
    performAction(context);
  }

  private Controller findController(Context context)
  {
    View view = (context != null && context.getView() != null) ? context.getView() : mView;
    return (view != null) ? view.getController() : null;
  }

  private static final Map<Integer, IdeAction> ACTIONS = new HashMap<Integer, IdeAction>();

  private final int mCommandId;
  private View mView;
}

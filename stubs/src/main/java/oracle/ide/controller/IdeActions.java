// Stand-in for the host's table of built-in actions: gives the shared Edit actions.
package oracle.ide.controller;

import javax.swing.Action;

import oracle.ide.Ide;

public final class IdeActions
{
  private IdeActions()
  {
  }

  public static IdeAction getEditDeleteAction()
  {
    return named(Ide.DELETE_CMD, "Delete");
  }

  private static IdeAction named(String command, String label)
  {
    IdeAction action = IdeAction.get(Ide.findOrCreateCmdID(command));
    if (action.getValue(Action.NAME) == null)
    {
      action.putValue(Action.NAME, label);
    }
    return action;
  }
}

// Stand-in for the host's toggle menu item: a check box item whose check follows the action's state.
package oracle.ide.controls;

import javax.swing.JCheckBoxMenuItem;

import oracle.ide.controller.IdeAction;

public class ToggleMenuItem
  extends JCheckBoxMenuItem
{
  public ToggleMenuItem(IdeAction action)
  {
    super(action);
  }
}

// Stand-in for the host's radio menu item: a radio item whose selection follows the action's state.
package oracle.ide.controls;

import javax.swing.JRadioButtonMenuItem;

import oracle.ide.controller.IdeAction;

public class RadioMenuItem
  extends JRadioButtonMenuItem
{
  public RadioMenuItem(IdeAction action)
  {
    super(action);
  }
}

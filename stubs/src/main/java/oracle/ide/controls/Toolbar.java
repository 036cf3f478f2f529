// Stand-in for the host's toolbar: a Swing tool bar with buttons and radio buttons for actions.
package oracle.ide.controls;

import javax.swing.ButtonGroup;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;

import oracle.ide.controller.IdeAction;

public class Toolbar
  extends JToolBar
{
  public Toolbar()
  {
    setFloatable(false);
  }

  // A toggle button whose selection follows the action's state, exclusive within the group.
  public JToggleButton addRadioButton(IdeAction action, ButtonGroup group)
  {
    JToggleButton button = new JToggleButton(action);
    if (action.getValue(IdeAction.SMALL_ICON) != null)
    {
      button.setHideActionText(true);
    }
    group.add(button);
    add(button);
    return button;
  }
}

// Stand-in for the host's menu tool button: a tool bar button that pops up the menu items added
// to it.
package oracle.ide.controls;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.event.PopupMenuListener;

import oracle.ide.controller.IdeAction;

public class MenuToolButton
  extends JButton
{
  public MenuToolButton(IdeAction action)
  {
    mAction = action;
    setIcon((Icon)action.getValue(Action.SMALL_ICON));
    setToolTipText((String)action.getValue(Action.NAME));
    // Pressing the button opens its menu rather than performing the action.
    addActionListener(e -> showPopup());
  }

  public JMenuItem add(JMenuItem item)
  {
    return mPopup.add(item);
  }

  public JPopupMenu getPopupMenu()
  {
    return mPopup;
  }

  public void addPopupMenuListener(PopupMenuListener listener)
  {
    mPopup.addPopupMenuListener(listener);
  }

  // Shows the menu below the button; its listeners hear it become visible first.
  public void showPopup()
  {
    mPopup.show(this, 0, getHeight());
  }

  private final IdeAction mAction;
  private final JPopupMenu mPopup = new JPopupMenu();
}

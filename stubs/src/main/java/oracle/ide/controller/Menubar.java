// Stand-in for the host's main menu bar: a menu manager over a Swing menu bar.
package oracle.ide.controller;

import javax.swing.JMenuBar;

public class Menubar
  extends MenuManager
{
  public JMenuBar getGUI()
  {
    return mMenuBar;
  }

  private final JMenuBar mMenuBar = new JMenuBar();
}

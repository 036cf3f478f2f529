/*
 * Adds IDE actions to a context menu, either directly into a section or inside a submenu found by
 * its caption. Each builder instance remembers the submenus it has created by caption. Later calls
 * with the same caption on the same builder add their items to that submenu instead of making a
 * second one.
 */
package oracle.adfdt.controller.common.util;

import java.util.HashMap;
import java.util.Map;

import javax.swing.JMenu;
import javax.swing.JMenuItem;

import oracle.ide.controller.ContextMenu;
import oracle.ide.controller.IdeAction;

public class MenuBuilder
{

  public void createMenuItem(ContextMenu contextMenu, IdeAction action, float section)
  {
    createMenuItem(contextMenu, action, 0.0f, section);
  }

  public void createMenuItem(ContextMenu contextMenu, IdeAction action, float weight, float section)
  {
    JMenuItem menuItem = contextMenu.createMenuItem(action, weight);
    contextMenu.add(menuItem, section);
  }

  public void createMenuItem(ContextMenu contextMenu, IdeAction action, String submenuCaption, float submenuSection)
  {
    createMenuItem(contextMenu, action, 0.0f, submenuCaption, null, 0.0f, submenuSection);
  }

  /**
   * The mnemonic, submenu weight and submenu section are used only when the submenu is first
   * created. Later calls with a caption that is already stored ignore them.
   */
  public void createMenuItem(ContextMenu contextMenu, IdeAction action, float weight, String submenuCaption, Integer submenuMnemonic, float submenuWeight, float submenuSection)
  {
    // Attempt to get an existing submenu.

    JMenu submenu = mSubmenus.get(submenuCaption);

    if (submenu == null)
    {
      submenu = contextMenu.createSubMenu(submenuCaption, submenuMnemonic, submenuWeight, submenuSection);
      contextMenu.add(submenu);

      // Remember the submenu, in case others will be placed within the same submenu hierarchy.

      mSubmenus.put(submenuCaption, submenu);
    }

    // Create and add the menu item.

    JMenuItem menuItem = contextMenu.createMenuItem(action, weight);
    // The item goes into the submenu itself, so the context menu's section arguments play no part
    // in placing it.
    submenu.add(menuItem);
  }

  private Map<String, JMenu> mSubmenus = new HashMap<String, JMenu>();
}

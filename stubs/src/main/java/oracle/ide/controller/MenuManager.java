// Stand-in for the host's menu factory: makes items and submenus for actions and keeps each menu
// ordered by section, then weight.
package oracle.ide.controller;

import java.awt.Component;

import javax.swing.JComponent;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;

import oracle.ide.Context;

public class MenuManager
{
  public JMenuItem createMenuItem(IdeAction action)
  {
    return createMenuItem(action, 0.0f);
  }

  public JMenuItem createMenuItem(IdeAction action, float weight)
  {
    JMenuItem item = new JMenuItem(action);
    item.putClientProperty(WEIGHT, weight);
    return item;
  }

  public JMenu createSubMenu(String caption, Integer mnemonic, float weight)
  {
    JMenu menu = new JMenu(caption);
    if (mnemonic != null)
    {
      menu.setMnemonic(mnemonic);
    }
    menu.putClientProperty(WEIGHT, weight);
    // As in the host, a menu brings its actions up to date in the current context before it shows.
    menu.addMenuListener(new MenuListener()
    {
      public void menuSelected(MenuEvent e)
      {
        Context context = Context.newIdeContext();
        for (Component item : menu.getMenuComponents())
        {
          if (item instanceof JMenuItem && ((JMenuItem)item).getAction() instanceof IdeAction)
          {
            ((IdeAction)((JMenuItem)item).getAction()).updateAction(context);
          }
        }
      }

      public void menuDeselected(MenuEvent e)
      {
      }

      public void menuCanceled(MenuEvent e)
      {
      }
    });
    return menu;
  }

  public JMenu createSubMenu(String caption, Integer mnemonic, float weight, float section)
  {
    JMenu menu = createSubMenu(caption, mnemonic, weight);
    menu.putClientProperty(SECTION, section);
    return menu;
  }

  public void add(JMenuItem item, JMenu menu, float section)
  {
    item.putClientProperty(SECTION, section);
    insert(menu.getPopupMenu(), item);
  }

  // Puts the item after every item of a lower or equal section and weight.
  protected static void insert(JPopupMenu popup, JMenuItem item)
  {
    int index = 0;
    for (Component existing : popup.getComponents())
    {
      if (compare(existing, item) > 0)
      {
        break;
      }
      index++;
    }
    popup.insert(item, index);
  }

  private static int compare(Component a, JComponent b)
  {
    int bySection = Float.compare(number(a, SECTION), number(b, SECTION));
    return (bySection != 0) ? bySection : Float.compare(number(a, WEIGHT), number(b, WEIGHT));
  }

  private static float number(Component component, String key)
  {
    Object value = (component instanceof JComponent) ? ((JComponent)component).getClientProperty(key) : null;
    return (value instanceof Float) ? (Float)value : 0.0f;
  }

  protected static final String SECTION = "oracle.ide.controller.section";
  protected static final String WEIGHT = "oracle.ide.controller.weight";
}

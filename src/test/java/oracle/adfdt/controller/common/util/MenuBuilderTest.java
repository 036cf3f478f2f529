/*
 * Checks that MenuBuilder adds actions to a context menu and puts items with the same submenu
 * label into one submenu. The first call for a label sets the submenu's mnemonic, weight and
 * section. A later call with that label only joins the submenu; its own values are not applied, as
 * the X mnemonic and 9.0 weights show. An item given no submenu goes at top level with its own
 * section.
 */
package oracle.adfdt.controller.common.util;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;

import javax.swing.JMenu;
import javax.swing.JMenuItem;

import oracle.ide.Ide;
import oracle.ide.controller.ContextMenu;
import oracle.ide.controller.IdeAction;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class MenuBuilderTest
{
  static final String P = "oracle.adfdt.controller.common.diagram.controller.";

  @BeforeAll
  static void start()
  {
    Ide.startup();
  }

  private static Object section(Component c)
  {
    return ((JMenuItem)c).getClientProperty("oracle.ide.controller.section");
  }

  @Test
  void job()
  {
    ContextMenu menu = new ContextMenu();
    MenuBuilder builder = new MenuBuilder();
    builder.createMenuItem(menu, IdeAction.find(P + "ShowDescription"), 1.0f, "Show", (int)'S', 2.0f, 3.0f);
    builder.createMenuItem(menu, IdeAction.find(P + "ShowDataBindings"), 2.0f, "Show", (int)'X', 9.0f, 9.0f);
    builder.createMenuItem(menu, IdeAction.find(P + "DirectLinkStyle"), 5.0f);
    Component[] top = menu.getGUI().getComponents();
    assertEquals(2, top.length);
    JMenu show = (JMenu)top[0];
    assertEquals("Show", show.getText());
    assertEquals('S', show.getMnemonic());
    assertEquals(2.0f, show.getClientProperty("oracle.ide.controller.weight"));
    assertEquals(3.0f, section(show));
    assertEquals(2, show.getItemCount());
    assertSame(IdeAction.find(P + "ShowDataBindings"), show.getItem(1).getAction());
    assertSame(IdeAction.find(P + "DirectLinkStyle"), ((JMenuItem)top[1]).getAction());
    assertEquals(5.0f, section(top[1]));
  }
}

/*
 * Checks the default diagram toolbar of the example page-flow editor: the order and kind of its
 * components, the Show menu that is filled when it opens, and how engine changes reach the
 * toolbar's actions. popup() calls popupMenuWillBecomeVisible on each listener, as Swing does
 * before a menu is shown. It then turns every item into one string, or a submenu and its children
 * into one line of text. After a new toolbar plugin is added, the actions taken from the first
 * toolbar no longer update.
 */
package oracle.adfdt.controller.common.diagram.toolbar;

import static oracle.adfdt.controller.common.diagram.controller.DiagramActions.*;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.Box;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JToggleButton;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

import oracle.diagram.core.context.DiagramContext;
import oracle.diagram.framework.toolbar.DefaultDiagramToolbarPlugin;
import oracle.ide.Context;
import oracle.ide.controller.IdeAction;
import oracle.ide.controls.MenuToolButton;
import oracle.ide.controls.Toolbar;

import org.junit.jupiter.api.Test;

import pageflow.example.PageFlowEditor;
import pageflow.example.PageFlowMain;

class DiagramToolbarPluginTest
{
  private static List<String> popup(MenuToolButton show)
  {
    for (PopupMenuListener l : show.getPopupMenu().getPopupMenuListeners())
      l.popupMenuWillBecomeVisible(new PopupMenuEvent(show.getPopupMenu()));
    List<String> items = new ArrayList<String>();
    for (Component c : show.getPopupMenu().getComponents())
    {
      String text = ((JMenuItem)c).getText();
      // A submenu becomes its own text followed by its children's texts, such as "Bindings Data
      // Method".
      if (c instanceof JMenu)
        for (Component sub : ((JMenu)c).getMenuComponents())
          text += " " + ((JMenuItem)sub).getText();
      items.add(text);
    }
    return items;
  }

  @Test
  void toolbar()
  {
    PageFlowEditor ed = PageFlowMain.openEditor(new File("example/pageflow.xml"));
    Context ctx = ed.getContext();
    DiagramContext dc = ed.getDiagram().getDiagramContext();
    Toolbar bar = dc.getPlugin(DefaultDiagramToolbarPlugin.class).getToolbar();
    List<String> items = new ArrayList<String>();
    List<AbstractButton> buttons = new ArrayList<AbstractButton>();
    for (Component c : bar.getComponents())
    {
      if (c instanceof AbstractButton)
      {
        AbstractButton b = (AbstractButton)c;
        buttons.add(b);
        // Toggle buttons, the link styles, get a "radio " prefix; a Box.Filler is recorded as
        // "glue", and any other component is skipped.
        items.add((c instanceof JToggleButton ? "radio " : "") + b.getText());
      }
      else if (c instanceof Box.Filler)
        items.add("glue");
    }
    assertEquals(List.of("Show", "radio Direct", "radio Polyline", "radio Orthogonal", "Horizontal", "Vertical",
                         "glue", "Help"), items);
    // Index 6 among the buttons is Help, because the glue is not a button.
    assertEquals(ACTION_HELP.getCommandId(), ((IdeAction)buttons.get(6).getAction()).getCommandId());
    assertTrue(buttons.get(1).isSelected());

    MenuToolButton show = (MenuToolButton)buttons.get(0);
    // The menu is empty until it is about to be shown; the second opening below gives the same
    // list, so filling it again does not add duplicates.
    assertEquals(0, show.getPopupMenu().getComponentCount());
    List<String> expected = List.of("Description", "Bindings Data Method", "Status Error Warning");
    assertEquals(expected, popup(show));
    assertEquals(expected, popup(show));

    // Each change of the engine's link style or shown settings updates the toolbar's actions.
    IdeAction vertical = (IdeAction)buttons.get(5).getAction();
    for (IdeAction change : new IdeAction[] {ACTION_POLYLINE_LINK_STYLE, ACTION_SHOW_DATA_BINDINGS,
         ACTION_SHOW_METHOD_BINDINGS, ACTION_SHOW_ERROR_STATUS, ACTION_SHOW_INCOMPLETE_STATUS,
         ACTION_SHOW_WARNING_STATUS})
    {
      vertical.setEnabled(false);
      change.performAction(ctx);
      assertTrue(vertical.isEnabled(), (String)change.getValue(IdeAction.NAME));
    }
    // Performing the polyline style selected its button and cleared Direct.
    assertTrue(buttons.get(2).isSelected());
    assertFalse(buttons.get(1).isSelected());

    // Once the plugin is detached, the engine's changes no longer reach its actions.
    dc.addPlugin(DefaultDiagramToolbarPlugin.class, new DefaultDiagramToolbarPlugin(dc));
    for (IdeAction change : new IdeAction[] {ACTION_DIRECT_LINK_STYLE, ACTION_SHOW_INCOMPLETE_STATUS})
    {
      vertical.setEnabled(false);
      change.performAction(ctx);
      assertFalse(vertical.isEnabled());
    }
  }
}

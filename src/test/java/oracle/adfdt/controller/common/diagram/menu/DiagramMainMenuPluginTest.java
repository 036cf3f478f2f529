/*
 * Opens the example page-flow editor, has the diagram's main-menu plugin fill a fresh Diagram
 * menu, and compares a flattened text form of that menu with the expected items. fill turns each
 * top-level item into one string and appends each submenu child's simple class name and text, so
 * the check covers item order and item kind (radio or toggle) as well as labels. fill builds a new
 * JMenu on each call, so the second call shows the effect of the description plugin added in
 * between: with getShowsDescription returning false, the Show Description item is gone.
 */
package oracle.adfdt.controller.common.diagram.menu;

import static oracle.adfdt.controller.common.diagram.controller.DiagramActions.*;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.Component;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JMenu;
import javax.swing.JMenuItem;

import oracle.adfdt.controller.common.diagram.editor.AbstractDiagramDescriptionPlugin;
import oracle.adfdt.controller.common.diagram.editor.DiagramDescriptionPlugin;
import oracle.diagram.core.context.DiagramContext;
import oracle.diagram.framework.menu.DefaultDiagramMainMenuPlugin;
import oracle.ide.Ide;
import oracle.ide.controls.RadioMenuItem;
import oracle.ide.controls.ToggleMenuItem;

import org.junit.jupiter.api.Test;

import pageflow.example.PageFlowEditor;
import pageflow.example.PageFlowMain;

class DiagramMainMenuPluginTest
{
  // Each entry: the item's text, its class and (for a submenu) its items' command ids.
  private static List<String> fill(DiagramContext dc)
  {
    JMenu menu = new JMenu("Diagram");
    dc.getPlugin(DefaultDiagramMainMenuPlugin.class).addMenuItems(Ide.getMenubar(), menu);
    List<String> items = new ArrayList<String>();
    for (Component c : menu.getMenuComponents())
    {
      // The cast requires every top-level component to be a menu item; a separator in the menu
      // would fail here with ClassCastException.
      JMenuItem item = (JMenuItem)c;
      String text = item.getText();
      if (item instanceof JMenu)
        for (Component sub : ((JMenu)item).getMenuComponents())
          text += " " + sub.getClass().getSimpleName() + ":" + ((JMenuItem)sub).getText();
      items.add(text);
    }
    return items;
  }

  @Test
  void mainMenu()
  {
    PageFlowEditor ed = PageFlowMain.openEditor(new File("example/pageflow.xml"));
    DiagramContext dc = ed.getDiagram().getDiagramContext();
    // Simple names are used so the expected strings match what fill builds with getSimpleName.
    String radio = RadioMenuItem.class.getSimpleName(), toggle = ToggleMenuItem.class.getSimpleName();
    // Copied into an ArrayList because List.of is immutable and the list is edited later.
    List<String> expected = new ArrayList<String>(List.of(
      "Link Style " + radio + ":Direct " + radio + ":Polyline " + radio + ":Orthogonal",
      "Arrange Nodes JMenuItem:Horizontal JMenuItem:Vertical",
      "Show Description",
      "Show Bindings " + toggle + ":Data " + toggle + ":Method",
      "Show Status " + toggle + ":Error " + toggle + ":Warning"));
    assertEquals(expected, fill(dc));

    dc.addPlugin(DiagramDescriptionPlugin.class, new AbstractDiagramDescriptionPlugin()
    {
      public boolean getShowsDescription() { return false; }
      public String getDescriptionText() { return "x"; }
      public Color getDescriptionBackground() { return null; }
    });
    // Removing by value drops only that entry; the other four keep their order.
    expected.remove("Show Description");
    assertEquals(expected, fill(dc));
  }
}

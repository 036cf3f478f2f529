// Stand-in for the host's diagram main-menu plugin: fills a diagram menu section by section through overridable hooks.
package oracle.diagram.framework.menu;

import javax.swing.JMenu;

import oracle.diagram.core.plugin.AbstractPlugin;
import oracle.ide.controller.Menubar;

public class DefaultDiagramMainMenuPlugin
  extends AbstractPlugin
{
  // arrangeSection: whether the menu gets an arrange section.
  public DefaultDiagramMainMenuPlugin(boolean arrangeSection)
  {
    mArrangeSection = arrangeSection;
  }

  // Fills menu: the arrange section first (when wanted), then the other items.
  public void addMenuItems(Menubar menubar, JMenu menu)
  {
    if (mArrangeSection)
    {
      addArrangeSectionItems(menubar, menu, ARRANGE_SECTION);
    }
    addOtherSectionItems(menubar, menu);
  }

  // The stand-in host contributes no arrange items of its own; subclasses add theirs.
  protected void addArrangeSectionItems(Menubar menubar, JMenu menu, float section)
  {
  }

  // The stand-in host contributes no other items of its own; subclasses add theirs.
  protected void addOtherSectionItems(Menubar menubar, JMenu menu)
  {
  }

  private static final float ARRANGE_SECTION = 5.0f;

  private final boolean mArrangeSection;
}

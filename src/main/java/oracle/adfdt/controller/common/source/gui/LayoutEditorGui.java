package oracle.adfdt.controller.common.source.gui;

import oracle.bali.xml.gui.jdev.explorer.JDevExplorerGui;
import oracle.bali.xml.model.XmlView;

/**
 * JDeveloper implementation of the JDevExplorerGui.
 */
class LayoutEditorGui extends JDevExplorerGui
{
  /**
   * Create an instance of LayoutEditorGui.
   * Not instantiated by clients but only by a LayoutEditorGuiFactory
   * for the layout editor usage.
   *
   * @param view the XmlView to wrap
   */
  LayoutEditorGui(final XmlView view)
  {
    // Adds no behavior; the distinct type is what the factory returns for the layout editor usage.
    super(view);
  }
}

/*
 * Singleton XmlGuiFactory that returns a LayoutEditorGui for the layout editor usage and hands
 * every other usage to the base factory.
 */
package oracle.adfdt.controller.common.source.gui;

import oracle.bali.xml.gui.XmlGui;
import oracle.bali.xml.gui.XmlGuiFactory;
import oracle.bali.xml.gui.base.BaseXmlGuiFactory;
import oracle.bali.xml.model.XmlUsage;
import oracle.bali.xml.model.XmlView;

/**
 * XmlGuiFactory that creates LayoutEditorGui instances for the layout
 * editor usage.
 */
public final class LayoutEditorGuiFactory extends BaseXmlGuiFactory
{
  /**
   * With a private constructor, the instance held in _INSTANCE is the only one.
   */
  private LayoutEditorGuiFactory()
  {
    super();
  }

  public static XmlGuiFactory getInstance()
  {
    return _INSTANCE;
  }

  public XmlGui createGui(final XmlView view, final XmlUsage usage)
  {
    // equals is called on the constant, so a null usage falls through to the base factory without
    // an exception.
    if (XmlUsage.LAYOUT_EDITOR.equals(usage))
      return new LayoutEditorGui(view);
    else
      return super.createGui(view, usage);
  }

  private static final XmlGuiFactory _INSTANCE = new LayoutEditorGuiFactory();
}

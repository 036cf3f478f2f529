/*
 * Checks that the layout editor factory builds a layout-editor GUI tied to the given view only for
 * the layout-editor usage, and gives a plain XmlGui for another usage such as the property
 * inspector.
 */
package oracle.adfdt.controller.common.source.gui;

import static org.junit.jupiter.api.Assertions.assertSame;

import oracle.bali.xml.gui.XmlGui;
import oracle.bali.xml.model.XmlUsage;
import oracle.bali.xml.model.XmlView;
import oracle.bali.xml.model.view.IdentityView;

import org.junit.jupiter.api.Test;

class LayoutEditorGuiFactoryTest
{
  @Test
  void guiByUsage()
  {
    XmlView view = new IdentityView(false, false);
    XmlGui gui = LayoutEditorGuiFactory.getInstance().createGui(view, XmlUsage.LAYOUT_EDITOR);
    assertSame(LayoutEditorGui.class, gui.getClass());
    assertSame(view, gui.getView());
    assertSame(XmlGui.class, LayoutEditorGuiFactory.getInstance().createGui(view, XmlUsage.PROPERTY_INSPECTOR).getClass());
  }
}

// Stand-in for the host's base GUI factory: gives every usage a plain GUI over the view.
package oracle.bali.xml.gui.base;

import oracle.bali.xml.gui.XmlGui;
import oracle.bali.xml.gui.XmlGuiFactory;
import oracle.bali.xml.model.XmlUsage;
import oracle.bali.xml.model.XmlView;

public class BaseXmlGuiFactory implements XmlGuiFactory
{
  protected BaseXmlGuiFactory()
  {
  }

  @Override
  public XmlGui createGui(XmlView view, XmlUsage usage)
  {
    return new XmlGui(view);
  }
}

// Stand-in for the host's GUI factory: creates the GUI of an XML view for a usage.
package oracle.bali.xml.gui;

import oracle.bali.xml.model.XmlUsage;
import oracle.bali.xml.model.XmlView;

public interface XmlGuiFactory
{
  XmlGui createGui(XmlView view, XmlUsage usage);
}

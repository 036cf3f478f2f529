// Stand-in for the host's explorer GUI: the structure-explorer GUI of an XML view.
package oracle.bali.xml.gui.jdev.explorer;

import oracle.bali.xml.gui.XmlGui;
import oracle.bali.xml.model.XmlView;

public class JDevExplorerGui extends XmlGui
{
  public JDevExplorerGui(XmlView view)
  {
    super(view);
  }
}

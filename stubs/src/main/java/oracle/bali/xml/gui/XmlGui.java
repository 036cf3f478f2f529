// Stand-in for the host's XML GUI: the user interface shown for one XML view.
package oracle.bali.xml.gui;

import oracle.bali.xml.model.XmlView;

public class XmlGui
{
  public XmlGui(XmlView view)
  {
    mView = view;
  }

  public XmlView getView()
  {
    return mView;
  }

  private final XmlView mView;
}

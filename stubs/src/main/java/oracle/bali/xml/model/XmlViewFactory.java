// Stand-in for the host's view factory: creates the view of a model for a usage.
package oracle.bali.xml.model;

import oracle.bali.xml.model.view.IdentityView;

public class XmlViewFactory
{
  protected XmlViewFactory()
  {
  }

  /**
   * By default a view hides whitespace-only text and comments; subclasses choose other views per
   * usage.
   */
  public XmlView createView(XmlModel xmlModel, XmlUsage xmlUsage)
  {
    return new IdentityView(true, true);
  }
}

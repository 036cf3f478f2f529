// Stand-in for the host's identity view: shows its model's nodes as they are, hiding whitespace-only text and comments if asked.
package oracle.bali.xml.model.view;

import oracle.bali.xml.dom.traversal.TreeTraversal;
import oracle.bali.xml.model.XmlView;

public class IdentityView extends XmlView
{
  public IdentityView(boolean hideWhitespace, boolean hideComments)
  {
    super(new TreeTraversal(hideWhitespace, hideComments));
  }
}

// Stand-in for the host's JSP node: the node of a .jsp/.jspx/.jsff page, whose XML context comes from the XML tooling.
package oracle.jdeveloper.model;

import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.ide.Context;
import oracle.ide.model.Node;

public class JspSourceNode extends Node
{
  public JspSourceNode()
  {
  }

  public static JDevXmlContext getXmlContext(Context context)
  {
    return JDevXmlContext.getXmlContext(context);
  }
}

// Stand-in for the host's XML source node: the node of an XML file, with its XML context.
package oracle.bali.xml.addin;

import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.ide.Context;
import oracle.ide.model.Node;

public class XMLSourceNode extends Node
{
  public XMLSourceNode()
  {
  }

  public static JDevXmlContext getXmlContext(Context context)
  {
    return JDevXmlContext.getXmlContext(context);
  }
}

// Stand-in for the host's DOM utilities: node kind tests and insertion after a sibling.
package oracle.bali.xml.dom.util;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public final class DomUtils
{
  private DomUtils()
  {
  }

  public static boolean isElement(Node node)
  {
    return node != null && node.getNodeType() == Node.ELEMENT_NODE;
  }

  /**
   * Character data counts as text whether it is plain text or a CDATA section.
   */
  public static boolean isText(Node node)
  {
    return node != null &&
      (node.getNodeType() == Node.TEXT_NODE || node.getNodeType() == Node.CDATA_SECTION_NODE);
  }

  public static Element asElement(Node node)
  {
    return isElement(node) ? (Element)node : null;
  }

  /**
   * Inserts newNode right after refNode, under refNode's parent.
   */
  public static void insertAfter(Node newNode, Node refNode)
  {
    refNode.getParentNode().insertBefore(newNode, refNode.getNextSibling());
  }
}

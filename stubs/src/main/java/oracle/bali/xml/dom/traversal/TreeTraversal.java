// Stand-in for the host's tree traversal: walks DOM children, optionally hiding whitespace-only text and comments.
package oracle.bali.xml.dom.traversal;

import org.w3c.dom.Node;

public class TreeTraversal
{
  public TreeTraversal(boolean hideWhitespace, boolean hideComments)
  {
    mHideWhitespace = hideWhitespace;
    mHideComments = hideComments;
  }

  public Node getFirstChild(Node parent)
  {
    return firstShown(parent.getFirstChild());
  }

  public Node getNextSibling(Node node)
  {
    return firstShown(node.getNextSibling());
  }

  private Node firstShown(Node node)
  {
    while (node != null && isHidden(node))
    {
      node = node.getNextSibling();
    }
    return node;
  }

  private boolean isHidden(Node node)
  {
    switch (node.getNodeType())
    {
      case Node.COMMENT_NODE:
        return mHideComments;
      case Node.TEXT_NODE:
        return mHideWhitespace && node.getNodeValue().trim().isEmpty();
      default:
        return false;
    }
  }

  private final boolean mHideWhitespace;
  private final boolean mHideComments;
}

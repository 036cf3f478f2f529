// Stand-in for the host's DOM position: a place among a container node's children, before a given child or at the end.
package oracle.bali.xml.dom.position;

import org.w3c.dom.Node;

public final class DomPosition
{
  DomPosition(Node container, Node nextSibling)
  {
    mContainer = container;
    mNextSibling = nextSibling;
  }

  public Node getContainer()
  {
    return mContainer;
  }

  /**
   * The child the position is before; null means after the last child.
   */
  public Node getNextSibling()
  {
    return mNextSibling;
  }

  private final Node mContainer;
  private final Node mNextSibling;
}

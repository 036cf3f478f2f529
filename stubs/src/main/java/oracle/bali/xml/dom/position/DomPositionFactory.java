// Stand-in for the host's DOM position factory: makes positions inside a node.
package oracle.bali.xml.dom.position;

import org.w3c.dom.Node;

public final class DomPositionFactory
{
  private DomPositionFactory()
  {
  }

  /**
   * The position inside the node, after its last child, where new children are appended.
   */
  public static DomPosition inside(Node node)
  {
    return new DomPosition(node, null);
  }
}

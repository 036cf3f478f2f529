// Stand-in for the host's model selection: the selected DOM nodes in order, and the cursor position.
package oracle.bali.xml.model;

import java.util.ArrayList;
import java.util.List;

import oracle.bali.xml.dom.position.DomPosition;

import org.w3c.dom.Node;

public class Selection
{
  public synchronized void clear()
  {
    mNodes.clear();
  }

  public synchronized void set(Node node)
  {
    mNodes.clear();
    mNodes.add(node);
  }

  public synchronized void add(Node node)
  {
    if (!mNodes.contains(node))
    {
      mNodes.add(node);
    }
  }

  public synchronized void remove(Node node)
  {
    mNodes.remove(node);
  }

  /**
   * A copy, so callers may walk it while the selection changes.
   */
  public synchronized List getSelectedNodesList()
  {
    return new ArrayList<Node>(mNodes);
  }

  public synchronized void setCursorLocation(DomPosition position)
  {
    mCursorLocation = position;
  }

  private final List<Node> mNodes = new ArrayList<Node>();
  private DomPosition mCursorLocation;
}

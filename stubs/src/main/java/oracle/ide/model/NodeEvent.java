// Stand-in for the host's node event: names the node an open/close/dirty/delete event is about.
package oracle.ide.model;

import java.util.EventObject;

public class NodeEvent extends EventObject
{
  public NodeEvent(Node node)
  {
    super(node);
  }

  public Node getNode()
  {
    return (Node)getSource();
  }
}

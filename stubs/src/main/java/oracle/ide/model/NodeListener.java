// Stand-in for the host's node listener: hears node events; each hook does nothing by default.
package oracle.ide.model;

public class NodeListener
{
  public void nodeOpened(NodeEvent nodeEvent)
  {
  }

  public void nodeWillClose(NodeEvent nodeEvent)
  {
  }

  public void nodeDirtyStateChanged(NodeEvent nodeEvent, boolean dirty)
  {
  }

  public void nodeDeleted(NodeEvent nodeEvent)
  {
  }
}

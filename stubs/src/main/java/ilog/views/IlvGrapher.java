// Stand-in for the host's grapher: a manager whose links are drawn in a layer above the nodes.
package ilog.views;

public class IlvGrapher
  extends IlvManager
{
  public IlvGrapher()
  {
  }

  public void addNode(IlvGraphic node, boolean redraw)
  {
    addObject(node, NODE_LAYER, redraw);
  }

  public void addLink(IlvGraphic link, boolean redraw)
  {
    addObject(link, LINK_LAYER, redraw);
  }

  private static final int NODE_LAYER = 0;
  private static final int LINK_LAYER = 1;
}

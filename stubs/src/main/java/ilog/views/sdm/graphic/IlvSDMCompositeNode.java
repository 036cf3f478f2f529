// Stand-in for the host's composite node graphic: the composite graphic the renderer makes for each
// model node.
package ilog.views.sdm.graphic;

import ilog.views.IlvGraphic;
import ilog.views.graphic.composite.IlvCompositeGraphic;

public class IlvSDMCompositeNode
  extends IlvCompositeGraphic
{
  public IlvSDMCompositeNode()
  {
  }

  public IlvSDMCompositeNode(IlvSDMCompositeNode source)
  {
    super(source);
  }

  public IlvGraphic copy()
  {
    return new IlvSDMCompositeNode(this);
  }
}

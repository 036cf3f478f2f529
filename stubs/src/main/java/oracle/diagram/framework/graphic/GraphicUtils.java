// Stand-in for the host's graphic utilities: finds the topmost visible graphic under a view point.
package oracle.diagram.framework.graphic;

import ilog.views.IlvGraphic;
import ilog.views.IlvManager;
import ilog.views.IlvManagerView;
import ilog.views.IlvPoint;

public final class GraphicUtils
{
  private GraphicUtils()
  {
  }

  // point is in view coordinates. traverse is accepted for the host's signature; the stand-in
  // manager has no nested managers, so its own graphics are all there is to look at.
  public static IlvGraphic getObject(IlvPoint point, IlvManager manager, IlvManagerView view,
                                     boolean traverse)
  {
    return manager.getObject(point, view);
  }
}

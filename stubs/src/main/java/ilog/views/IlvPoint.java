// Stand-in for the host's diagram point: a float point in manager or view coordinates.
package ilog.views;

import java.awt.geom.Point2D;

public class IlvPoint
  extends Point2D.Float
{
  public IlvPoint()
  {
    super();
  }

  public IlvPoint(float x, float y)
  {
    super(x, y);
  }

  public IlvPoint(IlvPoint source)
  {
    super(source.x, source.y);
  }
}

// Stand-in for the host's diagram rectangle: a float rectangle with floored accessors and moves.
package ilog.views;

import java.awt.geom.Rectangle2D;

public class IlvRect
  extends Rectangle2D.Float
{
  public IlvRect()
  {
    super();
  }

  public IlvRect(float x, float y, float width, float height)
  {
    super(x, y, width, height);
  }

  public IlvRect(IlvRect source)
  {
    super(source.x, source.y, source.width, source.height);
  }

  public int xFloor()
  {
    return (int)Math.floor(x);
  }

  public int yFloor()
  {
    return (int)Math.floor(y);
  }

  public int widthFloor()
  {
    return (int)Math.floor(width);
  }

  public int heightFloor()
  {
    return (int)Math.floor(height);
  }

  /**
   * Puts the top-left corner at (x, y), keeping the size.
   */
  public void move(float x, float y)
  {
    this.x = x;
    this.y = y;
  }
}

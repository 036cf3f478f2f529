// Stand-in for the host's link selection: marks each point of a selected link with a handle.
package ilog.views;

import java.awt.Color;
import java.awt.Graphics;

public class IlvLinkImageSelection
  extends IlvSelection
{
  public IlvLinkImageSelection(IlvPolyPointsInterface link)
  {
    super((IlvGraphic)link);
    mLink = link;
  }

  public void draw(Graphics graphics, IlvTransformer transformer)
  {
    graphics.setColor(Color.black);
    for (int i = 0; i < mLink.getPointsCardinal(); i++)
    {
      IlvPoint point = mLink.getPointAt(i, transformer);
      graphics.fillRect((int)point.x - HANDLE_HALF_SIZE, (int)point.y - HANDLE_HALF_SIZE,
                        2 * HANDLE_HALF_SIZE, 2 * HANDLE_HALF_SIZE);
    }
  }

  private static final int HANDLE_HALF_SIZE = 3;

  private final IlvPolyPointsInterface mLink;
}

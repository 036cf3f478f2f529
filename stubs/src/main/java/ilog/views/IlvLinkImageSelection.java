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

  // The handles stand out of the link's bounds, so the box grows by their size.
  public IlvRect boundingBox(IlvTransformer transformer)
  {
    IlvRect bbox = ((IlvGraphic)mLink).boundingBox(transformer);
    bbox.setRect(bbox.x - HANDLE_HALF_SIZE - 1, bbox.y - HANDLE_HALF_SIZE - 1,
                 bbox.width + 2 * HANDLE_HALF_SIZE + 2, bbox.height + 2 * HANDLE_HALF_SIZE + 2);
    return bbox;
  }

  private static final int HANDLE_HALF_SIZE = 3;

  private final IlvPolyPointsInterface mLink;
}

// Stand-in for the host's icon graphic: an image drawn into a rectangle.
package ilog.views.graphic;

import ilog.views.IlvGraphic;
import ilog.views.IlvRect;
import ilog.views.IlvTransformer;

import java.awt.Graphics;
import java.awt.Image;

public class IlvIcon
  extends IlvGraphic
{
  public IlvIcon(Image image, IlvRect rect)
  {
    mImage = image;
    mRect = new IlvRect(rect);
  }

  public IlvIcon(IlvIcon source)
  {
    super(source);
    mImage = source.mImage;
    mRect = new IlvRect(source.mRect);
  }

  public IlvGraphic copy()
  {
    return new IlvIcon(this);
  }

  public void draw(Graphics graphics, IlvTransformer transformer)
  {
    IlvRect rect = boundingBox(transformer);
    graphics.drawImage(mImage, rect.xFloor(), rect.yFloor(), rect.widthFloor(), rect.heightFloor(), null);
  }

  public IlvRect boundingBox(IlvTransformer transformer)
  {
    IlvRect rect = new IlvRect(mRect);
    if (transformer != null)
    {
      transformer.apply(rect);
    }
    return rect;
  }

  public void applyTransform(IlvTransformer transformer)
  {
    transformer.apply(mRect);
  }

  private final Image mImage;
  private final IlvRect mRect;
}

// Stand-in for the host's general path graphic: a Java2D shape, filled and/or stroked.
package ilog.views.graphic;

import ilog.views.IlvGraphic;
import ilog.views.IlvRect;
import ilog.views.IlvTransformer;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.geom.Path2D;

public class IlvGeneralPath
  extends IlvGraphic
{
  public IlvGeneralPath(Shape shape)
  {
    mShape = new Path2D.Float(shape);
  }

  public IlvGeneralPath(IlvGeneralPath source)
  {
    super(source);
    mShape = new Path2D.Float(source.mShape);
    mStrokeOn = source.mStrokeOn;
    mFillOn = source.mFillOn;
    mForeground = source.mForeground;
    mBackground = source.mBackground;
    mStroke = source.mStroke;
  }

  public IlvGraphic copy()
  {
    return new IlvGeneralPath(this);
  }

  public void setStrokeOn(boolean strokeOn)
  {
    mStrokeOn = strokeOn;
  }

  public void setFillOn(boolean fillOn)
  {
    mFillOn = fillOn;
  }

  public void setForeground(Color foreground)
  {
    mForeground = foreground;
  }

  public void setBackground(Color background)
  {
    mBackground = background;
  }

  public void setStroke(Stroke stroke)
  {
    mStroke = stroke;
  }

  public void draw(Graphics graphics, IlvTransformer transformer)
  {
    Shape shape = transformedShape(transformer);
    Graphics2D g2 = (Graphics2D)graphics.create();
    if (mFillOn)
    {
      g2.setColor(mBackground);
      g2.fill(shape);
    }
    if (mStrokeOn)
    {
      g2.setColor(mForeground);
      g2.setStroke(mStroke);
      g2.draw(shape);
    }
    g2.dispose();
  }

  public IlvRect boundingBox(IlvTransformer transformer)
  {
    IlvRect bbox = new IlvRect();
    bbox.setRect(transformedShape(transformer).getBounds2D());
    return bbox;
  }

  public void applyTransform(IlvTransformer transformer)
  {
    mShape = new Path2D.Float(transformedShape(transformer));
  }

  private Shape transformedShape(IlvTransformer transformer)
  {
    return (transformer != null) ? transformer.toAffineTransform().createTransformedShape(mShape) : mShape;
  }

  private Path2D.Float mShape;
  private boolean mStrokeOn = true;
  private boolean mFillOn = false;
  private Color mForeground = Color.black;
  private Color mBackground = Color.white;
  private Stroke mStroke = new BasicStroke(1);
}

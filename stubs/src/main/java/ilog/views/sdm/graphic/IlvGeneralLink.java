// Stand-in for the host's general link graphic: a straight polyline between the connection
// rectangles of its two end graphics, with an arrow head and its label at the middle.
package ilog.views.sdm.graphic;

import ilog.views.IlvGraphic;
import ilog.views.IlvLabelInterface;
import ilog.views.IlvPoint;
import ilog.views.IlvPolyPointsInterface;
import ilog.views.IlvRect;
import ilog.views.IlvTransformer;
import ilog.views.sdm.IlvSDMEngine;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.font.FontRenderContext;
import java.awt.geom.Line2D;
import java.awt.geom.Path2D;

public class IlvGeneralLink
  extends IlvGraphic
  implements IlvPolyPointsInterface, IlvLabelInterface
{
  public IlvGeneralLink(IlvGraphic from, IlvGraphic to)
  {
    mFrom = from;
    mTo = to;
  }

  public IlvGeneralLink(IlvGeneralLink source)
  {
    super(source);
    mFrom = source.mFrom;
    mTo = source.mTo;
    mLabel = source.mLabel;
    mForeground = source.mForeground;
  }

  public IlvGraphic copy()
  {
    return new IlvGeneralLink(this);
  }

  public void setFrom(IlvGraphic from)
  {
    mFrom = from;
  }

  public void setTo(IlvGraphic to)
  {
    mTo = to;
  }

  public Color getForeground()
  {
    return mForeground;
  }

  public void setForeground(Color foreground)
  {
    mForeground = foreground;
  }

  public void setLabel(String label)
  {
    mLabel = label;
  }

  /**
   * Two points while both ends are known, none otherwise.
   */
  public int getPointsCardinal()
  {
    return (mFrom != null && mTo != null) ? 2 : 0;
  }

  public IlvPoint getPointAt(int index, IlvTransformer transformer)
  {
    IlvRect fromRect = connectionRectangle(mFrom);
    IlvRect toRect = connectionRectangle(mTo);
    // Here a link always has just two points, on the borders of the end rectangles, while real
    // links can also hold intermediate points and bend.
    IlvPoint point = (index == 0) ? border(fromRect, toRect) : border(toRect, fromRect);
    if (transformer != null)
    {
      transformer.apply(point);
    }
    return point;
  }

  /**
   * Centered on the middle of the link; null when the link has no label or no points.
   */
  public IlvRect getLabelBBox(IlvTransformer transformer)
  {
    if (mLabel == null || mLabel.length() == 0 || getPointsCardinal() == 0)
    {
      return null;
    }
    IlvPoint start = getPointAt(0, null);
    IlvPoint end = getPointAt(1, null);
    float width = (float)LABEL_FONT.getStringBounds(mLabel, FONT_RENDER_CONTEXT).getWidth();
    float height = LABEL_FONT.getLineMetrics(mLabel, FONT_RENDER_CONTEXT).getHeight();
    IlvRect labelBox = new IlvRect((start.x + end.x - width) / 2, (start.y + end.y - height) / 2, width, height);
    if (transformer != null)
    {
      transformer.apply(labelBox);
    }
    return labelBox;
  }

  public IlvRect boundingBox(IlvTransformer transformer)
  {
    if (getPointsCardinal() == 0)
    {
      return new IlvRect();
    }
    IlvPoint start = getPointAt(0, transformer);
    IlvPoint end = getPointAt(1, transformer);
    IlvRect bbox = new IlvRect(Math.min(start.x, end.x), Math.min(start.y, end.y),
                               Math.abs(end.x - start.x), Math.abs(end.y - start.y));
    IlvRect labelBox = getLabelBBox(transformer);
    if (labelBox != null)
    {
      bbox.add(labelBox);
    }
    return bbox;
  }

  public boolean contains(IlvPoint point, IlvPoint transformedPoint, IlvTransformer transformer)
  {
    if (getPointsCardinal() == 0)
    {
      return false;
    }
    IlvPoint start = getPointAt(0, transformer);
    IlvPoint end = getPointAt(1, transformer);
    IlvRect labelBox = getLabelBBox(transformer);
    return Line2D.ptSegDist(start.x, start.y, end.x, end.y, transformedPoint.x, transformedPoint.y) <= PICK_DISTANCE ||
           (labelBox != null && labelBox.contains(transformedPoint));
  }

  public void draw(Graphics graphics, IlvTransformer transformer)
  {
    if (getPointsCardinal() == 0)
    {
      return;
    }
    IlvPoint start = getPointAt(0, transformer);
    IlvPoint end = getPointAt(1, transformer);
    Graphics2D g2 = (Graphics2D)graphics.create();
    g2.setColor(mForeground);
    g2.setStroke(new BasicStroke(1));
    // This stub always draws a one-pixel line with a single fixed arrow head at the "to" end,
    // while the real IlvGeneralLink takes its line width, arrows and link shape from properties
    // that can be set on it, for instance from style sheets.
    g2.draw(new Line2D.Float(start, end));
    double angle = Math.atan2(end.y - start.y, end.x - start.x);
    Path2D.Float arrow = new Path2D.Float();
    arrow.moveTo(end.x, end.y);
    arrow.lineTo(end.x - ARROW_SIZE * Math.cos(angle - ARROW_ANGLE), end.y - ARROW_SIZE * Math.sin(angle - ARROW_ANGLE));
    arrow.lineTo(end.x - ARROW_SIZE * Math.cos(angle + ARROW_ANGLE), end.y - ARROW_SIZE * Math.sin(angle + ARROW_ANGLE));
    arrow.closePath();
    g2.fill(arrow);
    IlvRect labelBox = getLabelBBox(null);
    if (labelBox != null)
    {
      if (transformer != null)
      {
        g2.transform(transformer.toAffineTransform());
      }
      g2.setFont(LABEL_FONT);
      g2.drawString(mLabel, labelBox.x, labelBox.y + LABEL_FONT.getLineMetrics(mLabel, FONT_RENDER_CONTEXT).getAscent());
    }
    g2.dispose();
  }

  public void applyTransform(IlvTransformer transformer)
  {
    // The points follow the end graphics; a link has no geometry of its own.
  }

  /**
   * The rectangle the engine's renderer gives for the end, or the end's bounds outside an engine.
   */
  private IlvRect connectionRectangle(IlvGraphic end)
  {
    IlvSDMEngine engine = IlvSDMEngine.getSDMEngine(this);
    if (engine != null && engine.getRenderer() != null)
    {
      return engine.getRenderer().getLinkConnectionRectangle(engine, end, null);
    }
    return end.boundingBox(null);
  }

  /**
   * Where the line from the center of one rectangle to the center of the other leaves the first.
   */
  private static IlvPoint border(IlvRect rect, IlvRect other)
  {
    double cx = rect.getCenterX();
    double cy = rect.getCenterY();
    double dx = other.getCenterX() - cx;
    double dy = other.getCenterY() - cy;
    double scaleX = (dx != 0) ? (rect.width / 2) / Math.abs(dx) : Double.MAX_VALUE;
    double scaleY = (dy != 0) ? (rect.height / 2) / Math.abs(dy) : Double.MAX_VALUE;
    double scale = Math.min(1, Math.min(scaleX, scaleY));
    return new IlvPoint((float)(cx + dx * scale), (float)(cy + dy * scale));
  }

  private static final Font LABEL_FONT = new Font(Font.DIALOG, Font.PLAIN, 11);
  private static final FontRenderContext FONT_RENDER_CONTEXT = new FontRenderContext(null, true, true);
  private static final double PICK_DISTANCE = 3;
  private static final double ARROW_SIZE = 8;
  private static final double ARROW_ANGLE = Math.PI / 8;

  private IlvGraphic mFrom;
  private IlvGraphic mTo;
  private String mLabel;
  private Color mForeground = Color.black;
}

// Stand-in for the host's general node graphic: a rectangle with its label centered below it.
package ilog.views.sdm.graphic;

import ilog.views.IlvGraphic;
import ilog.views.IlvLabelInterface;
import ilog.views.IlvRect;
import ilog.views.IlvTransformer;
import ilog.views.graphic.IlvGeneralPath;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.font.FontRenderContext;

public class IlvGeneralNode
  extends IlvGraphic
  implements IlvLabelInterface
{
  public IlvGeneralNode(IlvRect shapeBox, String label)
  {
    mShape = new IlvGeneralPath(shapeBox);
    // This stub always gives a filled rectangle with its label below it, while the real
    // IlvGeneralNode can take other shapes and label placements from its properties.
    mShape.setFillOn(true);
    mShape.setBackground(SHAPE_BACKGROUND);
    mLabel = label;
  }

  public IlvGeneralNode(IlvGeneralNode source)
  {
    super(source);
    mShape = (IlvGeneralPath)source.mShape.copy();
    mLabel = source.mLabel;
  }

  public IlvGraphic copy()
  {
    return new IlvGeneralNode(this);
  }

  /**
   * The rectangle, as a graphic of its own.
   */
  public IlvGraphic getShape()
  {
    return mShape;
  }

  public void setLabel(String label)
  {
    mLabel = label;
  }

  /**
   * Centered LABEL_GAP below the rectangle, one text line high per '\n'-separated line; a node
   * without a label gets an empty box there.
   */
  public IlvRect getLabelBBox(IlvTransformer transformer)
  {
    IlvRect shapeBox = mShape.boundingBox(null);
    float width = 0;
    float height = 0;
    if (mLabel != null && mLabel.length() > 0)
    {
      String[] lines = mLabel.split("\n", -1);
      for (String line : lines)
      {
        width = Math.max(width, (float)LABEL_FONT.getStringBounds(line, FONT_RENDER_CONTEXT).getWidth());
      }
      height = lines.length * lineHeight();
    }
    IlvRect labelBox = new IlvRect((float)shapeBox.getCenterX() - width / 2, shapeBox.y + shapeBox.height + LABEL_GAP,
                                   width, height);
    if (transformer != null)
    {
      transformer.apply(labelBox);
    }
    return labelBox;
  }

  public IlvRect boundingBox(IlvTransformer transformer)
  {
    IlvRect bbox = mShape.boundingBox(transformer);
    bbox.add(getLabelBBox(transformer));
    return bbox;
  }

  public void draw(Graphics graphics, IlvTransformer transformer)
  {
    mShape.draw(graphics, transformer);
    if (mLabel == null || mLabel.length() == 0)
    {
      return;
    }
    // The label is laid out in manager coordinates and drawn through the transformer, so it zooms
    // with the rectangle.
    Graphics2D g2 = (Graphics2D)graphics.create();
    if (transformer != null)
    {
      g2.transform(transformer.toAffineTransform());
    }
    g2.setFont(LABEL_FONT);
    g2.setColor(Color.black);
    IlvRect labelBox = getLabelBBox(null);
    float ascent = LABEL_FONT.getLineMetrics("A", FONT_RENDER_CONTEXT).getAscent();
    float y = labelBox.y + ascent;
    for (String line : mLabel.split("\n", -1))
    {
      float lineWidth = (float)LABEL_FONT.getStringBounds(line, FONT_RENDER_CONTEXT).getWidth();
      g2.drawString(line, (float)labelBox.getCenterX() - lineWidth / 2, y);
      y += lineHeight();
    }
    g2.dispose();
  }

  public void applyTransform(IlvTransformer transformer)
  {
    mShape.applyTransform(transformer);
  }

  private static float lineHeight()
  {
    return LABEL_FONT.getLineMetrics("A", FONT_RENDER_CONTEXT).getHeight();
  }

  private static final Font LABEL_FONT = new Font(Font.DIALOG, Font.PLAIN, 11);
  private static final FontRenderContext FONT_RENDER_CONTEXT = new FontRenderContext(null, true, true);
  private static final Color SHAPE_BACKGROUND = new Color(0xEE, 0xEE, 0xFF);
  private static final float LABEL_GAP = 4;

  private final IlvGeneralPath mShape;
  private String mLabel;
}

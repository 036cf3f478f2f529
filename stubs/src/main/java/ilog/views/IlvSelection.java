// Stand-in for the host's selection graphic: marks a selected graphic with a dashed outline.
package ilog.views;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;

public class IlvSelection
  extends IlvGraphic
{
  public IlvSelection(IlvGraphic object)
  {
    mObject = object;
  }

  public IlvGraphic getObject()
  {
    return mObject;
  }

  public void draw(Graphics graphics, IlvTransformer transformer)
  {
    IlvRect bbox = boundingBox(transformer);
    Graphics2D g2 = (Graphics2D)graphics.create();
    g2.setColor(Color.black);
    g2.setStroke(new BasicStroke(1, BasicStroke.CAP_BUTT, BasicStroke.JOIN_BEVEL, 1.0f, new float[] { 3, 3 }, 0.0f));
    g2.draw(bbox);
    g2.dispose();
  }

  /**
   * The bounds of the selected graphic, two units wider on every side.
   */
  public IlvRect boundingBox(IlvTransformer transformer)
  {
    IlvRect bbox = mObject.boundingBox(transformer);
    bbox.setRect(bbox.x - 2, bbox.y - 2, bbox.width + 4, bbox.height + 4);
    return bbox;
  }

  public IlvGraphic copy()
  {
    return new IlvSelection(mObject);
  }

  public void applyTransform(IlvTransformer transformer)
  {
    // A selection follows its object and has no geometry of its own.
  }

  private final IlvGraphic mObject;
}

// Stand-in for the host's diagram transformer: an affine map from manager to view coordinates.
package ilog.views;

import java.awt.geom.AffineTransform;
import java.awt.geom.NoninvertibleTransformException;
import java.awt.geom.Point2D;

public class IlvTransformer
{
  public IlvTransformer()
  {
    mAffine = new AffineTransform();
  }

  /**
   * A pure translation by the given vector.
   */
  public IlvTransformer(IlvPoint translation)
  {
    mAffine = AffineTransform.getTranslateInstance(translation.x, translation.y);
  }

  public IlvTransformer(IlvTransformer source)
  {
    mAffine = new AffineTransform(source.mAffine);
  }

  /**
   * x' = m11 * x + m12 * y + x0, y' = m21 * x + m22 * y + y0.
   */
  public IlvTransformer(double m11, double m12, double m21, double m22, double x0, double y0)
  {
    mAffine = new AffineTransform(m11, m21, m12, m22, x0, y0);
  }

  /**
   * Scales by (sx, sy) about the manager point (x0, y0), before this transformation: the point
   * (x0, y0) keeps its image, and everything else moves toward or away from it.
   */
  public void scale(double x0, double y0, double sx, double sy)
  {
    mAffine.translate(x0, y0);
    mAffine.scale(sx, sy);
    mAffine.translate(-x0, -y0);
  }

  public void apply(IlvPoint point)
  {
    mAffine.transform(point, point);
  }

  /**
   * Replaces the rectangle by the bounds of its transformed corners.
   */
  public void apply(IlvRect rect)
  {
    rect.setRect(mAffine.createTransformedShape(new java.awt.geom.Rectangle2D.Float(rect.x, rect.y,
                                                                                     rect.width, rect.height)).getBounds2D());
  }

  /**
   * Maps a view point back to manager coordinates; a singular transformer leaves it as it is.
   */
  public void inverse(IlvPoint point)
  {
    try
    {
      Point2D result = mAffine.inverseTransform(point, null);
      point.setLocation(result);
    }
    catch (NoninvertibleTransformException e)
    {
      // Nothing to map back to.
    }
  }

  public AffineTransform toAffineTransform()
  {
    return new AffineTransform(mAffine);
  }

  private final AffineTransform mAffine;
}

/*
 * Displays a diagram manager as a thumbnail. The constructor fits the view's transformer and
 * preferred size to the visible composite nodes plus a 25-unit margin on each side. It scales down
 * only when the padded box exceeds 500 in both width and height, since the larger of the two
 * ratios is used. paint draws through a copy of the Graphics with speed-oriented hints and shape
 * shadows off. computeBBoxSpecial supplies the bounds and falls back to a fixed 200 by 200 box
 * when no visible composite node exists.
 */
package oracle.adfdt.controller.common.diagram.thumbnail;

import ilog.views.IlvGraphic;
import ilog.views.IlvGraphicEnumeration;
import ilog.views.IlvManager;
import ilog.views.IlvManagerView;
import ilog.views.IlvPoint;
import ilog.views.IlvRect;
import ilog.views.IlvTransformer;
import ilog.views.sdm.graphic.IlvSDMCompositeNode;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import oracle.diagram.framework.accessibility.HCGraphics2D;
import oracle.diagram.framework.graphic.DiagramRenderingHints;

public class ThumbnailManagerView extends IlvManagerView
{

  private static final int TOP_MARGIN            = 25;
  private static final int LEFT_MARGIN           = 25;
  private static final int BOTTOM_MARGIN         = 25;
  private static final int RIGHT_MARGIN          = 25;
  private static final int LEFT_PLUS_RIGHT_MARGIN  = LEFT_MARGIN + RIGHT_MARGIN;
  private static final int TOP_PLUS_BOTTOM_MARGIN  = TOP_MARGIN + BOTTOM_MARGIN;

  /**
   * Caps used only to derive the scale. The preferred size can still exceed them, as the worked
   * example in the constructor shows.
   */
  private static final int MAX_WIDTH             = 500;
  private static final int MAX_HEIGHT            = 500;

  public ThumbnailManagerView(IlvManager manager)
  {
    super(manager);
    this.setAntialiasing(true);
    this.setAutoFitToContents(false);
    this.setBackground(Color.white);
    this.setKeepingAspectRatio(true);
    this.setRedrawMode(0);
    this.setTransparent(false);
    this.setWheelZoomingEnabled(false);

    IlvRect bbox = computeBBoxSpecial(manager);
    int x = bbox.xFloor() - LEFT_MARGIN;
    int y = bbox.yFloor() - TOP_MARGIN;
    int w = bbox.widthFloor() + LEFT_PLUS_RIGHT_MARGIN;
    int h = bbox.heightFloor() + TOP_PLUS_BOTTOM_MARGIN;
    w = Math.min(w, MAX_WIDTH);
    h = Math.min(h, MAX_HEIGHT);
    int w_original = bbox.widthFloor() + LEFT_PLUS_RIGHT_MARGIN;
    int h_original = bbox.heightFloor() + TOP_PLUS_BOTTOM_MARGIN;
    // Example: a padded size of 1000 by 2000 is capped to 500 by 500, giving sx 0.5, sy 0.25,
    // scale 0.5 and a preferred size of 500 by 1000. A padded 1000 by 400 gives sx 0.5, sy 1.0 and
    // scale 1.0, so nothing shrinks. With no nodes the fallback box yields x and y of -25 and 250
    // by 250 at scale 1.
    double sx = (double) w / w_original;
    double sy = (double) h / h_original;
    double scale = Math.max(sx, sy);
    // The translation by (-x, -y) brings the padded box's top-left corner to the view origin. The
    // scale is then applied equally on both axes, in line with setKeepingAspectRatio.
    IlvTransformer t = new IlvTransformer(new IlvPoint(-x, -y));
    t.scale(x, y, scale, scale);
    this.setTransformer(t);
    
    // Math.ceil rounds up, so a fractional scaled size never loses its last partial pixel.
    Dimension preferredSize = new Dimension((int) Math.ceil(w_original * scale),
                                            (int) Math.ceil(h_original * scale));
    this.setPreferredSize(preferredSize);
  }

  public void paint(Graphics g)
  {
    // The hints go on a copy made by create(), so the caller's Graphics keeps its own settings.
    // The wrapper from HCGraphics2D.get is what gets painted into and disposed.
    Graphics2D g2d = ((Graphics2D) g.create());
    // Set rendering for faster but less good quality for thumbnails
    g2d.setRenderingHint(RenderingHints.KEY_COLOR_RENDERING,
                                RenderingHints.VALUE_COLOR_RENDER_SPEED);
    g2d.setRenderingHint(RenderingHints.KEY_RENDERING,
                                RenderingHints.VALUE_RENDER_SPEED);
    g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                         RenderingHints.VALUE_ANTIALIAS_OFF);
    g2d.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING,
                         RenderingHints.VALUE_TEXT_ANTIALIAS_OFF);
    g2d.setRenderingHint(RenderingHints.KEY_ALPHA_INTERPOLATION,
                         RenderingHints.VALUE_ALPHA_INTERPOLATION_SPEED);
    g2d.setRenderingHint(DiagramRenderingHints.KEY_SHAPE_SHADOW,
                         DiagramRenderingHints.VALUE_SHAPE_SHADOW_OFF);
    Graphics pixelMatchingGraphics = HCGraphics2D.get(g2d);
    super.paint(pixelMatchingGraphics);
    pixelMatchingGraphics.dispose();
  }
  
  // Bounding box of all visible composite nodes
  private static IlvRect computeBBoxSpecial(IlvManager manager)
  {
    // Unions the bounding boxes of visible IlvSDMCompositeNode graphics only; hidden nodes and
    // other graphic types are skipped.
    IlvRect result = null, bbox;
    IlvGraphic g;
    IlvGraphicEnumeration e = manager.getObjects();
    while (e.hasMoreElements())
    {
      g = e.nextElement();
      if (g.isVisible() && g instanceof IlvSDMCompositeNode)
      {
        if (result == null)
        {
          result = g.boundingBox();
        }
        else
        {
          result.add(g.boundingBox());
        }
      }
    }
    if (result == null)
    {
      result = EMPTY_BOUNDING_BOX;
    }
    return result;
  }

  private static final IlvRect EMPTY_BOUNDING_BOX = new IlvRect(0, 0, 200, 200);
}

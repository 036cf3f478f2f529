/*
 * Checks how ThumbnailManagerView sizes itself from the manager's contents and maps manager
 * coordinates into that size. node() wraps a rectangle path in an SDM composite node. check()
 * builds a new view and asserts its preferred size, and asserts that its transformer sends the
 * given top-left corner to (0, 0) and the bottom-right corner to (w, h).
 */
package oracle.adfdt.controller.common.diagram.thumbnail;

import static org.junit.jupiter.api.Assertions.*;

import ilog.views.IlvGraphic;
import ilog.views.IlvManager;
import ilog.views.IlvPoint;
import ilog.views.IlvRect;
import ilog.views.graphic.IlvGeneralPath;
import ilog.views.sdm.graphic.IlvSDMCompositeNode;

import java.awt.Dimension;

import org.junit.jupiter.api.Test;

class ThumbnailManagerViewTest
{
  private static IlvGraphic node(IlvManager m, float x, float y, float w, float h)
  {
    IlvSDMCompositeNode node = new IlvSDMCompositeNode();
    node.setChildren(0, new IlvGeneralPath(new IlvRect(x, y, w, h)));
    m.addObject(node, false);
    return node;
  }

  private static void check(IlvManager m, int w, int h, float x0, float y0, float x1, float y1)
  {
    ThumbnailManagerView v = new ThumbnailManagerView(m);
    assertEquals(new Dimension(w, h), v.getPreferredSize());
    IlvPoint p = new IlvPoint(x0, y0);
    IlvPoint q = new IlvPoint(x1, y1);
    v.getTransformer().apply(p);
    v.getTransformer().apply(q);
    assertEquals(new IlvPoint(0, 0), p);
    // The transformed corner is compared with a 0.01 tolerance because scaling leaves float
    // rounding.
    assertEquals(w, q.x, 0.01);
    assertEquals(h, q.y, 0.01);
  }

  @Test
  void sizes()
  {
    IlvManager m = new IlvManager();
    // Only visible composite nodes count: else a 200 x 200 box at the origin.
    node(m, 100, 100, 900, 900).setVisible(false);
    m.addObject(new IlvGeneralPath(new IlvRect(0, 0, 900, 900)), false);
    // With only a hidden composite node and a bare path, the default 200 x 200 box plus a margin
    // of 25 on each side gives 250 x 250, spanning -25 to 225.
    check(m, 250, 250, -25, -25, 225, 225);
    node(m, 100, 50, 120, 60);
    node(m, 250, 90, 50, 60);
    // The two visible nodes span x 100 to 300 and y 50 to 150; 200 x 100 plus the margins gives
    // 250 x 150, from (75, 25) to (325, 175).
    check(m, 250, 150, 75, 25, 325, 175);
    // A square 950 x 950 with its margins is scaled into 500 x 500.
    node(m, 990, 940, 10, 10);
    check(m, 500, 500, 75, 25, 1025, 975);
  }
}

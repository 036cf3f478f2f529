/*
 * Paints the example page-flow diagram into an image, with several nodes and links selected, and
 * checks the selection decorations pixel by pixel. select finds a model object by id, optionally
 * adds the __highlighted pseudo-class, and selects it. count and left then scan rows and columns
 * of mImage for black or blue. The first part checks the outlines painted on the view; the second
 * draws each node selection alone on white and checks that its bounding box encloses every black
 * pixel it draws.
 */
package oracle.adfdt.controller.common.diagram.selection;

import static org.junit.jupiter.api.Assertions.*;

import ilog.views.IlvManagerView;
import ilog.views.IlvPoint;
import ilog.views.IlvRect;
import ilog.views.IlvSelection;
import ilog.views.IlvTransformer;
import ilog.views.graphic.composite.IlvCompositeGraphic;
import ilog.views.sdm.IlvSDMEngine;
import ilog.views.sdm.IlvSDMModel;
import ilog.views.sdm.graphic.IlvGeneralLink;
import ilog.views.sdm.graphic.IlvGeneralNode;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Collections;

import oracle.diagram.sdm.context.SDMDiagramContextUtil;

import org.junit.jupiter.api.Test;

import pageflow.example.PageFlowMain;

class DiagramSelectionFactoryTest
{
  /**
   * The two selection colours the scans look for.
   */
  private static final int BLACK = Color.black.getRGB(), BLUE = Color.blue.getRGB();

  private IlvSDMEngine mEngine;
  /**
   * The same size as the view is given below, so view pixel coordinates index the image directly.
   */
  private BufferedImage mImage = new BufferedImage(400, 200, BufferedImage.TYPE_INT_RGB);

  private Object select(String id, boolean highlighted)
  {
    IlvSDMModel model = mEngine.getModel();
    for (Object o : Collections.list(model.getObjects()))
    {
      if (id.equals(model.getID(o)))
      {
        if (highlighted)
        {
          mEngine.addPseudoClass(o, "__highlighted");
        }
        mEngine.setSelected(o, true);
        return o;
      }
    }
    return null;
  }

  private IlvGeneralNode node(Object o)
  {
    // Child 0 of the node's composite graphic is the general node whose shape and label box the
    // checks use.
    return (IlvGeneralNode)((IlvCompositeGraphic)mEngine.getGraphic(o, false)).getChildren(0);
  }

  // How many pixels of row y, from x0 to x1, have the colour; -1 when another colour is there.
  private int count(int y, int x0, int x1, int rgb)
  {
    int n = 0;
    for (int x = x0; x <= x1; x++)
    {
      int pixel = mImage.getRGB(x, y);
      // A pixel of the other selection colour adds -999, which forces the sum below zero so the
      // result clamps to -1. For example, 30 blue and 1 black gives 30-999, so -1. Other colours
      // add nothing.
      n += (pixel == rgb) ? 1 : (pixel == BLACK || pixel == BLUE) ? -999 : 0;
    }
    return Math.max(n, -1);
  }

  // The leftmost black pixel in rows y0 to y1, from x0 on.
  private int left(int y0, int y1, int x0)
  {
    // Scans column by column, so the first hit has the smallest x.
    for (int x = x0; x < mImage.getWidth(); x++)
    {
      for (int y = y0; y <= y1; y++)
      {
        if (mImage.getRGB(x, y) == BLACK)
        {
          return x;
        }
      }
    }
    return -1;
  }

  @Test
  void selectionsPaintedOnTheView()
  {
    IlvManagerView view = PageFlowMain.openEditor(new File("example/pageflow.xml")).getActiveManagerView();
    mEngine = SDMDiagramContextUtil.getSDMEngine(view);
    // cart and success are also highlighted; the others are selected plainly.
    Object note = select("homeNote", false), home = select("home", false), cart = select("cart", true);
    Object signIn = select("signIn", false), success = select("success", true);
    view.setSize(400, 200);
    IlvGeneralLink successLink = (IlvGeneralLink)mEngine.getGraphic(success, false);
    Color linkColor = successLink.getForeground();
    Graphics2D g = mImage.createGraphics();
    view.paint(g);
    // the highlight recolours the link only while its selection is drawn
    assertEquals(linkColor, successLink.getForeground());

    // the note's label is wider than its shape: the outline steps out around it
    IlvRect shape = node(note).getShape().boundingBox(null), label = node(note).getLabelBBox(null);
    assertTrue(label.width > shape.width);
    // Rows above the label start at shape.x-5; rows beside the label start at label.x-5.
    assertEquals((int)shape.x - 5, left((int)shape.y - 5, (int)label.y - 6, 0));
    assertEquals((int)label.x - 5, left((int)label.y - 5, (int)label.getMaxY() + 5, 0));
    // dashed black, solid blue when highlighted
    shape = node(home).getShape().boundingBox(null);
    int dashes = count((int)shape.y - 5, (int)shape.x - 5, (int)shape.getMaxX() + 5, BLACK);
    // A dashed line has gaps, so more than 10 but fewer than the shape's width of its pixels are
    // black.
    assertTrue(dashes > 10 && dashes < shape.width, "" + dashes);
    shape = node(cart).getShape().boundingBox(null);
    // Solid blue fills the row from x-5 to maxX+5 inclusive: a shape 100 wide at x=20 gives
    // 15..125, which is 111 pixels, width plus 11.
    assertEquals((int)shape.width + 11, count((int)shape.y - 5, (int)shape.x - 5, (int)shape.getMaxX() + 5, BLUE));
    for (Object link : new Object[] { signIn, success })
    {
      label = ((IlvGeneralLink)mEngine.getGraphic(link, false)).getLabelBBox(null);
      int painted = count((int)label.y - 5, (int)label.x - 5, (int)label.getMaxX() + 5, link == success ? BLUE : BLACK);
      // The highlighted link's label outline is solid across its full width plus 11; the plain one
      // just needs some dashes.
      assertTrue(link == success ? painted == (int)label.getMaxX() - (int)label.x + 11 : painted > 5, "" + painted);
    }
    IlvPoint start = ((IlvGeneralLink)mEngine.getGraphic(success, false)).getPointAt(0, null);
    // The highlighted link's selection also paints blue 6 pixels right of the link's first point.
    assertEquals(BLUE, mImage.getRGB((int)start.x + 6, (int)start.y));

    // each node selection's bounding box covers what it draws
    for (Object o : new Object[] { note, home })
    {
      IlvSelection selection = view.getManager().getSelection(mEngine.getGraphic(o, false));
      // A fresh white image for each node, so the previous node's pixels don't count.
      mImage = new BufferedImage(400, 200, BufferedImage.TYPE_INT_RGB);
      g = mImage.createGraphics();
      g.setColor(Color.white);
      g.fillRect(0, 0, 400, 200);
      selection.draw(g, new IlvTransformer());
      IlvRect box = selection.boundingBox(null);
      // No black above, below or right of the box, and the leftmost black pixel is exactly at
      // box.x.
      assertEquals(-1, left(0, (int)box.y - 1, 0));
      assertEquals(-1, left((int)Math.ceil(box.getMaxY()) + 1, 199, 0));
      assertEquals((int)box.x, left(0, 199, 0));
      assertEquals(-1, left(0, 199, (int)Math.ceil(box.getMaxX()) + 1));
    }
  }
}

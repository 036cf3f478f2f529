/*
 * Tests PageThumbnailGraphic, which draws an image of a page file in a manager view. Each check
 * paints the view into an image and finds the page by its pure white pixels. The page image
 * arrives later: the first paint shows only a status colour, and await repaints every 20 ms, for
 * up to 10 seconds, until a predicate over the image holds. The tests check where the page is
 * placed, that it repaints from cache on resize and under the thumbnail rendering hint, that a
 * changed file shows only after refresh, and what copy and stream serialisation keep.
 */
package oracle.adfdt.controller.common.diagram.thumbnail;

import static org.junit.jupiter.api.Assertions.*;

import ilog.views.IlvManager;
import ilog.views.IlvManagerView;
import ilog.views.IlvRect;
import ilog.views.io.IlvInputStream;
import ilog.views.io.IlvOutputStream;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.Predicate;

import javax.swing.SwingUtilities;

import oracle.diagram.thumbnail.ThumbnailConstants;
import oracle.ide.Context;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class PageThumbnailGraphicTest
{
  @TempDir
  static Path sDir;
  /**
   * Shared by all tests; the file is written once in page() and rewritten by redraws.
   */
  static URL sPage;
  static final Context CTX = new Context();

  @BeforeAll
  static void page() throws Exception
  {
    sPage = Files.writeString(sDir.resolve("p.jspx"), "<jsp:root xmlns:jsp='j'>\n<p>Hello</p>\n</jsp:root>\n").toUri().toURL();
  }

  private static BufferedImage paint(IlvManagerView view, boolean thumbnailHint) throws Exception
  {
    BufferedImage image = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
    // invokeAndWait paints on the event thread and blocks until it is done, so the returned image
    // is complete.
    SwingUtilities.invokeAndWait(() ->
    {
      Graphics2D g = image.createGraphics();
      g.setRenderingHint(ThumbnailConstants.THUMBNAIL_RENDERING_HINT, thumbnailHint);
      view.paint(g);
      g.dispose();
    });
    return image;
  }

  // The bounds of the pure white pixels (the page), null when there are none.
  private static Rectangle page(BufferedImage image)
  {
    Rectangle r = null;
    for (int x = 0; x < image.getWidth(); x++)
      for (int y = 0; y < image.getHeight(); y++)
        if (image.getRGB(x, y) == -1)
          r = (r == null) ? new Rectangle(x, y, 1, 1) : r.union(new Rectangle(x, y, 1, 1));
    return r;
  }

  // The pixels of the page that are not white: its text.
  private static int ink(BufferedImage image)
  {
    int n = 0;
    Rectangle r = page(image);
    if (r == null)
      return 0;
    for (int x = r.x; x < r.x + r.width; x++)
      for (int y = r.y; y < r.y + r.height; y++)
        n += (image.getRGB(x, y) == -1) ? 0 : 1;
    return n;
  }

  private static boolean status(BufferedImage image)
  {
    for (int x = 0; x < image.getWidth(); x++)
      for (int y = 0; y < image.getHeight(); y++)
        if (image.getRGB(x, y) == new Color(0x66, 0x66, 0x99).getRGB())
          return true;
    return false;
  }

  private static BufferedImage await(IlvManagerView view, boolean hint, Predicate<BufferedImage> done) throws Exception
  {
    long end = System.currentTimeMillis() + 10000;
    BufferedImage image;
    // On timeout the last image is still returned, so the assertions fail instead of hanging.
    while (!done.test(image = paint(view, hint)) && System.currentTimeMillis() < end)
      Thread.sleep(20);
    return image;
  }

  private PageThumbnailGraphic mG;
  private IlvManagerView mV;

  @BeforeEach
  void graphic()
  {
    mG = new PageThumbnailGraphic();
    mG.setContext(CTX);
    mG.setPageUrl(sPage);
    mG.setWidth(200);
    mG.setHeight(150);
    // Placed at (10,20); the page should then cover 200 by 150 pixels from there.
    mG.translate(10, 20);
    IlvManager m = new IlvManager();
    m.addObject(mG, false);
    mV = new IlvManagerView(m);
    // A gray background means white pixels can only come from the page.
    mV.setBackground(Color.GRAY);
    mV.setSize(300, 300);
  }

  @Test
  void draws() throws Exception
  {
    BufferedImage first = paint(mV, false);
    assertTrue(status(first));
    // No page yet on the first paint, only the status.
    assertNull(page(first));
    assertEquals(new Rectangle(10, 20, 200, 150), page(await(mV, false, i -> page(i) != null)));
  }

  @Test
  void redraws() throws Exception
  {
    await(mV, false, i -> page(i) != null);
    // The thumbnail window's own image, then a resize, come from the cached page image.
    assertEquals(new Rectangle(10, 20, 200, 150), page(paint(mV, true)));
    // A width of 100.5 covers 100 whole white pixels.
    mG.setWidth(100.5f);
    mG.setHeight(80);
    assertEquals(new Rectangle(10, 20, 100, 80), page(await(mV, false, i -> page(i) != null)));
    // Once the page changes, only refresh() makes the graphic ask for it again.
    int ink = ink(paint(mV, false));
    // Much more text, so the page would show far more ink if it were read again.
    Files.writeString(Path.of(sPage.toURI()), "<jsp:root>\n" + "<p>XXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXX</p>\n".repeat(60));
    mG.setWidth(101);
    // A resize alone keeps the old image: ink stays within 200 pixels of before.
    assertEquals(ink, ink(paint(mV, false)), 200);
    mG.refresh();
    // After refresh, the new text adds more than 1000 ink pixels.
    assertTrue(ink(await(mV, false, i -> ink(i) > ink + 1000)) > ink + 1000);
  }

  @Test
  void copies() throws Exception
  {
    PageThumbnailGraphic g = mG;
    PageThumbnailGraphic c = (PageThumbnailGraphic)g.copy();
    assertSame(CTX, c.getContext());
    assertEquals(sPage, c.getPageUrl());
    assertEquals(200f, c.getWidth());
    assertEquals(150f, c.getHeight());
    // A copy keeps context, URL, size and position.
    assertEquals(new IlvRect(10, 20, 200, 150), c.boundingBox());
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    IlvOutputStream out = new IlvOutputStream(bytes);
    g.write(out);
    out.flush();
    PageThumbnailGraphic r = new PageThumbnailGraphic(new IlvInputStream(new ByteArrayInputStream(bytes.toByteArray())));
    assertEquals(200f, r.getWidth());
    assertEquals(150f, r.getHeight());
    // The stream restores the size but not the position, so the box starts at the origin.
    assertEquals(new IlvRect(0, 0, 200, 150), r.boundingBox());
  }
}

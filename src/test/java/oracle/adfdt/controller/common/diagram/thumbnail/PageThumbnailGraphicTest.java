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
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class PageThumbnailGraphicTest
{
  @TempDir
  static Path sDir;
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
    while (!done.test(image = paint(view, hint)) && System.currentTimeMillis() < end)
      Thread.sleep(20);
    return image;
  }

  @Test
  void draws() throws Exception
  {
    PageThumbnailGraphic g = new PageThumbnailGraphic();
    g.setContext(CTX);
    g.setPageUrl(sPage);
    g.setWidth(200);
    g.setHeight(150);
    g.translate(10, 20);
    IlvManager m = new IlvManager();
    m.addObject(g, false);
    IlvManagerView v = new IlvManagerView(m);
    v.setBackground(Color.GRAY);
    v.setSize(300, 300);
    BufferedImage first = paint(v, false);
    assertTrue(status(first));
    assertNull(page(first));
    assertEquals(new Rectangle(10, 20, 200, 150), page(await(v, false, i -> page(i) != null)));
    assertEquals(new Rectangle(10, 20, 200, 150), page(paint(v, true)), "thumbnail window");
    g.setWidth(100.5f);
    g.setHeight(80);
    assertEquals(new Rectangle(10, 20, 100, 80), page(await(v, false, i -> page(i) != null)), "resized");
    g.refresh();
    assertTrue(status(paint(v, false)));
    assertEquals(new Rectangle(10, 20, 100, 80), page(await(v, false, i -> page(i) != null)));
  }

  @Test
  void copies() throws Exception
  {
    PageThumbnailGraphic g = new PageThumbnailGraphic();
    g.setContext(CTX);
    g.setPageUrl(sPage);
    g.setWidth(200);
    g.setHeight(150);
    g.translate(10, 20);
    PageThumbnailGraphic c = (PageThumbnailGraphic)g.copy();
    assertSame(CTX, c.getContext());
    assertEquals(sPage, c.getPageUrl());
    assertEquals(200f, c.getWidth());
    assertEquals(150f, c.getHeight());
    assertEquals(new IlvRect(10, 20, 200, 150), c.boundingBox());
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    IlvOutputStream out = new IlvOutputStream(bytes);
    g.write(out);
    out.flush();
    PageThumbnailGraphic r = new PageThumbnailGraphic(new IlvInputStream(new ByteArrayInputStream(bytes.toByteArray())));
    assertEquals(200f, r.getWidth());
    assertEquals(150f, r.getHeight());
    assertEquals(new IlvRect(0, 0, 200, 150), r.boundingBox());
  }
}

// Stand-in for the host's page renderer: draws a page file's text lines on white on a background thread, then calls back.
package oracle.jdeveloper.webapp.designer;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.File;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

import javax.swing.SwingUtilities;

import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.ide.Context;
import oracle.ide.net.URLFileSystem;

public final class PageThumbnail
{
  private PageThumbnail()
  {
  }

  public interface ThumbnailCallback
  {
    void done();
  }

  public static Future<Image> getThumbnail(JDevXmlContext xmlContext)
  {
    return render(xmlContext.getIdeDocument().getURL(), null);
  }

  /**
   * The callback runs on the event thread once the image is ready (or rendering failed).
   */
  public static Future<Image> getThumbnail(Context context, ThumbnailCallback callback)
  {
    return render(context.getNode().getURL(), callback);
  }

  private static Future<Image> render(final URL pageUrl, final ThumbnailCallback callback)
  {
    FutureTask<Image> task = new FutureTask<Image>(() -> drawPage(pageUrl))
    {
      @Override
      protected void done()
      {
        if (callback != null)
        {
          SwingUtilities.invokeLater(callback::done);
        }
      }
    };
    sRenderer.execute(task);
    return task;
  }

  private static Image drawPage(URL pageUrl) throws Exception
  {
    File pageFile = URLFileSystem.toFile(pageUrl);
    String text = new String(Files.readAllBytes(pageFile.toPath()), StandardCharsets.UTF_8);

    // A letter-sized page; lines that do not fit are cut off, as on a printed first page.
    BufferedImage image = new BufferedImage(PAGE_WIDTH, PAGE_HEIGHT, BufferedImage.TYPE_INT_RGB);
    Graphics2D g = image.createGraphics();
    try
    {
      g.setColor(Color.WHITE);
      g.fillRect(0, 0, PAGE_WIDTH, PAGE_HEIGHT);
      g.setColor(Color.BLACK);
      g.setFont(new Font(Font.MONOSPACED, Font.PLAIN, 10));
      int lineHeight = g.getFontMetrics().getHeight();
      int y = MARGIN + g.getFontMetrics().getAscent();
      for (String line : text.split("\r\n|\r|\n"))
      {
        if (y > PAGE_HEIGHT - MARGIN)
        {
          break;
        }
        g.drawString(line.replace("\t", "  "), MARGIN, y);
        y += lineHeight;
      }
    }
    finally
    {
      g.dispose();
    }
    return image;
  }

  private static final int PAGE_WIDTH = 612;
  private static final int PAGE_HEIGHT = 792;
  private static final int MARGIN = 36;

  // One daemon thread renders the pages in the order asked, and never keeps the JVM alive.
  private static final ExecutorService sRenderer = Executors.newSingleThreadExecutor(r ->
  {
    Thread thread = new Thread(r, "PageThumbnail");
    thread.setDaemon(true);
    return thread;
  });
}

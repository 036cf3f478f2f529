/*
 * Tests PageThumbnailPanel, which shows an initialising status label while a worker renders a
 * page. Afterwards it either shows the image in a scroll pane or a not-available status. label
 * reads the status JLabel inside the panel's first child. await polls it every 20 ms, up to 500
 * times, until the not-available text appears. One test shows a real page and checks that the
 * panel is changed only on the event thread. The other checks that a missing file and a non-page
 * file both end with a single status component and a warning icon.
 */
package oracle.adfdt.controller.common.diagram.thumbnail;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.ContainerAdapter;
import java.awt.event.ContainerEvent;
import java.awt.image.BufferedImage;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

import oracle.ide.Context;
import oracle.javatools.icons.OracleIcons;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class PageThumbnailPanelTest
{
  @TempDir
  Path mDir;

  private static JLabel label(PageThumbnailPanel panel)
  {
    // Panel, then its first child, then that child's first component, the status label.
    return (JLabel)((Container)panel.getComponent(0)).getComponent(0);
  }

  // The worker sets the not-available status last, even after showing the image.
  private static JLabel await(PageThumbnailPanel panel) throws Exception
  {
    for (int i = 0; i < 500 && !"Thumbnail is not available".equals(label(panel).getText()); i++)
      Thread.sleep(20);
    return label(panel);
  }

  @Test
  void showsPage() throws Exception
  {
    URL page = Files.writeString(mDir.resolve("p.jspx"), "<jsp:root xmlns:jsp='j'>\n<p>Hello</p>\n</jsp:root>\n").toUri().toURL();
    // The worker changes the panel on the event thread alone.
    List<Boolean> onEventThread = new ArrayList<Boolean>();
    PageThumbnailPanel[] made = new PageThumbnailPanel[1];
    // Built on the event thread, so the listener is attached before any change the worker posts to
    // that thread can run.
    SwingUtilities.invokeAndWait(() ->
    {
      made[0] = new PageThumbnailPanel(new Context(), page);
      made[0].addContainerListener(new ContainerAdapter()
      {
        public void componentAdded(ContainerEvent e)
        {
          onEventThread.add(SwingUtilities.isEventDispatchThread());
        }
      });
    });
    PageThumbnailPanel panel = made[0];
    assertEquals("Initializing thumbnail...", label(panel).getText());
    assertSame(OracleIcons.getIcon("throbber.gif"), label(panel).getIcon());
    await(panel);
    // Exactly one component was added, and on the event thread.
    assertEquals(List.of(true), onEventThread);
    JScrollPane scroll = (JScrollPane)panel.getComponent(1);
    assertTrue(scroll.isVisible());
    // Once the image is shown, the status part is hidden.
    assertFalse(panel.getComponent(0).isVisible());
    ImageThumbnail image = (ImageThumbnail)scroll.getViewport().getView();
    assertEquals(new Dimension(400, 500), image.getPreferredSize());
    BufferedImage b = new BufferedImage(400, 500, BufferedImage.TYPE_INT_RGB);
    image.paint(b.getGraphics());
    // The bottom-right pixel of a 400 by 500 paint is white.
    assertEquals(-1, b.getRGB(399, 499));
  }

  @Test
  void notAvailable() throws Exception
  {
    URL xml = Files.writeString(mDir.resolve("a.xml"), "<a/>").toUri().toURL();
    // Repeated: a worker that ends at once must not be overwritten by the initial status.
    for (int i = 0; i < 10; i++)
    {
      // A file that does not exist and an XML file that is not a page.
      for (URL url : new URL[] { mDir.resolve("none.jspx").toUri().toURL(), xml })
      {
        PageThumbnailPanel panel = new PageThumbnailPanel(new Context(), url);
        assertEquals("Thumbnail is not available", await(panel).getText(), url + " " + i);
        assertSame(OracleIcons.getIcon("warning.png"), label(panel).getIcon());
        // Only the status component; no scroll pane was added.
        assertEquals(1, panel.getComponentCount());
      }
    }
  }
}

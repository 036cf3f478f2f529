/*
 * Shows a page's rendered thumbnail in a panel with two cards, one for status and one for content.
 * The constructor shows the status card with an initializing message and a throbber, then starts a
 * SwingWorker. Off the event thread, the worker resolves the page URL to a JSP node, waits for its
 * thumbnail and scales it to 400 by 500. Back on the event thread, it adds the image in a scroll
 * pane as the content card and shows that card.
 */
package oracle.adfdt.controller.common.diagram.thumbnail;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Dimension;
import java.awt.Image;
import java.net.URL;
import java.util.concurrent.Future;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.SwingWorker;

import oracle.adfdt.controller.common.diagram.resources.DiagramArb;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.ide.Context;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.net.URLFileSystem;
import oracle.javatools.icons.OracleIcons;
import oracle.javatools.ui.ghost.UIConstants;
import oracle.jdeveloper.model.JspSourceNode;
import oracle.jdeveloper.webapp.designer.PageThumbnail;

public class PageThumbnailPanel extends JPanel
{
  public PageThumbnailPanel(Context context, URL pageUrl)
  {
    super();
    
    mContext = context;
    mPageUrl = pageUrl;
    
    putClientProperty(UIConstants.VETO_HIERARCHY_CONVERSION, Boolean.TRUE);
    // The 400 by 500 size matches the size the image is scaled to, so the panel asks for the same
    // room before and after the image arrives.
    setPreferredSize(INITIAL_PREFERRED_SIZE);
    setLayout(mCardLayout);
    mStatusLabel.setHorizontalTextPosition(SwingConstants.CENTER);
    mStatusLabel.setVerticalTextPosition(SwingConstants.BOTTOM);
    mStatusLabel.setHorizontalAlignment(SwingConstants.CENTER);
    mStatusLabel.setVerticalAlignment(SwingConstants.CENTER);
    mStatusLabel.setText(INITIALIZING_THUMBNAIL_TEXT);
    mStatusLabel.setIcon(OracleIcons.getIcon("throbber.gif"));  //$NON-NLS-1$
    JPanel statusPanel = new JPanel(new BorderLayout());
    statusPanel.add(mStatusLabel, BorderLayout.CENTER);
    // The status card is added first, and CardLayout shows the first card until another one is
    // chosen.
    add(statusPanel, STATUS_CARD);
    // Started last, so the initial status set above cannot overwrite the worker's result.
    mSwingWorker.execute();
  }

  private class MySwingWorker extends SwingWorker<JComponent, Object>
  {
    /*
     * @see javax.swing.SwingWorker#doInBackground()
     */
    protected JComponent doInBackground()
    {
      try
      {
        // A missing page file, a node that is not a JSP source node, or a null XML context all
        // fall through to the null return.
        if(URLFileSystem.exists(mPageUrl))
        {
          Node pageNode = NodeFactory.findOrCreate(mPageUrl);
          JDevXmlContext pageXmlContext = null;
          if(pageNode instanceof JspSourceNode)
          {
            Context pageContext = new Context(mContext);
            pageContext.setNode(pageNode);
            pageXmlContext = JspSourceNode.getXmlContext(pageContext);
            if(pageXmlContext != null)
            {
              Future<Image> futureThumbnailImage = 
                PageThumbnail.getThumbnail(pageXmlContext);
              // get blocks this worker thread until the thumbnail is rendered, and it throws if
              // the wait is interrupted or the render fails.
              Image thumbnailImage = futureThumbnailImage.get();
              if(thumbnailImage != null)
              {
                // The image is stretched to exactly 400 by 500, whatever its own aspect ratio.
                Image scaledImage = 
                   thumbnailImage.getScaledInstance(THUMBNAIL_IMAGE_WIDTH,  
                                                    THUMBNAIL_IMAGE_HEIGHT,
                                                    Image.SCALE_SMOOTH);
                JComponent content = new ImageThumbnail(scaledImage);
                // The panel is changed on the event thread, not on this worker thread.
                SwingUtilities.invokeLater(() ->
                {
                  JScrollPane scrollPane = new JScrollPane(content);
                  add(scrollPane, CONTENT_CARD);
                  // The viewport prefers the image's own size, so the scroll pane asks for enough
                  // room to show the image whole.
                  scrollPane.getViewport().setPreferredSize(
                    content.getPreferredSize());
                  mCardLayout.show(PageThumbnailPanel.this, CONTENT_CARD);
                });

                return content;
              }
            }
          }
        }
      }
      catch(InterruptedException e)
      {
        // The interrupt flag is set again so that the thread running this worker still sees the
        // interruption.
        Thread.currentThread().interrupt();
      }
      /*
       * If any exception is caught here just ignore it,
       * it's ok for this thumbnail image to not be present 
       */
      catch(Exception e)
      {
      }
      finally
      {
        // The label is changed through invokeLater because this code runs on the worker thread,
        // not the event thread.
        SwingUtilities.invokeLater(() ->
        {
          mStatusLabel.setIcon(OracleIcons.getIcon("warning.png"));
          mStatusLabel.setText(THUMBNAIL_IS_NOT_AVAILABLE_TEXT);
        });
      }
      // Null is the worker's result whenever no image was produced.
      return null;
    }
  }
 
  private static final String INITIALIZING_THUMBNAIL_TEXT
    = DiagramArb.getString(DiagramArb.INITIALIZING_THUMBNAIL_TEXT);
  private static final String THUMBNAIL_IS_NOT_AVAILABLE_TEXT
    = DiagramArb.getString(DiagramArb.THUMBNAIL_IS_NOT_AVAILABLE_TEXT);
  
  private static final String STATUS_CARD = "status";      //$NON-NLS-1$
  private static final String CONTENT_CARD = "content";    //$NON-NLS-1$
  private static final Dimension INITIAL_PREFERRED_SIZE =    
    new Dimension(400, 500); 

  private static final int THUMBNAIL_IMAGE_WIDTH = 400;
  private static final int THUMBNAIL_IMAGE_HEIGHT = 500;

  private Context mContext;
  private URL mPageUrl;
  private CardLayout mCardLayout = new CardLayout();
  private JLabel mStatusLabel = new JLabel();
  /**
   * Each panel has one worker, and a SwingWorker runs only once, so the page is loaded once for
   * the panel's life.
   */
  private MySwingWorker mSwingWorker = new MySwingWorker();
}

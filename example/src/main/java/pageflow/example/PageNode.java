package pageflow.example;

import java.net.URL;

import javax.swing.JComponent;

import oracle.adfdt.controller.common.diagram.model.DiagramNode;
import oracle.adfdt.controller.common.diagram.model.NoteAttachmentLink;
import oracle.adfdt.controller.common.diagram.model.NoteNode;
import oracle.adfdt.controller.common.diagram.thumbnail.NotAvailableThumbnail;
import oracle.adfdt.controller.common.diagram.thumbnail.PageThumbnailPanel;
import oracle.ide.Context;

/**
 * A page of the flow; its thumbnail shows its page file.
 */
public class PageNode extends DiagramNode
{
  public static final String TAG = "page";

  public PageNode()
  {
    super(TAG);
  }

  public DiagramNode createFromPrototype()
  {
    return new PageNode();
  }

  // The page file; null for a page drawn from the palette.
  public URL getPageURL()
  {
    return mPageURL;
  }

  public void setPageURL(URL pageURL)
  {
    mPageURL = pageURL;
  }

  public boolean isThumbnailPeekable()
  {
    return true;
  }

  public boolean isThumbnailExpandable()
  {
    return true;
  }

  public JComponent getThumbnail(Context context)
  {
    return (mPageURL != null) ? new PageThumbnailPanel(context, mPageURL) : new NotAvailableThumbnail();
  }

  public String getThumbnailLabelText()
  {
    return getLabel();
  }

  // Flows run from page to page; null is a page not picked yet.
  public boolean acceptAsLinkOrigin(String tag, Object destination)
  {
    return (FlowLink.TAG.equals(tag) && (destination == null || destination instanceof PageNode)) ||
      super.acceptAsLinkOrigin(tag, destination);
  }

  // Flows come from pages, attachments from notes.
  public boolean acceptAsLinkDestination(String tag, Object source)
  {
    return (FlowLink.TAG.equals(tag) && (source == null || source instanceof PageNode)) ||
      (NoteAttachmentLink.TAG.equals(tag) && (source == null || source instanceof NoteNode)) ||
      super.acceptAsLinkDestination(tag, source);
  }

  private URL mPageURL;
}

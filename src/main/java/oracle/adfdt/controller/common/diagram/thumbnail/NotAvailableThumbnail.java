/*
 * A text thumbnail that shows the localized not-available message, which is read once when the
 * class loads.
 */
package oracle.adfdt.controller.common.diagram.thumbnail;

import oracle.adfdt.controller.common.diagram.resources.DiagramArb;

public class NotAvailableThumbnail extends TextThumbnail
{
  public NotAvailableThumbnail()
  {
    super(THUMBNAIL_IS_NOT_AVAILABLE);
  }

  private static final String THUMBNAIL_IS_NOT_AVAILABLE
    = DiagramArb.getString(DiagramArb.THUMBNAIL_IS_NOT_AVAILABLE_TEXT);  
}

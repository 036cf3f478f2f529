/*
 * Plugin contract for showing a thumbnail peek at a diagram point, checking whether one can show
 * or is showing, and hiding it.
 */
package oracle.adfdt.controller.common.diagram.thumbnail;

import ilog.views.IlvPoint;

import oracle.diagram.core.plugin.Plugin;

public interface ThumbnailPeekPlugin extends Plugin
{
    public boolean isThumbnailPeekable(IlvPoint location);
    public void showThumbnailPeek(IlvPoint location);
    public boolean isThumbnailPeekShowing();
    public void hideThumbnailPeek();
}

package pageflow.example;

import ilog.views.IlvGraphic;
import ilog.views.IlvRect;
import ilog.views.graphic.composite.IlvCompositeGraphic;
import ilog.views.sdm.IlvSDMEngine;
import ilog.views.sdm.renderer.IlvFilterSDMRenderer;

import oracle.adfdt.controller.common.diagram.engine.DiagramEngine;
import oracle.adfdt.controller.common.diagram.engine.DiagramEngineUtils;
import oracle.adfdt.controller.common.diagram.model.OverallPropertiesNode;
import oracle.adfdt.controller.common.diagram.thumbnail.PageThumbnailGraphic;

/**
 * The engine of the page flow: the library's sheets only.
 */
public class PageFlowEngine extends DiagramEngine
{
  public PageFlowEngine()
  {
    super(null);
    // The overall properties hold the diagram's settings; they get no shape of their own.
    setRenderer(new IlvFilterSDMRenderer()
    {
      public IlvGraphic createNodeGraphic(IlvSDMEngine engine, Object node)
      {
        return (node instanceof OverallPropertiesNode) ? null : super.createNodeGraphic(engine, node);
      }

      // The host's renderer builds an expanded page's thumbnail from the sheets; this one reads
      // none, so it does that here.
      public void customize(IlvSDMEngine engine, Object object, IlvGraphic graphic)
      {
        super.customize(engine, object, graphic);
        if (object instanceof PageNode && graphic instanceof IlvCompositeGraphic)
        {
          showThumbnail(engine, (PageNode)object, (IlvCompositeGraphic)graphic);
        }
      }
    });
  }

  /**
   * An expanded page with a file holds its thumbnail where its box was, the box and label moved
   * below it; a collapsed one holds none and gets its box back there.
   */
  private static void showThumbnail(IlvSDMEngine engine, PageNode page, IlvCompositeGraphic composite)
  {
    boolean shown = composite.getChildren(1) instanceof PageThumbnailGraphic;
    if (shown == (page.isThumbnailExpanded() && page.getPageURL() != null))
    {
      return;
    }
    IlvGraphic box = composite.getChildren(0);
    if (shown)
    {
      IlvRect thumbnailBox = composite.getChildren(1).boundingBox();
      composite.removeChildren(1);
      box.move(thumbnailBox.x, thumbnailBox.y);
      return;
    }
    IlvRect boxBox = box.boundingBox();
    PageThumbnailGraphic thumbnail = new PageThumbnailGraphic();
    thumbnail.setContext(DiagramEngineUtils.getContext(engine));
    thumbnail.setPageUrl(page.getPageURL());
    thumbnail.setWidth(THUMBNAIL_WIDTH);
    thumbnail.setHeight(THUMBNAIL_HEIGHT);
    thumbnail.move(boxBox.x, boxBox.y);
    box.move(boxBox.x + (THUMBNAIL_WIDTH - boxBox.width) / 2, boxBox.y + THUMBNAIL_HEIGHT + THUMBNAIL_GAP);
    composite.setChildren(1, thumbnail);
  }

  // Wide enough that the collapse control, 94 left of the node's centre, falls on the thumbnail.
  private static final float THUMBNAIL_WIDTH = 200;
  private static final float THUMBNAIL_HEIGHT = 150;
  private static final float THUMBNAIL_GAP = 4;
}

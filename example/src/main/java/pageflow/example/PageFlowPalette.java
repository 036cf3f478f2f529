/*
 * Extends the library's palette plugin with handlers for pages and flows, and builds the palette
 * items the example window offers. Each item carries a handler type and a tag in its data. The
 * constructor registers the two handler classes under their own type strings. PageFlowMain turns
 * each entry of ITEMS into a button that passes the item to the context's palette plugin.
 */
package pageflow.example;

import java.util.HashMap;
import java.util.Map;

import oracle.adfdt.controller.common.diagram.model.NoteAttachmentLink;
import oracle.adfdt.controller.common.diagram.model.NoteNode;
import oracle.adfdt.controller.common.diagram.palette.CreateDiagramLinkPaletteItemHandler;
import oracle.adfdt.controller.common.diagram.palette.CreateDiagramNodePaletteItemHandler;
import oracle.adfdt.controller.common.diagram.palette.CreateNoteAttachmentLinkPaletteItemHandler;
import oracle.adfdt.controller.common.diagram.palette.CreateNoteNodePaletteItemHandler;
import oracle.adfdt.controller.common.diagram.palette.DiagramPalettePlugin;
import oracle.diagram.core.context.DiagramContext;
import oracle.ide.palette2.PaletteItem;

/**
 * The library's palette (notes, attachments) plus the handlers of pages and flows.
 */
public class PageFlowPalette extends DiagramPalettePlugin
{
  public PageFlowPalette(DiagramContext context)
  {
    super(context);
    // Handlers are registered by type string. An item whose "type" data equals one of these
    // strings is taken by that handler.
    registerPaletteItemTypeHandler(PageHandler.PALETTE_ITEM_TYPE, new PageHandler());
    registerPaletteItemTypeHandler(FlowHandler.PALETTE_ITEM_TYPE, new FlowHandler());
  }

  public static class PageHandler extends CreateDiagramNodePaletteItemHandler
  {
    /**
     * The type string is the handler class's fully qualified name, so each handler class has its
     * own.
     */
    public static final String PALETTE_ITEM_TYPE = PageHandler.class.getName();
  }

  public static class FlowHandler extends CreateDiagramLinkPaletteItemHandler
  {
    public static final String PALETTE_ITEM_TYPE = FlowHandler.class.getName();
  }

  /**
   * An item of the given handler type that makes objects of the given tag.
   */
  public static PaletteItem newItem(final String name, String type, String tag)
  {
    // The only two keys an item answers to. getData returns null for any other key, as HashMap.get
    // does.
    final Map<Object, Object> data = new HashMap<Object, Object>();
    data.put("type", type);
    data.put("tag", tag);
    // The name is fixed when the item is made. getData reads the shared map, which nothing changes
    // after newItem returns.
    return new PaletteItem()
    {
      public String getName()
      {
        return name;
      }

      public Object getData(Object key)
      {
        return data.get(key);
      }
    };
  }

  // The items the example's window offers: page, flow, note, attachment.
  public static final PaletteItem[] ITEMS = {
    newItem("Page", PageHandler.PALETTE_ITEM_TYPE, PageNode.TAG),
    newItem("Flow", FlowHandler.PALETTE_ITEM_TYPE, FlowLink.TAG),
    newItem("Note", CreateNoteNodePaletteItemHandler.PALETTE_ITEM_TYPE, NoteNode.TAG),
    newItem("Attachment", CreateNoteAttachmentLinkPaletteItemHandler.PALETTE_ITEM_TYPE,
            NoteAttachmentLink.TAG) };
}

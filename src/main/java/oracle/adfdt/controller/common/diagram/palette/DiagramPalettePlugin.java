/*
 * Palette plugin for one diagram context that maps the two note palette item types to their
 * handlers at construction.
 */
package oracle.adfdt.controller.common.diagram.palette;

import oracle.diagram.core.context.DiagramContext;
import oracle.diagram.framework.palette.PaletteItemHandler;
import oracle.diagram.framework.palette.modular.ModularPalettePlugin;

public class DiagramPalettePlugin extends ModularPalettePlugin {
  public DiagramPalettePlugin(DiagramContext context) {
    super(context);
    registerPaletteItemTypeHandler(CreateNoteNodePaletteItemHandler.PALETTE_ITEM_TYPE,
                                   NOTE_NODE_PALETTE_ITEM_HANDLER);
    registerPaletteItemTypeHandler(CreateNoteAttachmentLinkPaletteItemHandler.PALETTE_ITEM_TYPE,
                                   NOTE_ATTACHMENT_LINK_PALETTE_ITEM_HANDLER);
    
    
  }
  
  /**
   * Both handlers are static, so one pair is created when the class loads and is shared by every
   * plugin instance. Class initialization completes before the constructor runs, so both handlers
   * are non-null when they are registered.
   */
  private static final PaletteItemHandler NOTE_NODE_PALETTE_ITEM_HANDLER = new CreateNoteNodePaletteItemHandler();
  private static final PaletteItemHandler NOTE_ATTACHMENT_LINK_PALETTE_ITEM_HANDLER = new CreateNoteAttachmentLinkPaletteItemHandler();
}

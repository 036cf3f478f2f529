/*
 * Concrete handler that creates note attachment links through MakeNoteAttachmentLinkInteractor;
 * DiagramPalettePlugin registers it under its PALETTE_ITEM_TYPE string.
 */
package oracle.adfdt.controller.common.diagram.palette;

import oracle.adfdt.controller.common.diagram.interactor.MakeNoteAttachmentLinkInteractor;
import oracle.diagram.framework.palette.PaletteTask;
import oracle.diagram.sdm.palette.interactor.MakeSDMLinkInteractor;
import oracle.diagram.sdm.palette.simple.CreateSDMAttachmentLinkPaletteItemHandler;

public class CreateNoteAttachmentLinkPaletteItemHandler extends CreateSDMAttachmentLinkPaletteItemHandler {
  public CreateNoteAttachmentLinkPaletteItemHandler(){
    super();
  }

  /**
   * Equals this class's fully qualified name and serves as the key that links this handler to its
   * palette item type in DiagramPalettePlugin.
   */
  public static final String PALETTE_ITEM_TYPE = "oracle.adfdt.controller.common.diagram.palette.CreateNoteAttachmentLinkPaletteItemHandler";

  
  /**
   * A new interactor is built for each palette task.
   */
  protected MakeSDMLinkInteractor createInteractor(PaletteTask paletteTask) {
    return new MakeNoteAttachmentLinkInteractor(paletteTask);
  }
 
}

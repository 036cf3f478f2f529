/*
 * Concrete handler that creates note nodes by dragging out a rectangle, via
 * MakeNoteNodeInteractor; DiagramPalettePlugin registers it under PALETTE_ITEM_TYPE.
 */
package oracle.adfdt.controller.common.diagram.palette;

import oracle.adfdt.controller.common.diagram.interactor.MakeNoteNodeInteractor;
import oracle.diagram.framework.palette.PaletteTask;
import oracle.diagram.sdm.palette.interactor.DragRectMakeSDMNodeInteractor;
import oracle.diagram.sdm.palette.simple.CreateDragRectSDMNodePaletteItemHandler;
import oracle.ide.palette2.PaletteItem;

public class CreateNoteNodePaletteItemHandler extends CreateDragRectSDMNodePaletteItemHandler {
  public CreateNoteNodePaletteItemHandler(){
    super();
  }
  
  /**
   * Matches the class's fully qualified name and is the registration key that DiagramPalettePlugin
   * uses for this handler.
   */
  public static final String PALETTE_ITEM_TYPE = "oracle.adfdt.controller.common.diagram.palette.CreateNoteNodePaletteItemHandler";
  
  /**
   * The palette item argument is ignored and only the task reaches the new interactor, so every
   * item handled here behaves the same.
   */
  protected DragRectMakeSDMNodeInteractor createInteractor(PaletteItem paletteItem,
                                                           PaletteTask paletteTask) {
    return new MakeNoteNodeInteractor(paletteTask); 
  }
  
}

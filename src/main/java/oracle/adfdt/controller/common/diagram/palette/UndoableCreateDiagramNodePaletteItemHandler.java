/*
 * Node-creation handler base that builds MakeDiagramNodeInteractor with true as its second
 * argument, where CreateDiagramNodePaletteItemHandler passes false, and keeps automatic label
 * editing on.
 */
package oracle.adfdt.controller.common.diagram.palette;

import oracle.adfdt.controller.common.diagram.interactor.MakeDiagramNodeInteractor;
import oracle.diagram.framework.palette.PaletteTask;
import oracle.diagram.sdm.palette.interactor.MakeSDMNodeInteractor;
import oracle.diagram.sdm.palette.simple.CreateSDMNodePaletteItemHandler;

public abstract class UndoableCreateDiagramNodePaletteItemHandler extends CreateSDMNodePaletteItemHandler {
  public UndoableCreateDiagramNodePaletteItemHandler(){
    super();
  }

  
  /**
   * Apart from that true argument, this matches CreateDiagramNodePaletteItemHandler, building one
   * interactor per task.
   */
  protected MakeSDMNodeInteractor createInteractor(PaletteTask paletteTask) {
    MakeSDMNodeInteractor i = new MakeDiagramNodeInteractor(paletteTask, true);
    i.setAutoEditLabel(true);
    return i;
  }
}

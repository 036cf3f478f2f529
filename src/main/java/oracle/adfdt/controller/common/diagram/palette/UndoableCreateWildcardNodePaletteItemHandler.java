/*
 * Node-creation handler base that pairs true as the interactor's second argument with automatic
 * label editing off, mirroring CreateWildcardNodePaletteItemHandler, which passes false.
 */
package oracle.adfdt.controller.common.diagram.palette;

import oracle.adfdt.controller.common.diagram.interactor.MakeDiagramNodeInteractor;
import oracle.diagram.framework.palette.PaletteTask;
import oracle.diagram.sdm.palette.interactor.MakeSDMNodeInteractor;
import oracle.diagram.sdm.palette.simple.CreateSDMNodePaletteItemHandler;

public abstract class UndoableCreateWildcardNodePaletteItemHandler  extends CreateSDMNodePaletteItemHandler {
  public UndoableCreateWildcardNodePaletteItemHandler(){
    super();
  }

  /**
   * A new interactor is built for each palette task.
   */
  protected MakeSDMNodeInteractor createInteractor(PaletteTask paletteTask) {
    MakeSDMNodeInteractor i = new MakeDiagramNodeInteractor(paletteTask, true);
    i.setAutoEditLabel(false);
    return i;
  }
}

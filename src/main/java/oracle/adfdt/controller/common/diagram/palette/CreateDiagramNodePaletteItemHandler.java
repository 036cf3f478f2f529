/*
 * Base for node-creation palette handlers whose interactor is a MakeDiagramNodeInteractor built
 * with false and with automatic label editing on.
 */
package oracle.adfdt.controller.common.diagram.palette;

import oracle.adfdt.controller.common.diagram.interactor.MakeDiagramNodeInteractor;
import oracle.diagram.framework.palette.PaletteTask;
import oracle.diagram.sdm.palette.interactor.MakeSDMNodeInteractor;
import oracle.diagram.sdm.palette.simple.CreateSDMNodePaletteItemHandler;

public abstract class CreateDiagramNodePaletteItemHandler extends CreateSDMNodePaletteItemHandler {
  public CreateDiagramNodePaletteItemHandler(){
    super();
  }
  
  
  /**
   * Auto label editing is set before the interactor is returned; this true setting is the only
   * difference from the wildcard handler, which passes false.
   */
  protected MakeSDMNodeInteractor createInteractor(PaletteTask paletteTask) {
    MakeSDMNodeInteractor i = new MakeDiagramNodeInteractor(paletteTask, false);
    i.setAutoEditLabel(true);
    return i;
  }
}

/*
 * Like the diagram node handler, this builds a MakeDiagramNodeInteractor with false, but it turns
 * automatic label editing off.
 */
package oracle.adfdt.controller.common.diagram.palette;

import oracle.adfdt.controller.common.diagram.interactor.MakeDiagramNodeInteractor;
import oracle.diagram.framework.palette.PaletteTask;
import oracle.diagram.sdm.palette.interactor.MakeSDMNodeInteractor;
import oracle.diagram.sdm.palette.simple.CreateSDMNodePaletteItemHandler;

public abstract class CreateWildcardNodePaletteItemHandler  extends CreateSDMNodePaletteItemHandler {
  public CreateWildcardNodePaletteItemHandler(){
    super();
  }

  /**
   * Setting false explicitly, rather than relying on the interactor's default, fixes the behaviour
   * whatever that default is.
   */
  protected MakeSDMNodeInteractor createInteractor(PaletteTask paletteTask) {
    MakeSDMNodeInteractor i = new MakeDiagramNodeInteractor(paletteTask, false);
    i.setAutoEditLabel(false);
    return i;
  }
}

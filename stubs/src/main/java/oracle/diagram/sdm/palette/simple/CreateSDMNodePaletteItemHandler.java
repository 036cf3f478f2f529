// Stand-in for the host's simple node palette handler: places a palette item by pushing a make-node interactor on the task's view.
package oracle.diagram.sdm.palette.simple;

import oracle.diagram.framework.palette.PaletteItemHandler;
import oracle.diagram.framework.palette.PaletteTask;
import oracle.diagram.sdm.palette.interactor.MakeSDMNodeInteractor;

public class CreateSDMNodePaletteItemHandler
  implements PaletteItemHandler
{
  public CreateSDMNodePaletteItemHandler()
  {
  }

  public void handlePaletteTask(PaletteTask paletteTask)
  {
    paletteTask.getManagerView().pushInteractor(createInteractor(paletteTask));
  }

  // Hook: the interactor that makes the node.
  protected MakeSDMNodeInteractor createInteractor(PaletteTask paletteTask)
  {
    return new MakeSDMNodeInteractor(paletteTask);
  }
}

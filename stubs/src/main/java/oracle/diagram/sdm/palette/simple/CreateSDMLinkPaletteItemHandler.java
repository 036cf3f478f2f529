// Stand-in for the host's simple link palette handler: places a palette item by pushing a make-link interactor on the task's view.
package oracle.diagram.sdm.palette.simple;

import oracle.diagram.framework.palette.PaletteItemHandler;
import oracle.diagram.framework.palette.PaletteTask;
import oracle.diagram.sdm.palette.interactor.MakeSDMLinkInteractor;

public class CreateSDMLinkPaletteItemHandler
  implements PaletteItemHandler
{
  public CreateSDMLinkPaletteItemHandler()
  {
  }

  public void handlePaletteTask(PaletteTask paletteTask)
  {
    paletteTask.getManagerView().pushInteractor(createInteractor(paletteTask));
  }

  // Hook: the interactor that makes the link.
  protected MakeSDMLinkInteractor createInteractor(PaletteTask paletteTask)
  {
    return new MakeSDMLinkInteractor(paletteTask);
  }
}

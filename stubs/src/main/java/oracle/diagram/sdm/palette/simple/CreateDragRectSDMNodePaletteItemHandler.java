// Stand-in for the host's drag-rectangle node palette handler: places a palette item by pushing a drag-rectangle make-node interactor on the task's view.
package oracle.diagram.sdm.palette.simple;

import oracle.diagram.framework.palette.PaletteItemHandler;
import oracle.diagram.framework.palette.PaletteTask;
import oracle.diagram.sdm.palette.interactor.DragRectMakeSDMNodeInteractor;
import oracle.ide.palette2.PaletteItem;

public class CreateDragRectSDMNodePaletteItemHandler
  implements PaletteItemHandler
{
  public CreateDragRectSDMNodePaletteItemHandler()
  {
  }

  public void handlePaletteTask(PaletteTask paletteTask)
  {
    paletteTask.getManagerView().pushInteractor(createInteractor(paletteTask.getPaletteItem(), paletteTask));
  }

  // Hook: the interactor that makes the node for the item.
  protected DragRectMakeSDMNodeInteractor createInteractor(PaletteItem paletteItem, PaletteTask paletteTask)
  {
    return new DragRectMakeSDMNodeInteractor(paletteTask);
  }
}

// Stand-in for the host's palette task: one use of a palette item on a diagram, until it is finished.
package oracle.diagram.framework.palette;

import ilog.views.IlvManagerView;

import oracle.diagram.core.context.DiagramContext;
import oracle.ide.palette2.PaletteItem;

public class PaletteTask
{
  public PaletteTask(DiagramContext diagramContext, PaletteItem paletteItem)
  {
    mDiagramContext = diagramContext;
    mPaletteItem = paletteItem;
  }

  public DiagramContext getDiagramContext()
  {
    return mDiagramContext;
  }

  public IlvManagerView getManagerView()
  {
    return mDiagramContext.getManagerView();
  }

  public PaletteItem getPaletteItem()
  {
    return mPaletteItem;
  }

  // Called by the interactor once the item has been placed or the placing cancelled.
  public void finish()
  {
    mFinished = true;
  }

  private final DiagramContext mDiagramContext;
  private final PaletteItem mPaletteItem;
  private boolean mFinished;
}

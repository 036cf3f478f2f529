// Stand-in for the host's drag-rectangle make-node interactor: the node is made where a rectangle dragged on the view starts (its top-left corner).
package oracle.diagram.sdm.palette.interactor;

import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

import oracle.diagram.framework.palette.PaletteTask;

public class DragRectMakeSDMNodeInteractor
  extends MakeSDMNodeInteractor
{
  public DragRectMakeSDMNodeInteractor(PaletteTask paletteTask)
  {
    super(paletteTask);
  }

  // Press starts the rectangle, release makes the node at its top-left corner.
  protected void processMouseEvent(MouseEvent event)
  {
    if (event.getID() == MouseEvent.MOUSE_PRESSED)
    {
      event.consume();
      if (SwingUtilities.isLeftMouseButton(event))
      {
        mStartX = event.getX();
        mStartY = event.getY();
        mDragging = true;
      }
      else
      {
        finish(null);
      }
    }
    else if (event.getID() == MouseEvent.MOUSE_RELEASED && mDragging)
    {
      event.consume();
      mDragging = false;
      makeNode(Math.min(mStartX, event.getX()), Math.min(mStartY, event.getY()));
    }
  }

  private boolean mDragging;
  private int mStartX;
  private int mStartY;
}

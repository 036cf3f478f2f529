// Stand-in for the host's view interactor: gets the mouse and key events of the view it is pushed
// on.
package ilog.views;

import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

public class IlvManagerViewInteractor
{
  public IlvManagerViewInteractor()
  {
  }

  /**
   * Called by the view when the interactor is pushed on it.
   */
  protected void attach(IlvManagerView view)
  {
    mManagerView = view;
  }

  /**
   * Called by the view when the interactor is popped from it.
   */
  protected void detach()
  {
    mManagerView = null;
  }

  public IlvManagerView getManagerView()
  {
    return mManagerView;
  }

  public IlvManager getManager()
  {
    return (mManagerView != null) ? mManagerView.getManager() : null;
  }

  public IlvTransformer getTransformer()
  {
    return (mManagerView != null) ? mManagerView.getTransformer() : new IlvTransformer();
  }

  protected void processMouseEvent(MouseEvent event)
  {
  }

  protected void processMouseMotionEvent(MouseEvent event)
  {
  }

  protected void processKeyEvent(KeyEvent event)
  {
  }

  private IlvManagerView mManagerView;
}

// Stand-in for the host's mouse-over tracker: follows the mouse over a manager view and reports graphics entered and left.
package oracle.diagram.framework.interaction;

import ilog.views.IlvGraphic;
import ilog.views.IlvManagerView;
import ilog.views.IlvPoint;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import oracle.diagram.framework.graphic.GraphicUtils;

public abstract class MouseOverGraphicTracker
{
  public MouseOverGraphicTracker(IlvManagerView managerView)
  {
    mManagerView = managerView;
    managerView.addMouseListener(mMouseListener);
    managerView.addMouseMotionListener(mMouseListener);
  }

  public IlvManagerView getManagerView()
  {
    return mManagerView;
  }

  // Stops tracking; a graphic still entered is reported as left.
  public void clean()
  {
    mManagerView.removeMouseListener(mMouseListener);
    mManagerView.removeMouseMotionListener(mMouseListener);
    notifyGraphic(null);
  }

  protected abstract void graphicEntered(IlvGraphic graphic);

  protected abstract void graphicExited(IlvGraphic graphic);

  // The graphic to report for a hit at location; the hit itself unless a subclass maps it.
  protected IlvGraphic getNotificationGraphic(IlvGraphic hit, IlvPoint location,
                                              IlvManagerView view)
  {
    return hit;
  }

  private void track(MouseEvent e)
  {
    IlvPoint location = new IlvPoint(e.getX(), e.getY());
    IlvGraphic hit = GraphicUtils.getObject(location, mManagerView.getManager(), mManagerView, true);
    notifyGraphic(getNotificationGraphic(hit, location, mManagerView));
  }

  private void notifyGraphic(IlvGraphic graphic)
  {
    if (graphic == mCurrent)
    {
      return;
    }
    IlvGraphic previous = mCurrent;
    mCurrent = graphic;
    if (previous != null)
    {
      graphicExited(previous);
    }
    if (graphic != null)
    {
      graphicEntered(graphic);
    }
  }

  private final IlvManagerView mManagerView;
  private IlvGraphic mCurrent;

  private final MouseAdapter mMouseListener = new MouseAdapter()
  {
    public void mouseMoved(MouseEvent e)
    {
      track(e);
    }

    public void mouseDragged(MouseEvent e)
    {
      track(e);
    }

    public void mouseExited(MouseEvent e)
    {
      notifyGraphic(null);
    }
  };
}

// Stand-in for the host's button object interactor: a press then a release on the graphic sends
// an action event to the graphic's action listeners.
package ilog.views.objectinteractor;

import ilog.views.IlvGraphic;
import ilog.views.IlvManagerView;
import ilog.views.IlvObjectInteractor;

import java.awt.AWTEvent;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;

public class IlvButtonInteractor
  extends IlvObjectInteractor
{
  public IlvButtonInteractor()
  {
  }

  public boolean processEvent(IlvGraphic graphic, AWTEvent event, IlvManagerView view)
  {
    if (event.getID() == MouseEvent.MOUSE_PRESSED)
    {
      mArmedGraphic = graphic;
      return true;
    }
    if (event.getID() == MouseEvent.MOUSE_RELEASED)
    {
      // Only a release on the graphic that was pressed counts as a click.
      boolean clicked = (mArmedGraphic == graphic);
      mArmedGraphic = null;
      if (clicked)
      {
        graphic.processActionEvent(new ActionEvent(graphic, ActionEvent.ACTION_PERFORMED, ACTION_COMMAND));
      }
      return clicked;
    }
    return event.getID() == MouseEvent.MOUSE_CLICKED;
  }

  private static final String ACTION_COMMAND = "button";

  private IlvGraphic mArmedGraphic;
}

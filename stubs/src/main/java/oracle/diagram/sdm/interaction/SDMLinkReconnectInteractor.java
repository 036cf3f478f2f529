// Stand-in for the host's SDM link reconnect interactor: moves the end of a selected link nearest the press to the object it is released on, if accepted.
package oracle.diagram.sdm.interaction;

import ilog.views.IlvGraphic;
import ilog.views.IlvManagerView;
import ilog.views.IlvManagerViewInteractor;
import ilog.views.IlvPoint;
import ilog.views.IlvRect;
import ilog.views.sdm.IlvSDMEngine;
import ilog.views.sdm.IlvSDMModel;

import java.awt.event.MouseEvent;

import oracle.diagram.sdm.context.SDMDiagramContextUtil;
import oracle.ide.Ide;
import oracle.ide.controller.Command;
import oracle.ide.controller.CommandProcessor;

public class SDMLinkReconnectInteractor
  extends IlvManagerViewInteractor
{
  public SDMLinkReconnectInteractor(SDMSelectInteractor selectInteractor)
  {
    mSelectInteractor = selectInteractor;
  }

  public void setAdvancedFeedbackMode(boolean advancedFeedbackMode)
  {
    mAdvancedFeedbackMode = advancedFeedbackMode;
  }

  public IlvSDMEngine getEngine()
  {
    return SDMDiagramContextUtil.getSDMEngine(getManagerView());
  }

  // Takes the link the select interactor was pressed on, and the end nearer the press.
  protected void attach(IlvManagerView view)
  {
    super.attach(view);
    mLink = mSelectInteractor.getPressedObject();
    IlvSDMModel model = getEngine().getModel();
    IlvPoint press = mSelectInteractor.getPressedPoint();
    mMovingFrom = distance(model.getFrom(mLink), press) < distance(model.getTo(mLink), press);
  }

  // The release ends the reconnect, whatever it lands on.
  protected void processMouseEvent(MouseEvent event)
  {
    if (event.getID() != MouseEvent.MOUSE_RELEASED)
    {
      return;
    }
    IlvManagerView view = getManagerView();
    IlvGraphic graphic = view.getManager().getObject(new IlvPoint(event.getX(), event.getY()), view);
    Object target = (graphic != null) ? getEngine().getObject(graphic) : null;
    if (target != null)
    {
      reconnect(target);
    }
    view.popInteractor();
  }

  // Hook: whether origin may become the link's "from" end.
  protected boolean acceptSource(Object link, Object origin)
  {
    return origin != null && origin != link && getEngine().getModel().contains(origin);
  }

  // Hook: whether dest may become the link's "to" end.
  protected boolean acceptDestination(Object link, Object dest)
  {
    return dest != null && dest != link && getEngine().getModel().contains(dest);
  }

  // Hook: whether the reconnect is recorded as an undoable command of its own.
  protected boolean isModelUndoRequired(IlvSDMModel model, Object obj)
  {
    return true;
  }

  private void reconnect(final Object target)
  {
    final IlvSDMModel model = getEngine().getModel();
    final Object link = mLink;
    final boolean movingFrom = mMovingFrom;
    final Object oldEnd = movingFrom ? model.getFrom(link) : model.getTo(link);
    if (target == oldEnd || !(movingFrom ? acceptSource(link, target) : acceptDestination(link, target)))
    {
      return;
    }
    if (!isModelUndoRequired(model, link))
    {
      setEnd(model, link, movingFrom, target);
      return;
    }
    Command command = new Command(COMMAND_ID, Command.NORMAL, "Reconnect")
    {
      public int doit()
      {
        setEnd(model, link, movingFrom, target);
        return OK;
      }

      public int undo()
      {
        setEnd(model, link, movingFrom, oldEnd);
        return OK;
      }
    };
    command.setContext(SDMDiagramContextUtil.getIdeContext(getManagerView()));
    try
    {
      CommandProcessor.getInstance().invoke(command);
    }
    catch (Exception e)
    {
      throw new IllegalStateException(e);
    }
  }

  private static void setEnd(IlvSDMModel model, Object link, boolean from, Object end)
  {
    if (from)
    {
      model.setFrom(link, end);
    }
    else
    {
      model.setTo(link, end);
    }
  }

  // Distance from the center of the end's graphic; an end with no graphic is infinitely far.
  private double distance(Object end, IlvPoint point)
  {
    IlvGraphic graphic = (end != null) ? getEngine().getGraphic(end, false) : null;
    if (graphic == null || point == null)
    {
      return Double.MAX_VALUE;
    }
    IlvRect box = graphic.boundingBox();
    return Math.hypot(box.x + box.width / 2 - point.x, box.y + box.height / 2 - point.y);
  }

  private static final int COMMAND_ID =
    Ide.findOrCreateCmdID("oracle.diagram.sdm.interaction.SDMLinkReconnectInteractor.Reconnect");

  private final SDMSelectInteractor mSelectInteractor;
  private boolean mAdvancedFeedbackMode = true;
  private Object mLink;
  // Which end moves: "from" when the press was nearer the source.
  private boolean mMovingFrom;
}

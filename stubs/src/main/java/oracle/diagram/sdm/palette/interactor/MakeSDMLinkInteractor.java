// Stand-in for the host's make-link interactor: press on a valid source, release (or click) on a valid destination, and a link of the palette item's tag joins them.
package oracle.diagram.sdm.palette.interactor;

import ilog.views.IlvGraphic;
import ilog.views.IlvManagerView;
import ilog.views.IlvManagerViewInteractor;
import ilog.views.IlvPoint;
import ilog.views.sdm.IlvSDMEngine;
import ilog.views.sdm.IlvSDMModel;

import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

import oracle.diagram.core.context.DiagramContext;
import oracle.diagram.framework.interaction.InPlaceEditPlugin;
import oracle.diagram.framework.palette.PaletteTask;
import oracle.diagram.framework.readonly.DiagramReadOnlyPlugin;
import oracle.diagram.framework.readonly.ModificationContext;
import oracle.diagram.sdm.context.SDMDiagramContextUtil;
import oracle.diagram.sdm.interaction.SDMInPlaceEditContext;
import oracle.ide.Ide;
import oracle.ide.controller.Command;
import oracle.ide.controller.CommandProcessor;

public class MakeSDMLinkInteractor
  extends IlvManagerViewInteractor
{
  public MakeSDMLinkInteractor(PaletteTask paletteTask)
  {
    mPaletteTask = paletteTask;
  }

  public PaletteTask getPaletteTask()
  {
    return mPaletteTask;
  }

  public IlvSDMEngine getEngine()
  {
    return SDMDiagramContextUtil.getSDMEngine(mPaletteTask.getDiagramContext());
  }

  // The tag of the links made: the palette item's "tag" data, or else its name.
  public String getTag()
  {
    Object tag = mPaletteTask.getPaletteItem().getData(MakeSDMNodeInteractor.TAG_KEY);
    return (tag != null) ? tag.toString() : mPaletteTask.getPaletteItem().getName();
  }

  public void setAutoEditLabel(boolean autoEditLabel)
  {
    mAutoEditLabel = autoEditLabel;
  }

  // A graphic an engine made for a model object.
  public boolean isValidSource(IlvGraphic graphic)
  {
    return graphic != null && getEngine().getObject(graphic) != null;
  }

  public boolean isValidDestination(IlvGraphic source, IlvGraphic graphic)
  {
    return graphic != null && getEngine().getObject(graphic) != null;
  }

  // Hook: whether adding the link is recorded as an undoable command of its own.
  protected boolean requiresModelUndo()
  {
    return true;
  }

  // Hook: the name of that command.
  protected String getUndoName()
  {
    return mPaletteTask.getPaletteItem().getName();
  }

  /**
   * The first press picks the source (a press elsewhere gives up); a release on another graphic,
   * or a later press, picks the destination and ends the task.
   */
  protected void processMouseEvent(MouseEvent event)
  {
    if (event.getID() != MouseEvent.MOUSE_PRESSED && event.getID() != MouseEvent.MOUSE_RELEASED)
    {
      return;
    }
    event.consume();
    IlvManagerView view = getManagerView();
    IlvGraphic graphic = view.getManager().getObject(new IlvPoint(event.getX(), event.getY()), view);
    if (event.getID() == MouseEvent.MOUSE_PRESSED)
    {
      if (!SwingUtilities.isLeftMouseButton(event))
      {
        finish(null);
      }
      else if (mSource == null)
      {
        if (isValidSource(graphic))
        {
          mSource = graphic;
        }
        else
        {
          finish(null);
        }
      }
      else
      {
        complete(graphic);
      }
    }
    else if (mSource != null && graphic != mSource)
    {
      complete(graphic);
    }
  }

  protected void processKeyEvent(KeyEvent event)
  {
    if (event.getID() == KeyEvent.KEY_PRESSED && event.getKeyCode() == KeyEvent.VK_ESCAPE)
    {
      finish(null);
    }
  }

  private void complete(IlvGraphic destination)
  {
    DiagramContext diagramContext = mPaletteTask.getDiagramContext();
    DiagramReadOnlyPlugin readOnlyPlugin = diagramContext.getPlugin(DiagramReadOnlyPlugin.class);
    if (!isValidDestination(mSource, destination) ||
        (readOnlyPlugin != null &&
         !readOnlyPlugin.checkWritable(ModificationContext.OperationCode.Create,
                                       new ModificationContext(diagramContext))))
    {
      finish(null);
      return;
    }
    final IlvSDMEngine engine = getEngine();
    final IlvSDMModel model = engine.getModel();
    final Object link = model.createLink(getTag());
    model.setFrom(link, engine.getObject(mSource));
    model.setTo(link, engine.getObject(destination));
    Command command = new Command(COMMAND_ID, Command.NORMAL, getUndoName())
    {
      public int doit()
      {
        model.addObject(link, null, null);
        return OK;
      }

      public int undo()
      {
        model.removeObject(link);
        return OK;
      }
    };
    try
    {
      if (requiresModelUndo())
      {
        command.setContext(SDMDiagramContextUtil.getIdeContext(getManagerView()));
        CommandProcessor.getInstance().invoke(command);
      }
      else
      {
        command.doit();
      }
    }
    catch (Exception e)
    {
      throw new IllegalStateException(e);
    }
    engine.deselectAllObjects();
    engine.setSelected(link, true);
    finish(link);
  }

  // Pops this interactor, ends the task and, if asked, edits the new link's label.
  private void finish(Object made)
  {
    mSource = null;
    IlvManagerView view = getManagerView();
    if (view != null && view.getInteractor() == this)
    {
      view.popInteractor();
    }
    mPaletteTask.finish();
    IlvGraphic graphic = (made != null) ? getEngine().getGraphic(made, false) : null;
    InPlaceEditPlugin editPlugin = mPaletteTask.getDiagramContext().getPlugin(InPlaceEditPlugin.class);
    if (mAutoEditLabel && graphic != null && editPlugin != null && view != null)
    {
      editPlugin.startInPlaceEdit(new SDMInPlaceEditContext(view, graphic));
    }
  }

  private static final int COMMAND_ID =
    Ide.findOrCreateCmdID("oracle.diagram.sdm.palette.interactor.MakeSDMLinkInteractor");

  private final PaletteTask mPaletteTask;
  private boolean mAutoEditLabel = false;
  private IlvGraphic mSource;
}

// Stand-in for the host's make-node interactor: a click on the view adds a node of the palette item's tag there (undoably if asked), selects it and may edit its label.
package oracle.diagram.sdm.palette.interactor;

import ilog.views.IlvGraphic;
import ilog.views.IlvManagerView;
import ilog.views.IlvManagerViewInteractor;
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

public class MakeSDMNodeInteractor
  extends IlvManagerViewInteractor
{
  public MakeSDMNodeInteractor(PaletteTask paletteTask)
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

  // The tag of the nodes made: the palette item's "tag" data, or else its name.
  public String getTag()
  {
    Object tag = mPaletteTask.getPaletteItem().getData(TAG_KEY);
    return (tag != null) ? tag.toString() : mPaletteTask.getPaletteItem().getName();
  }

  // When on, the label of the new node is edited in place once it is made.
  public void setAutoEditLabel(boolean autoEditLabel)
  {
    mAutoEditLabel = autoEditLabel;
  }

  // Hook: whether adding the node is recorded as an undoable command of its own.
  protected boolean requiresModelUndo()
  {
    return true;
  }

  // Hook: the name of that command.
  protected String getUndoName()
  {
    return mPaletteTask.getPaletteItem().getName();
  }

  protected void processMouseEvent(MouseEvent event)
  {
    if (event.getID() == MouseEvent.MOUSE_PRESSED)
    {
      event.consume();
      if (SwingUtilities.isLeftMouseButton(event))
      {
        makeNode(event.getX(), event.getY());
      }
      else
      {
        finish(null);
      }
    }
  }

  // Escape gives up.
  protected void processKeyEvent(KeyEvent event)
  {
    if (event.getID() == KeyEvent.KEY_PRESSED && event.getKeyCode() == KeyEvent.VK_ESCAPE)
    {
      finish(null);
    }
  }

  /**
   * Adds a node with its top-left corner at the view point (x, y), unless the diagram's read-only
   * plugin refuses the Create, then finishes the task.
   */
  void makeNode(final float x, final float y)
  {
    DiagramContext diagramContext = mPaletteTask.getDiagramContext();
    DiagramReadOnlyPlugin readOnlyPlugin = diagramContext.getPlugin(DiagramReadOnlyPlugin.class);
    if (readOnlyPlugin != null &&
        !readOnlyPlugin.checkWritable(ModificationContext.OperationCode.Create,
                                      new ModificationContext(diagramContext)))
    {
      finish(null);
      return;
    }
    final IlvSDMEngine engine = getEngine();
    final IlvSDMModel model = engine.getModel();
    final IlvManagerView view = getManagerView();
    final Object node = model.createNode(getTag());
    Command command = new Command(COMMAND_ID, Command.NORMAL, getUndoName())
    {
      public int doit()
      {
        model.addObject(node, null, null);
        engine.moveObject(node, view, x, y, true, IlvSDMEngine.LEFT | IlvSDMEngine.TOP, true);
        return OK;
      }

      public int undo()
      {
        model.removeObject(node);
        return OK;
      }
    };
    try
    {
      if (requiresModelUndo())
      {
        command.setContext(SDMDiagramContextUtil.getIdeContext(view));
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
    engine.setSelected(node, true);
    finish(node);
  }

  // Pops this interactor, ends the task and, if asked, edits the new object's label.
  void finish(Object made)
  {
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

  // The palette item data that names the tag of what the item makes.
  public static final String TAG_KEY = "tag";

  private static final int COMMAND_ID =
    Ide.findOrCreateCmdID("oracle.diagram.sdm.palette.interactor.MakeSDMNodeInteractor");

  private final PaletteTask mPaletteTask;
  private boolean mAutoEditLabel = false;
}

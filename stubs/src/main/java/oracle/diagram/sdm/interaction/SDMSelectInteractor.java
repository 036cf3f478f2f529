// Stand-in for the host's SDM select interactor: selects model objects by click, moves the selected nodes by drag (undoably), edits on double click or F2, and hands a press on a selected link to the reconnect interactor.
package oracle.diagram.sdm.interaction;

import ilog.views.IlvGraphic;
import ilog.views.IlvManager;
import ilog.views.IlvManagerViewInteractor;
import ilog.views.IlvPoint;
import ilog.views.IlvRect;
import ilog.views.sdm.IlvSDMEngine;

import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import javax.swing.SwingUtilities;

import oracle.diagram.core.context.DiagramContext;
import oracle.diagram.framework.interaction.InPlaceEditPlugin;
import oracle.diagram.framework.readonly.DiagramReadOnlyPlugin;
import oracle.diagram.framework.readonly.ModificationContext;
import oracle.diagram.sdm.context.SDMDiagramContextUtil;
import oracle.ide.Ide;
import oracle.ide.controller.Command;
import oracle.ide.controller.CommandProcessor;

public class SDMSelectInteractor
  extends IlvManagerViewInteractor
{
  public SDMSelectInteractor()
  {
  }

  public IlvSDMEngine getEngine()
  {
    return SDMDiagramContextUtil.getSDMEngine(getManagerView());
  }

  public DiagramContext getDiagramContext()
  {
    return DiagramContext.getDiagramContext(getManagerView());
  }

  public void selectObject(IlvGraphic objectGraphic)
  {
    IlvSDMEngine engine = getEngine();
    engine.setSelected(engine.getObject(objectGraphic), true);
  }

  public void setDragAllowed(boolean dragAllowed)
  {
    mDragAllowed = dragAllowed;
  }

  public void setEditionAllowed(boolean editionAllowed)
  {
    mEditionAllowed = editionAllowed;
  }

  public void setMoveAllowed(boolean moveAllowed)
  {
    mMoveAllowed = moveAllowed;
  }

  // When on, Shift or Ctrl click adds an object to the selection or takes it out.
  public void setMultipleSelectionMode(boolean multipleSelectionMode)
  {
    mMultipleSelectionMode = multipleSelectionMode;
  }

  // The view gives each graphic's own interactor the events first; kept for the callers that ask.
  public void setObjectInteractorEnabled(boolean objectInteractorEnabled)
  {
    mObjectInteractorEnabled = objectInteractorEnabled;
  }

  // Dragged nodes always move opaquely here; kept for the callers that ask.
  public void setOpaqueMove(boolean opaqueMove)
  {
    mOpaqueMove = opaqueMove;
  }

  public void setXORGhost(boolean xorGhost)
  {
    mXORGhost = xorGhost;
  }

  protected void processMouseEvent(MouseEvent event)
  {
    switch (event.getID())
    {
      case MouseEvent.MOUSE_PRESSED:
        mousePressed(event,
                     mMultipleSelectionMode && (event.isShiftDown() || event.isControlDown()),
                     SwingUtilities.isLeftMouseButton(event));
        break;
      case MouseEvent.MOUSE_RELEASED:
        endMove();
        break;
      case MouseEvent.MOUSE_CLICKED:
        IlvGraphic graphic = graphicAt(event);
        if (event.getClickCount() == 2 && mEditionAllowed && graphic != null &&
            SwingUtilities.isLeftMouseButton(event))
        {
          performEdit(getManager(), graphic, null);
        }
        break;
      case MouseEvent.MOUSE_EXITED:
        mouseExited(event);
        break;
      default:
        break;
    }
  }

  // Moves the selected nodes along with the mouse.
  protected void processMouseMotionEvent(MouseEvent event)
  {
    if (event.getID() != MouseEvent.MOUSE_DRAGGED || mMovePoint == null)
    {
      return;
    }
    IlvPoint point = managerPoint(event);
    float dx = point.x - mMovePoint.x;
    float dy = point.y - mMovePoint.y;
    mMovePoint = point;
    moveNodes(getEngine(), mMovedNodes, dx, dy);
    mMovedX += dx;
    mMovedY += dy;
  }

  // F2 or Enter edits the selection.
  protected void processKeyEvent(KeyEvent event)
  {
    if (event.getID() == KeyEvent.KEY_PRESSED && mEditionAllowed &&
        (event.getKeyCode() == KeyEvent.VK_F2 || event.getKeyCode() == KeyEvent.VK_ENTER) &&
        performKeyboardEdit())
    {
      event.consume();
    }
  }

  /**
   * A press on nothing clears the selection (unless multiSelect); with multiSelect it toggles the
   * object; a press on a selected link starts reconnecting it; otherwise the object becomes the
   * selection and, with the primary button, a move of the selected nodes starts.
   */
  protected void mousePressed(MouseEvent event, boolean multiSelect, boolean primaryButton)
  {
    IlvSDMEngine engine = getEngine();
    if (engine == null)
    {
      return;
    }
    IlvGraphic graphic = graphicAt(event);
    Object object = (graphic != null) ? engine.getObject(graphic) : null;
    if (object == null)
    {
      if (!multiSelect)
      {
        engine.deselectAllObjects();
      }
      return;
    }
    if (multiSelect)
    {
      if (engine.isSelected(object))
      {
        engine.setSelected(object, false);
      }
      else
      {
        selectObject(graphic);
      }
      return;
    }
    if (primaryButton && mMoveAllowed && engine.isSelected(object) && engine.getModel().isLink(object))
    {
      mPressedObject = object;
      mPressedPoint = managerPoint(event);
      getManagerView().pushInteractor(getLinkReconnectInteractor());
      return;
    }
    if (!engine.isSelected(object))
    {
      engine.deselectAllObjects();
      selectObject(graphic);
    }
    if (primaryButton && mDragAllowed && mMoveAllowed && engine.isSelected(object) && isWritable(ModificationContext.OperationCode.Move))
    {
      mMovePoint = managerPoint(event);
      mMovedX = 0;
      mMovedY = 0;
      mMovedNodes.clear();
      Enumeration selected = engine.getSelectedObjects();
      while (selected.hasMoreElements())
      {
        Object selectedObject = selected.nextElement();
        if (!engine.getModel().isLink(selectedObject))
        {
          mMovedNodes.add(selectedObject);
        }
      }
    }
  }

  // Hook: the mouse left the view; the base keeps no hover state.
  protected void mouseExited(MouseEvent event)
  {
  }

  // Edits the graphic in place through the diagram's in-place edit plugin.
  protected boolean performEdit(IlvManager manager, IlvGraphic objectGraphic, IlvGraphic subobjectGraphic)
  {
    DiagramContext diagramContext = getDiagramContext();
    InPlaceEditPlugin plugin =
      (diagramContext != null) ? diagramContext.getPlugin(InPlaceEditPlugin.class) : null;
    return plugin != null &&
      plugin.startInPlaceEdit(new SDMInPlaceEditContext(getManagerView(), objectGraphic));
  }

  // Edits the first selected object.
  protected boolean performKeyboardEdit()
  {
    IlvSDMEngine engine = getEngine();
    Enumeration selected = (engine != null) ? engine.getSelectedObjects() : null;
    if (selected == null || !selected.hasMoreElements())
    {
      return false;
    }
    IlvGraphic graphic = engine.getGraphic(selected.nextElement(), false);
    return graphic != null && performEdit(getManager(), graphic, null);
  }

  // Hook: the interactor pushed to reconnect a selected link.
  protected IlvManagerViewInteractor getLinkReconnectInteractor()
  {
    return new SDMLinkReconnectInteractor(this);
  }

  // The link and manager point of the press that started a reconnect.
  Object getPressedObject()
  {
    return mPressedObject;
  }

  IlvPoint getPressedPoint()
  {
    return mPressedPoint;
  }

  // A finished move becomes one undoable command.
  private void endMove()
  {
    if (mMovePoint == null)
    {
      return;
    }
    mMovePoint = null;
    if (mMovedX == 0 && mMovedY == 0)
    {
      return;
    }
    final IlvSDMEngine engine = getEngine();
    final List<Object> nodes = new ArrayList<Object>(mMovedNodes);
    final float dx = mMovedX;
    final float dy = mMovedY;
    Command command = new Command(MOVE_COMMAND_ID, Command.NORMAL, "Move")
    {
      // The drag already moved the nodes.
      public int doit()
      {
        return OK;
      }

      public int undo()
      {
        moveNodes(engine, nodes, -dx, -dy);
        return OK;
      }

      public int redo()
      {
        moveNodes(engine, nodes, dx, dy);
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

  private static void moveNodes(IlvSDMEngine engine, List<Object> nodes, float dx, float dy)
  {
    for (Object node : nodes)
    {
      IlvGraphic graphic = engine.getGraphic(node, false);
      if (graphic != null)
      {
        IlvRect box = graphic.boundingBox();
        engine.moveObject(node, null, box.x + dx, box.y + dy, false, IlvSDMEngine.LEFT | IlvSDMEngine.TOP, true);
      }
    }
  }

  private boolean isWritable(ModificationContext.OperationCode operation)
  {
    DiagramContext diagramContext = getDiagramContext();
    DiagramReadOnlyPlugin plugin =
      (diagramContext != null) ? diagramContext.getPlugin(DiagramReadOnlyPlugin.class) : null;
    return plugin == null || plugin.checkWritable(operation, new ModificationContext(diagramContext));
  }

  private IlvGraphic graphicAt(MouseEvent event)
  {
    IlvManager manager = getManager();
    return (manager != null) ? manager.getObject(new IlvPoint(event.getX(), event.getY()), getManagerView()) : null;
  }

  private IlvPoint managerPoint(MouseEvent event)
  {
    IlvPoint point = new IlvPoint(event.getX(), event.getY());
    getTransformer().inverse(point);
    return point;
  }

  private static final int MOVE_COMMAND_ID =
    Ide.findOrCreateCmdID("oracle.diagram.sdm.interaction.SDMSelectInteractor.Move");

  private boolean mDragAllowed = true;
  private boolean mEditionAllowed = true;
  private boolean mMoveAllowed = true;
  private boolean mMultipleSelectionMode = true;
  private boolean mObjectInteractorEnabled = true;
  private boolean mOpaqueMove = false;
  private boolean mXORGhost = false;

  // The move under way: last mouse point (manager coordinates), the nodes and how far they went.
  private IlvPoint mMovePoint;
  private final List<Object> mMovedNodes = new ArrayList<Object>();
  private float mMovedX;
  private float mMovedY;

  private Object mPressedObject;
  private IlvPoint mPressedPoint;
}

// Stand-in for the host's SDM label editor: a text field (or area) over a graphic's label that stores the text as the object's "label" property.
package oracle.diagram.sdm.interaction;

import ilog.views.IlvGraphic;
import ilog.views.IlvLabelInterface;
import ilog.views.IlvManagerView;
import ilog.views.IlvRect;
import ilog.views.graphic.composite.IlvCompositeGraphic;
import ilog.views.sdm.IlvSDMEngine;
import ilog.views.sdm.IlvSDMModel;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.text.JTextComponent;

import oracle.diagram.framework.interaction.InPlaceEditor;
import oracle.diagram.sdm.context.SDMDiagramContextUtil;
import oracle.diagram.sdm.undo.SDMSetPropertyCommand;
import oracle.ide.controller.Command;
import oracle.ide.controller.CommandProcessor;

public class SDMLabelInPlaceEditor
  implements InPlaceEditor
{
  public SDMLabelInPlaceEditor(SDMEditInteractor editInteractor, SDMInPlaceEditContext context)
  {
    mEditInteractor = editInteractor;
    mContext = context;
  }

  public SDMEditInteractor getEditInteractor()
  {
    return mEditInteractor;
  }

  public SDMInPlaceEditContext getContext()
  {
    return mContext;
  }

  public IlvSDMEngine getSDMEngine()
  {
    return mContext.getSDMEngine();
  }

  /**
   * Adds the text component over the label (the whole graphic when it has none): Enter commits
   * (Ctrl+Enter when multiline), Escape cancels, leaving the field commits.
   */
  public void startEditing()
  {
    IlvGraphic graphic = mContext.getGraphic();
    IlvManagerView view = mContext.getManagerView();
    Object object = mContext.getObject();
    Object label = (object != null) ? getSDMEngine().getModel().getObjectProperty(object, LABEL_PROPERTY) : null;
    String text = (label != null) ? label.toString() : "";

    final boolean multiline = supportMultiline(graphic);
    mTextComponent = multiline ? new JTextArea(text) : new JTextField(text);
    IlvLabelInterface labelled = labelledGraphic(graphic);
    IlvRect box = (labelled != null) ? labelled.getLabelBBox(view.getTransformer()) : null;
    if (box == null || box.width <= 0)
    {
      box = graphic.boundingBox(view.getTransformer());
    }
    int height = Math.max((int)box.height, mTextComponent.getPreferredSize().height) + (multiline ? 30 : 0);
    int width = Math.max((int)box.width, MIN_WIDTH);
    mTextComponent.setBounds((int)(box.x + box.width / 2) - width / 2, (int)box.y, width, height);
    mTextComponent.selectAll();
    mTextComponent.addKeyListener(new KeyAdapter()
    {
      public void keyPressed(KeyEvent e)
      {
        if (e.getKeyCode() == KeyEvent.VK_ESCAPE)
        {
          stopEditing(false);
        }
        else if (e.getKeyCode() == KeyEvent.VK_ENTER && (!multiline || e.isControlDown()))
        {
          e.consume();
          stopEditing(true);
        }
      }
    });
    mTextComponent.addFocusListener(new FocusAdapter()
    {
      public void focusLost(FocusEvent e)
      {
        stopEditing(true);
      }
    });
    mEditing = true;
    view.add(mTextComponent);
    view.repaint();
    mTextComponent.requestFocusInWindow();
  }

  public void stopEditing(boolean commit)
  {
    if (!mEditing)
    {
      return;
    }
    mEditing = false;
    IlvManagerView view = mContext.getManagerView();
    view.remove(mTextComponent);
    view.repaint();
    if (commit)
    {
      setObjectLabel(mContext.getGraphic(), mTextComponent.getText());
    }
    mEditInteractor.editingStopped(this);
  }

  public boolean isEditing()
  {
    return mEditing;
  }

  // Plain labels take one line.
  public boolean supportMultiline(IlvGraphic graphic)
  {
    return false;
  }

  /**
   * Stores the label as the object's "label" property, as an undoable command when
   * isModelUndoRequired says so. False when the graphic stands for no model object.
   */
  protected boolean setObjectLabel(IlvGraphic graphic, String label)
  {
    IlvSDMEngine engine = getSDMEngine();
    Object object = (engine != null) ? engine.getObject(graphic) : null;
    if (object == null)
    {
      return false;
    }
    IlvSDMModel model = engine.getModel();
    Object oldLabel = model.getObjectProperty(object, LABEL_PROPERTY);
    if (label.equals(oldLabel))
    {
      return true;
    }
    if (!isModelUndoRequired(model, object))
    {
      model.setObjectProperty(object, LABEL_PROPERTY, label);
      return true;
    }
    Command command = new SDMSetPropertyCommand(model, object, LABEL_PROPERTY, oldLabel, label);
    command.setContext(SDMDiagramContextUtil.getIdeContext(mContext.getManagerView()));
    try
    {
      CommandProcessor.getInstance().invoke(command);
    }
    catch (Exception e)
    {
      return false;
    }
    return true;
  }

  // Hook: whether the label change is recorded as an undoable command of its own.
  protected boolean isModelUndoRequired(IlvSDMModel model, Object object)
  {
    return true;
  }

  // The graphic that shows the label: the graphic itself or the first child of a composite.
  private static IlvLabelInterface labelledGraphic(IlvGraphic graphic)
  {
    if (graphic instanceof IlvLabelInterface)
    {
      return (IlvLabelInterface)graphic;
    }
    if (graphic instanceof IlvCompositeGraphic && ((IlvCompositeGraphic)graphic).getChildrenCount() > 0 &&
        ((IlvCompositeGraphic)graphic).getChildren(0) instanceof IlvLabelInterface)
    {
      return (IlvLabelInterface)((IlvCompositeGraphic)graphic).getChildren(0);
    }
    return null;
  }

  private static final String LABEL_PROPERTY = "label";
  private static final int MIN_WIDTH = 80;

  private final SDMEditInteractor mEditInteractor;
  private final SDMInPlaceEditContext mContext;
  private JTextComponent mTextComponent;
  private boolean mEditing;
}

// Stand-in for the host's SDM edit interactor: while pushed on a view it runs an in-place editor, again on a reinvoke context, then pops itself.
package oracle.diagram.sdm.interaction;

import ilog.views.IlvManagerView;
import ilog.views.IlvManagerViewInteractor;

import java.awt.event.MouseEvent;

import oracle.diagram.framework.interaction.InPlaceEditContext;
import oracle.diagram.framework.interaction.InPlaceEditor;

public class SDMEditInteractor
  extends IlvManagerViewInteractor
{
  public SDMEditInteractor(SDMInPlaceEditContext initialContext)
  {
    mInitialContext = initialContext;
  }

  // Set while an edit is being refused: editing starts again on this context once it stops.
  public void setReinvokeContext(SDMInPlaceEditContext context)
  {
    mReinvokeContext = context;
  }

  // Hook: the editor for the context.
  protected InPlaceEditor createInplaceEditor(InPlaceEditContext inPlaceEditContext)
  {
    return new SDMLabelInPlaceEditor(this, (SDMInPlaceEditContext)inPlaceEditContext);
  }

  // Called by the editor once it has stopped.
  public void editingStopped(InPlaceEditor editor)
  {
    if (editor != mEditor)
    {
      return;
    }
    mEditor = null;
    SDMInPlaceEditContext reinvokeContext = mReinvokeContext;
    mReinvokeContext = null;
    IlvManagerView view = getManagerView();
    if (reinvokeContext != null && view != null)
    {
      edit(reinvokeContext);
    }
    else if (view != null && view.getInteractor() == this)
    {
      view.popInteractor();
    }
  }

  // Editing starts as soon as the interactor is pushed.
  protected void attach(IlvManagerView view)
  {
    super.attach(view);
    edit(mInitialContext);
  }

  // Popped from outside: the edit is dropped.
  protected void detach()
  {
    InPlaceEditor editor = mEditor;
    mEditor = null;
    mReinvokeContext = null;
    if (editor != null && editor.isEditing())
    {
      editor.stopEditing(false);
    }
    super.detach();
  }

  // A click on the view, outside the editor, commits the edit.
  protected void processMouseEvent(MouseEvent event)
  {
    if (event.getID() == MouseEvent.MOUSE_PRESSED && mEditor != null && mEditor.isEditing())
    {
      mEditor.stopEditing(true);
      event.consume();
    }
  }

  private void edit(SDMInPlaceEditContext context)
  {
    mEditor = createInplaceEditor(context);
    mEditor.startEditing();
  }

  private final SDMInPlaceEditContext mInitialContext;
  private SDMInPlaceEditContext mReinvokeContext;
  private InPlaceEditor mEditor;
}

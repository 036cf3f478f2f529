// Stand-in for the host's action context: holds the view, node, project and event.
package oracle.ide;

import java.util.EventObject;

import oracle.ide.editor.Editor;
import oracle.ide.editor.EditorManager;
import oracle.ide.model.Node;
import oracle.ide.model.Project;
import oracle.ide.view.View;

public class Context
{
  public Context()
  {
  }

  public Context(Node node)
  {
    mNode = node;
  }

  public Context(View view)
  {
    mView = view;
  }

  public Context(Context context)
  {
    if (context != null)
    {
      mView = context.mView;
      mNode = context.mNode;
      mProject = context.mProject;
      mEvent = context.mEvent;
    }
  }

  // A context of what the host has active: the current editor and the active project.
  public static Context newIdeContext()
  {
    Editor editor = EditorManager.getEditorManager().getCurrentEditor();
    Context context = (editor != null) ? new Context(editor.getContext()) : new Context();
    if (context.getProject() == null)
    {
      context.setProject(Ide.getActiveProject());
    }
    return context;
  }

  public static Context newIdeContext(Node node)
  {
    Context context = newIdeContext();
    context.setNode(node);
    return context;
  }

  public View getView()
  {
    return mView;
  }

  public void setView(View view)
  {
    mView = view;
  }

  public Node getNode()
  {
    return mNode;
  }

  public void setNode(Node node)
  {
    mNode = node;
  }

  public Project getProject()
  {
    return mProject;
  }

  public void setProject(Project project)
  {
    mProject = project;
  }

  public EventObject getEvent()
  {
    return mEvent;
  }

  public void setEvent(EventObject event)
  {
    mEvent = event;
  }

  private View mView;
  private Node mNode;
  private Project mProject;
  private EventObject mEvent;
}

// Stand-in for the host's base action handler: finds the diagram view, context and plugins of an IDE context.
package oracle.diagram.framework.action.handler;

import oracle.diagram.core.context.DiagramContext;
import oracle.diagram.core.context.DiagramView;
import oracle.diagram.core.plugin.Plugin;
import oracle.ide.Context;
import oracle.ide.view.View;

public abstract class AbstractHandler
{
  public AbstractHandler()
  {
  }

  // The context's view when it shows a diagram, else null.
  protected DiagramView getDiagramView(Context context)
  {
    if (context == null)
    {
      return null;
    }
    View view = context.getView();
    return ((Object)view instanceof DiagramView) ? (DiagramView)(Object)view : null;
  }

  // The diagram context bound to the active manager view of the context's diagram view.
  protected DiagramContext getDiagramContext(Context context)
  {
    DiagramView diagramView = getDiagramView(context);
    if (diagramView == null)
    {
      return null;
    }
    return DiagramContext.getDiagramContext(diagramView.getActiveManagerView());
  }

  protected <T extends Plugin> T getPlugin(Context context, Class<T> type)
  {
    DiagramContext diagramContext = getDiagramContext(context);
    return (diagramContext == null) ? null : diagramContext.getPlugin(type);
  }
}

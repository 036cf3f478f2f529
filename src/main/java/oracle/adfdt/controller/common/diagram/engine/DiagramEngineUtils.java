package oracle.adfdt.controller.common.diagram.engine;

import ilog.views.IlvManagerView;
import ilog.views.sdm.IlvSDMEngine;

import java.util.Enumeration;

import oracle.diagram.core.context.DiagramContext;
import oracle.diagram.core.context.IdeContextPlugin;
import oracle.ide.Context;

/**
 * Utility methods for {@link DiagramEngine}.
 */
public final class DiagramEngineUtils
{
  private DiagramEngineUtils()
  {
    // Utility class.
  }

  /**
   * Gets the context for a particular diagram engine.
   * <p>
   * Uses the context of the first view of the engine's grapher that has a diagram context, otherwise
   * returns a new IDE context.
   */
  public static Context getContext(
    IlvSDMEngine diagramEngine)
  {
    // The first view that has a diagram context decides the result. Its plugin is used without a
    // null check, so that context must hold an IdeContextPlugin.
    Enumeration views = diagramEngine.getGrapher().getViews();
    while (views.hasMoreElements())
    {
      IlvManagerView managerView = (IlvManagerView)views.nextElement();
      DiagramContext diagramContext = DiagramContext.getDiagramContext(managerView);
      if (diagramContext != null)
      {
        IdeContextPlugin ideContextPlugin = (IdeContextPlugin)diagramContext.getPlugin(IdeContextPlugin.class);
        return ideContextPlugin.getContext();
      }
    }
    // With no such view, a new IDE context is returned, tied to no view.
    return Context.newIdeContext();
  }
}

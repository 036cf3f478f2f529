// Stand-in for the host's SDM diagram context helper: finds the SDM engine and IDE context behind a diagram context or manager view.
package oracle.diagram.sdm.context;

import ilog.views.IlvManagerView;
import ilog.views.sdm.IlvSDMEngine;

import oracle.diagram.core.context.DiagramContext;
import oracle.diagram.core.context.IdeContextPlugin;
import oracle.ide.Context;

public final class SDMDiagramContextUtil
{
  private SDMDiagramContextUtil()
  {
  }

  // The engine whose grapher the context's manager view shows; null without a view.
  public static IlvSDMEngine getSDMEngine(DiagramContext diagramContext)
  {
    return (diagramContext != null) ? getSDMEngine(diagramContext.getManagerView()) : null;
  }

  // The engine whose grapher is the view's manager; null for a view of no engine.
  public static IlvSDMEngine getSDMEngine(IlvManagerView managerView)
  {
    return (managerView != null) ? IlvSDMEngine.getSDMEngine(managerView.getManager()) : null;
  }

  // The IDE context kept by the view's diagram context, so commands know the node they change.
  public static Context getIdeContext(IlvManagerView managerView)
  {
    DiagramContext diagramContext = DiagramContext.getDiagramContext(managerView);
    IdeContextPlugin plugin =
      (diagramContext != null) ? diagramContext.getPlugin(IdeContextPlugin.class) : null;
    return (plugin != null) ? plugin.getContext() : null;
  }
}

// Stand-in for the host's base read-only plugin: a read-only plugin that knows its diagram context.
package oracle.diagram.framework.readonly;

import oracle.diagram.core.context.DiagramContext;
import oracle.diagram.core.plugin.AbstractPlugin;

public abstract class AbstractDiagramReadOnlyPlugin
  extends AbstractPlugin
  implements DiagramReadOnlyPlugin
{
  public AbstractDiagramReadOnlyPlugin(DiagramContext diagramContext)
  {
    mDiagramContext = diagramContext;
  }

  public DiagramContext getDiagramContext()
  {
    return mDiagramContext;
  }

  private final DiagramContext mDiagramContext;
}

// Stand-in for the host's modification context: describes a change about to be made to a diagram, for read-only checks.
package oracle.diagram.framework.readonly;

import ilog.views.IlvGraphic;

import oracle.diagram.core.context.DiagramContext;

public class ModificationContext
{
  public enum OperationCode
  {
    Create,
    Edit,
    Move,
    Delete
  }

  public ModificationContext(DiagramContext diagramContext)
  {
    mDiagramContext = diagramContext;
  }

  // An Edit of one graphic.
  public static class EditContext
    extends ModificationContext
  {
    public EditContext(DiagramContext diagramContext, IlvGraphic graphic)
    {
      super(diagramContext);
      mGraphic = graphic;
    }

    public IlvGraphic getGraphic()
    {
      return mGraphic;
    }

    private final IlvGraphic mGraphic;
  }

  private final DiagramContext mDiagramContext;
}

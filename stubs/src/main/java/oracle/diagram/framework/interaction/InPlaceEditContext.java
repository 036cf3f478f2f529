// Stand-in for the host's in-place edit context: which graphic of which manager view is being edited.
package oracle.diagram.framework.interaction;

import ilog.views.IlvGraphic;
import ilog.views.IlvManagerView;

public class InPlaceEditContext
{
  public InPlaceEditContext(IlvManagerView managerView, IlvGraphic graphic)
  {
    mManagerView = managerView;
    mGraphic = graphic;
  }

  public IlvManagerView getManagerView()
  {
    return mManagerView;
  }

  public IlvGraphic getGraphic()
  {
    return mGraphic;
  }

  private final IlvManagerView mManagerView;
  private final IlvGraphic mGraphic;
}

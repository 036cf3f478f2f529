// Stand-in for the host's diagram context: plugins by type plus the manager view it is bound to.
package oracle.diagram.core.context;

import ilog.views.IlvManagerView;

import oracle.diagram.core.plugin.PluginManager;

public class DiagramContext
  extends PluginManager
{
  public DiagramContext()
  {
  }

  public DiagramContext(IlvManagerView managerView)
  {
    setManagerView(managerView);
  }

  // The context bound to the view by setManagerView, or null.
  public static DiagramContext getDiagramContext(IlvManagerView managerView)
  {
    if (managerView == null)
    {
      return null;
    }
    return (DiagramContext)managerView.getClientProperty(CLIENT_PROPERTY_KEY);
  }

  public IlvManagerView getManagerView()
  {
    return mManagerView;
  }

  // Binds the view both ways, so getDiagramContext(view) finds this context.
  public void setManagerView(IlvManagerView managerView)
  {
    if (mManagerView != null && mManagerView != managerView &&
        mManagerView.getClientProperty(CLIENT_PROPERTY_KEY) == this)
    {
      mManagerView.putClientProperty(CLIENT_PROPERTY_KEY, null);
    }
    mManagerView = managerView;
    if (managerView != null)
    {
      managerView.putClientProperty(CLIENT_PROPERTY_KEY, this);
    }
  }

  // Detaches all plugins and unbinds the view.
  public void dispose()
  {
    removeAllPlugins();
    setManagerView(null);
  }

  private static final Object CLIENT_PROPERTY_KEY = DiagramContext.class;

  private IlvManagerView mManagerView;
}

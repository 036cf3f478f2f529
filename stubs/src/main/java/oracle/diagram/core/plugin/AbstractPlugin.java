// Stand-in for the host's base diagram plugin: remembers the manager and type it is attached under.
package oracle.diagram.core.plugin;

public abstract class AbstractPlugin
  implements Plugin
{
  public AbstractPlugin()
  {
  }

  public void attach(PluginManager pluginManager, Class<? extends Plugin> managedType)
  {
    mPluginManager = pluginManager;
    mManagedType = managedType;
  }

  public void detach(PluginManager pluginManager, Class<? extends Plugin> managedType)
  {
    // Only forget the manager we were attached to.
    if (mPluginManager == pluginManager)
    {
      mPluginManager = null;
      mManagedType = null;
    }
  }

  public PluginManager getPluginManager()
  {
    return mPluginManager;
  }

  private PluginManager mPluginManager;
  private Class<? extends Plugin> mManagedType;
}

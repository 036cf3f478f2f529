// Stand-in for the host's plugin manager: holds one plugin per type and attaches/detaches them.
package oracle.diagram.core.plugin;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PluginManager
{
  public PluginManager()
  {
  }

  // Registers plugin under type; a plugin already held under that type is detached first.
  public <T extends Plugin> void addPlugin(Class<T> type, T plugin)
  {
    removePlugin(type);
    mPlugins.put(type, plugin);
    plugin.attach(this, type);
  }

  // The plugin held under exactly this type, or null when none was added.
  public <T extends Plugin> T getPlugin(Class<T> type)
  {
    return type.cast(mPlugins.get(type));
  }

  public <T extends Plugin> T removePlugin(Class<T> type)
  {
    Plugin plugin = mPlugins.remove(type);
    if (plugin != null)
    {
      plugin.detach(this, type);
    }
    return type.cast(plugin);
  }

  // Plugins in the order they were added.
  public Collection<Plugin> getPlugins()
  {
    return Collections.unmodifiableCollection(new ArrayList<Plugin>(mPlugins.values()));
  }

  // Detaches every plugin, latest first.
  public void removeAllPlugins()
  {
    List<Class<? extends Plugin>> types = new ArrayList<Class<? extends Plugin>>(mPlugins.keySet());
    Collections.reverse(types);
    for (Class<? extends Plugin> type : types)
    {
      removePlugin(type);
    }
  }

  private final Map<Class<? extends Plugin>, Plugin> mPlugins =
    new LinkedHashMap<Class<? extends Plugin>, Plugin>();
}

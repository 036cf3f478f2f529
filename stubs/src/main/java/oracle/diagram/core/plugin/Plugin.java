// Stand-in for the host's diagram plugin contract: a part that a plugin manager attaches and detaches by type.
package oracle.diagram.core.plugin;

public interface Plugin
{
  // Called by the manager when the plugin is registered under managedType.
  void attach(PluginManager pluginManager, Class<? extends Plugin> managedType);

  // Called by the manager when the plugin is removed or replaced.
  void detach(PluginManager pluginManager, Class<? extends Plugin> managedType);
}

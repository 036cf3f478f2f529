// Stand-in for the host's default inspector plugin: inspects what the diagram's IDE selection plugin offers.
package oracle.diagram.framework.inspector;

import oracle.diagram.core.plugin.AbstractPlugin;
import oracle.diagram.core.plugin.PluginManager;
import oracle.diagram.framework.selection.DiagramIdeSelectionPlugin;
import oracle.ide.Context;
import oracle.ide.model.Element;

public class DefaultInspectorPlugin
  extends AbstractPlugin
  implements InspectorPlugin
{
  public DefaultInspectorPlugin()
  {
  }

  // Asks the selection plugin registered beside this one; with none, nothing is inspected.
  public Element[] getInspectedElements(Context context)
  {
    PluginManager manager = getPluginManager();
    DiagramIdeSelectionPlugin selectionPlugin =
      (manager == null) ? null : manager.getPlugin(DiagramIdeSelectionPlugin.class);
    return (selectionPlugin == null) ? new Element[0] : selectionPlugin.getInspectorSelection();
  }
}

// Stand-in for the host's inspector plugin contract: gives the inspector the elements to show for a diagram selection.
package oracle.diagram.framework.inspector;

import oracle.diagram.core.plugin.Plugin;
import oracle.ide.Context;
import oracle.ide.model.Element;

public interface InspectorPlugin
  extends Plugin
{
  // The elements the property inspector shows for the selection of the given diagram.
  Element[] getInspectedElements(Context context);
}

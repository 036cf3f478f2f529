// Stand-in for the host's IDE selection plugin contract: turns the selected graphics into IDE elements.
package oracle.diagram.framework.selection;

import oracle.diagram.core.plugin.Plugin;
import oracle.ide.model.Element;

public interface DiagramIdeSelectionPlugin
  extends Plugin
{
  // Elements for the IDE context's selection.
  Element[] getSelection();

  // Elements for the property inspector.
  Element[] getInspectorSelection();
}

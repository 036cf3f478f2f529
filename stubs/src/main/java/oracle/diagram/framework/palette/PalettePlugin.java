// Stand-in for the host's palette plugin contract: receives the palette item the user picked for the diagram.
package oracle.diagram.framework.palette;

import oracle.diagram.core.plugin.Plugin;
import oracle.ide.palette2.PaletteItem;

public interface PalettePlugin
  extends Plugin
{
  // Starts a task for item; null when no handler takes items of its type.
  PaletteTask invokePaletteItem(PaletteItem item);
}

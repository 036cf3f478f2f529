// Stand-in for the host's modular palette plugin: hands each picked palette item to the handler registered for its type.
package oracle.diagram.framework.palette.modular;

import java.util.HashMap;
import java.util.Map;

import oracle.diagram.core.context.DiagramContext;
import oracle.diagram.core.plugin.AbstractPlugin;
import oracle.diagram.framework.palette.PaletteItemHandler;
import oracle.diagram.framework.palette.PalettePlugin;
import oracle.diagram.framework.palette.PaletteTask;
import oracle.ide.palette2.PaletteItem;

public class ModularPalettePlugin
  extends AbstractPlugin
  implements PalettePlugin
{
  public ModularPalettePlugin(DiagramContext context)
  {
    mDiagramContext = context;
  }

  public void registerPaletteItemTypeHandler(String itemType, PaletteItemHandler handler)
  {
    mHandlers.put(itemType, handler);
  }

  public PaletteTask invokePaletteItem(PaletteItem item)
  {
    PaletteItemHandler handler = mHandlers.get(item.getType());
    if (handler == null)
    {
      return null;
    }
    PaletteTask task = new PaletteTask(mDiagramContext, item);
    handler.handlePaletteTask(task);
    return task;
  }

  private final DiagramContext mDiagramContext;
  private final Map<String, PaletteItemHandler> mHandlers = new HashMap<String, PaletteItemHandler>();
}

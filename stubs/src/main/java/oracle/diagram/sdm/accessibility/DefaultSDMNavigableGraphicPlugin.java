// Stand-in for the host's SDM keyboard-navigation plugin: lets navigation select visible graphics and finds their engine.
package oracle.diagram.sdm.accessibility;

import ilog.views.IlvGraphic;
import ilog.views.sdm.IlvSDMEngine;

import oracle.diagram.core.plugin.AbstractPlugin;
import oracle.diagram.framework.accessibility.NavigableGraphicPlugin;

public class DefaultSDMNavigableGraphicPlugin
  extends AbstractPlugin
  implements NavigableGraphicPlugin
{
  public DefaultSDMNavigableGraphicPlugin()
  {
  }

  // Navigation may stop on any visible graphic; subclasses narrow this by model object.
  public boolean isSelectable(IlvGraphic graphic)
  {
    return graphic != null && graphic.isVisible();
  }

  // The engine that made the graphic, or null for a graphic of no engine.

  protected IlvSDMEngine getSDMEngine(IlvGraphic graphic)
  {
    return IlvSDMEngine.getSDMEngine(graphic);
  }
}

// Stand-in for the host's keyboard-navigation plugin contract: says which graphics keyboard navigation may select.
package oracle.diagram.framework.accessibility;

import ilog.views.IlvGraphic;

import oracle.diagram.core.plugin.Plugin;

public interface NavigableGraphicPlugin
  extends Plugin
{
  boolean isSelectable(IlvGraphic graphic);
}

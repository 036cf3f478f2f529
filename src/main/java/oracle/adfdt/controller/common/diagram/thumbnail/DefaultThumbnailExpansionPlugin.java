/*
 * Keeps a mouse-over tracker on the diagram's manager view for thumbnail expansion while the
 * plugin is attached. The constructor stores both contexts, attach builds the tracker from them,
 * and detach cleans the tracker and drops it.
 */
package oracle.adfdt.controller.common.diagram.thumbnail;

import ilog.views.IlvManagerView;

import oracle.diagram.core.context.DiagramContext;
import oracle.diagram.core.plugin.Plugin;
import oracle.diagram.core.plugin.PluginManager;
import oracle.ide.Context;

public class DefaultThumbnailExpansionPlugin extends AbstractThumbnailExpansionPlugin
{
  public DefaultThumbnailExpansionPlugin(Context context,
                                         DiagramContext diagramContext)
  {
    super();
    mContext = context;
    mDiagramContext = diagramContext;
  }

  public void attach(PluginManager pluginManager, 
                     Class<? extends Plugin> pluginType)
  {
    super.attach(pluginManager, pluginType);
    // The manager view is read at attach time, so the diagram context must already have one by
    // then.
    IlvManagerView mgrView = mDiagramContext.getManagerView();
    mMouseOverGraphicTracker = new ThumbnailExpansionMouseOverGraphicTracker(mContext,mgrView);
    
  }
  
  public void detach(PluginManager pluginManager, 
                     Class<? extends Plugin> pluginType)
  {
    // Detach expects attach to have run first, since only attach creates the tracker; clearing the
    // field lets a later attach build a fresh one.
    mMouseOverGraphicTracker.clean();
    mMouseOverGraphicTracker = null;
  }
  
  private Context mContext;
  private DiagramContext mDiagramContext;
  
  private ThumbnailExpansionMouseOverGraphicTracker mMouseOverGraphicTracker = null; 
}

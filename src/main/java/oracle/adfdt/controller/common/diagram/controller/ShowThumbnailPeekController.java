package oracle.adfdt.controller.common.diagram.controller;

import ilog.views.IlvPoint;

import java.awt.Point;

import oracle.adfdt.controller.common.diagram.editor.DiagramEditor;
import oracle.adfdt.controller.common.diagram.thumbnail.ThumbnailPeekPlugin;
import oracle.diagram.core.context.DiagramContext;
import oracle.ide.Context;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;

/**
 * ShowThumbnailPeekController controls the <b>SHOW_THUMBNAIL_PEEK</b> IdeAction.
 */
public class ShowThumbnailPeekController
  extends AbstractCommonHandler
  implements Controller
{
  /**
   * Handles the update event for the ideAction.
   */
  public boolean update(IdeAction ideAction, Context context)
  {
    // Always enabled, whether or not a diagram editor is present.
    ideAction.setEnabled(true);
    return true;
  }

  /**
   * Handles the event triggered by the ideAction.
   */
  public boolean handleEvent(IdeAction ideAction, Context context)
  {
    DiagramEditor diagramEditor = getDiagramEditor(context);
    if (diagramEditor != null)
    {
      DiagramContext diagramContext = getDiagramContext(context);
      // "point" is optional. When it is absent, the peek opens at the mouse position in the
      // manager view, and not at all while the mouse is outside that view.
      IlvPoint diagramPoint = (IlvPoint)ideAction.getValue(DiagramActions.ACTION_KEY_POINT);
      ThumbnailPeekPlugin plugin = (ThumbnailPeekPlugin) diagramContext.getPlugin(ThumbnailPeekPlugin.class);
      if(plugin != null)
      {
        if (diagramPoint == null)
        {
          // Any peek already showing is hidden before it is reopened at the mouse position.
          plugin.hideThumbnailPeek();
          Point mousePosition = diagramContext.getManagerView().getMousePosition();
          if (mousePosition != null)
            diagramPoint = new IlvPoint((float)mousePosition.getX(), (float)mousePosition.getY());
        }
        if (diagramPoint != null)
          plugin.showThumbnailPeek(diagramPoint);
      }
      // Cleared after every invocation, even when no peek plugin exists, so a later invocation
      // never reuses an old point.
      ideAction.putValue(DiagramActions.ACTION_KEY_POINT, null);
    }
    return true;
  }
}

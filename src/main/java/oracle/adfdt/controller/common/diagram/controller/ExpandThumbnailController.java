package oracle.adfdt.controller.common.diagram.controller;

import ilog.views.IlvManagerView;
import ilog.views.sdm.IlvSDMEngine;

import java.util.Enumeration;

import oracle.adfdt.controller.common.diagram.editor.DiagramEditor;
import oracle.adfdt.controller.common.diagram.thumbnail.ThumbnailExpansionUtils;
import oracle.diagram.sdm.context.SDMDiagramContextUtil;
import oracle.ide.Context;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;

/**
 * ExpandThumbnailController simulates a double-click on a Thumbnail Node, 
 * expanding it from a thumbnail to a fully expanded node 
 */
public class ExpandThumbnailController
  extends AbstractCommonHandler
  implements Controller
{
  /**
   * Handles the update event for the ideAction.
   */ 
  public boolean update(IdeAction ideAction, Context context)
  {
    // Always enabled, regardless of the selection or editor.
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
      IlvManagerView managerView = diagramEditor.getActiveManagerView();
      IlvSDMEngine sdmEngine = SDMDiagramContextUtil.getSDMEngine(managerView);
      Enumeration selectedObjects = sdmEngine.getSelectedObjects();
      // Only the first selected object is expanded, and any further selected objects are ignored.
      if (selectedObjects.hasMoreElements())
        ThumbnailExpansionUtils.expandThumbnail(context, sdmEngine, selectedObjects.nextElement());
    }
    // Returns true even when no diagram editor was found.
    return true;
  }
}

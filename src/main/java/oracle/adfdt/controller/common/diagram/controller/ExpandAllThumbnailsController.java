/*
 * Expands every thumbnail in the active diagram that can be expanded and is still collapsed.
 * update always enables the action. handleEvent scans the SDM model's objects and collects
 * DiagramNode instances that are expandable but not yet expanded. It passes the whole list to
 * ThumbnailExpansionUtils in one call, with a wait cursor shown for the duration.
 */
package oracle.adfdt.controller.common.diagram.controller;

import ilog.views.IlvManagerView;
import ilog.views.sdm.IlvSDMEngine;
import ilog.views.sdm.IlvSDMModel;

import java.util.Enumeration;
import java.util.LinkedList;
import java.util.List;

import oracle.adfdt.controller.common.diagram.editor.DiagramEditor;
import oracle.adfdt.controller.common.diagram.model.DiagramNode;
import oracle.adfdt.controller.common.diagram.thumbnail.ThumbnailExpansionUtils;
import oracle.diagram.sdm.context.SDMDiagramContextUtil;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;
import oracle.ide.controls.WaitCursor;

/**
 * ExpandAllThumbnailsController is a Controller that handles the 
 * <b>EXPAND_ALL_THUMBNAILS</b> IdeAction.
 */
public class ExpandAllThumbnailsController
  extends AbstractCommonHandler
  implements Controller
{
  /**
   * Handles the update event for the ideAction.
   */
  public boolean update(IdeAction ideAction, Context context)
  {
    // Enabled regardless of context, so the check for an editor happens only in handleEvent.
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
      WaitCursor waitCursor = Ide.getWaitCursor();
      waitCursor.show(0);

      // The finally block hides the wait cursor even if reading the model or expanding throws.
      try
      {
        IlvManagerView managerView = diagramEditor.getActiveManagerView();
        IlvSDMEngine sdmEngine = SDMDiagramContextUtil.getSDMEngine(managerView);
        IlvSDMModel sdmModel = sdmEngine.getModel();
        Enumeration modelEnum = sdmModel.getObjects();
        List expandableNodes = new LinkedList();
        while(modelEnum.hasMoreElements())
        {
          Object element = modelEnum.nextElement();
          // Model objects that are not DiagramNode instances are skipped.
          if(element instanceof DiagramNode)
          {
            DiagramNode node = (DiagramNode)element;
            if (node.isThumbnailExpandable())
            {
              // For example, with three nodes where one is not expandable and one is already
              // expanded, the list holds only the third.
              if (!node.isThumbnailExpanded())
              {
                expandableNodes.add(node);
              }
            }
          }
        }
        // Called even when the list is empty.
        ThumbnailExpansionUtils.expandThumbnails(context, sdmEngine, expandableNodes);
      }
      finally
      {
        waitCursor.hide();
      }
    }
    // Returns true even when there is no diagram editor, so the event is always reported as
    // handled.
    return true;
  }
}

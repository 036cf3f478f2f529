/*
 * Collapses every expanded thumbnail node in the active diagram as a single action. handleEvent
 * scans the SDM model for DiagramNode objects that are both thumbnail-expandable and expanded. It
 * gathers them into a list and passes that list in one call to
 * ThumbnailExpansionUtils.collapseThumbnails while a wait cursor is shown. update leaves the
 * action enabled in every context.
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
 * Collapse all thumbnail nodes
 *
 * @see oracle.adfdt.controller.common.diagram.thumbnail.ThumbnailExpansionUtils#collapseThumbnails(oracle.ide.Context,ilog.views.sdm.IlvSDMEngine,List)
 */
public class CollapseAllThumbnailsController
    extends AbstractCommonHandler
    implements Controller {
    /**
     * Construct a controller for collapsing thumbnail nodes
     */
    public CollapseAllThumbnailsController() {
        super();
    }

    /**
     * Update the menu item.
     */
    @Override
    public boolean update(IdeAction ideAction, Context context) {
        // Enabled even with no diagram editor or no expanded node; handleEvent then collapses
        // nothing.
        ideAction.setEnabled(true);
        return true;
    }

    /**
     * Collapse all expanded thumbnail nodes.
     */
    @Override
    public boolean handleEvent(IdeAction ideAction, Context context) {
        DiagramEditor editor = getDiagramEditor(context);
        if (editor != null) {
            WaitCursor waitCursor = Ide.getWaitCursor();
            waitCursor.show(0);
            try {
                IlvManagerView view = editor.getActiveManagerView();
                IlvSDMEngine diagramEngine = SDMDiagramContextUtil.getSDMEngine(view);
                IlvSDMModel model = diagramEngine.getModel();
                Enumeration objects = model.getObjects();
                // Matches are gathered first and handed over in one call; when no node is
                // expanded, an empty list is still passed.
                List<Object> collapseList = new LinkedList<Object>();
                while (objects.hasMoreElements()) {
                    Object obj = objects.nextElement();
                    if (obj instanceof DiagramNode) {
                        DiagramNode diagramNode = (DiagramNode)obj;
                        
                        // Non-expandable nodes and already collapsed nodes are both skipped.
                        if (diagramNode.isThumbnailExpandable() && diagramNode.isThumbnailExpanded()) {
                            // add to a list of nodes to collapse
                            collapseList.add(diagramNode);
                        }
                    }
                }
                
                ThumbnailExpansionUtils.collapseThumbnails(context, diagramEngine, collapseList);
            } finally {
                // Runs in finally, so the wait cursor is hidden even if scanning or collapsing
                // throws.
                waitCursor.hide();
            }
        }
        // Returns true even when the context has no DiagramEditor, so the event counts as handled
        // either way.
        return true;
    }
}

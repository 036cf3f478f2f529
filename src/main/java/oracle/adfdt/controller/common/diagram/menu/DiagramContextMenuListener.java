package oracle.adfdt.controller.common.diagram.menu;

import ilog.views.IlvPoint;
import ilog.views.sdm.IlvSDMEngine;
import ilog.views.sdm.IlvSDMModel;

import java.awt.event.MouseEvent;
import java.util.Enumeration;
import java.util.EventObject;

import javax.swing.JMenuItem;

import oracle.adfdt.controller.common.diagram.controller.DiagramActions;
import oracle.adfdt.controller.common.diagram.editor.DiagramEditor;
import oracle.adfdt.controller.common.diagram.model.DiagramNode;
import oracle.adfdt.controller.common.diagram.thumbnail.ThumbnailPeekPlugin;
import oracle.diagram.core.context.DiagramContext;
import oracle.diagram.core.context.DiagramView;
import oracle.diagram.sdm.context.SDMDiagramContextUtil;
import oracle.ide.Context;
import oracle.ide.controller.ContextMenu;
import oracle.ide.controller.ContextMenuListener;
import oracle.ide.controller.IdeAction;
import oracle.ide.controller.MenuConstants;
import oracle.ide.view.View;

/**
 * This listener class adds thumbnail-related menu items to the
 * context-sensitive right-mouse menu of a diagram editor.
 */
public class DiagramContextMenuListener implements ContextMenuListener {


    public boolean handleDefaultAction(Context context) {
        // We don't care about the default action: return false
        return false;
    }


    /**
     * Adds items only when the view is a DiagramEditor. If exactly one object is selected and it
     * is a DiagramNode, this can add a peek item and one expand or collapse item. An empty
     * selection can add expand-all and collapse-all items. Two or more selected objects add
     * nothing.
     */
    public void menuWillShow(ContextMenu contextMenu) {
        // Get the event context from the context menu
        Context context = contextMenu.getContext();

        View v = context.getView();

        // The cast to DiagramView below assumes every DiagramEditor is also a DiagramView.
        if (v instanceof DiagramEditor) {
            // Get the diagram context and retrieve the SDM engine
            DiagramContext diagramContext =
                DiagramContext.getDiagramContext(((DiagramView) v).getActiveManagerView());
            IlvSDMEngine sdmEngine = SDMDiagramContextUtil.getSDMEngine(diagramContext);

            // First, look at the current selection
            Enumeration selection = sdmEngine.getSelectedObjects();

            if (selection.hasMoreElements()) {
                Object obj = selection.nextElement();
                // Checking again after taking the first element tells a single selection apart
                // from a multiple one.
                if (!selection.hasMoreElements()) {
                    // There is only one node: provide "Peek at Thumbnail"
                    // action if mouse is peekable
                    if (obj instanceof DiagramNode) {
                        EventObject eventObject = context.getEvent();

                        if (eventObject instanceof MouseEvent) {
                            // Retrieve the "Thumbnail Peek" plugin from the
                            // diagram context to test whether the current mouse
                            // location is valid for the peek action
                            ThumbnailPeekPlugin peekPlugin =
                                (ThumbnailPeekPlugin) diagramContext.getPlugin(ThumbnailPeekPlugin.class);

                            // Without the peek plugin only the peek item is skipped; expand or
                            // collapse is still considered below.
                            if (peekPlugin != null) {
                                // Get the mouse position and pass it as a 
                                // parameter to the peek action.
                                MouseEvent mouseEvent = (MouseEvent) eventObject;

                                // The coordinates are taken from the mouse event as given, so they
                                // are relative to the event's source component.
                                IlvPoint mousePos =
                                    new IlvPoint(mouseEvent.getX(), mouseEvent.getY());

                                if (peekPlugin.isThumbnailPeekable(mousePos)) {
                                    IdeAction peekAction =
                                        DiagramActions.ACTION_SHOW_THUMBNAIL_PEEK.newLocalAction(v);
                                    
                                    // The click position travels with this action instance under
                                    // the "point" key.
                                    peekAction.putValue(DiagramActions.ACTION_KEY_POINT,mousePos);
                                    
                                    JMenuItem menuItem =
                                        contextMenu.createMenuItem(peekAction);

                                    contextMenu.add(menuItem, MenuConstants.SECTION_VIEW_CTXT_MENU);
                                }
                            }
                        }
                        // This is reached whether or not the peek item was added. When both are
                        // present, the peek item is added first within the section.
                        DiagramNode dNode = (DiagramNode) obj;
                        
                        // Only add the thumbnail expand/collapse menu if the 
                        // node is thumbnail expandable/collapsable.
                        if ( dNode.isThumbnailExpandable() ) {
                            // Exactly one of expand or collapse is offered, chosen by the node's
                            // current state.
                            if ( !dNode.isThumbnailExpanded() ) {
                                IdeAction ideAction =
                                    DiagramActions.ACTION_EXPAND_THUMBNAIL.newLocalAction(v);
                                
                                JMenuItem menuItem = contextMenu.createMenuItem(ideAction);

                                contextMenu.add(menuItem, MenuConstants.SECTION_VIEW_CTXT_MENU);
                            }
                            else {
                                IdeAction ideAction =
                                    DiagramActions.ACTION_COLLAPSE_THUMBNAIL.newLocalAction(v);
                                
                                JMenuItem menuItem = contextMenu.createMenuItem(ideAction);

                                contextMenu.add(menuItem, MenuConstants.SECTION_VIEW_CTXT_MENU);
                            }
                        }
                    }
                }
            }
            else {
                // Check if there is any thumbnail to expand or collapse in the
                // diagram.
                // There is no node is selected in the current selection, 
                // which means the right-click is performed on the background.
                // Add 'Expand All Thumbnails' menu item if there is at least
                // one node with a collapsed thumbnail in the diagram.
                // Add 'Collapse All Thumbnails' menu item if there is at least 
                // one node with an expanded thumbnail in the diagram.
                boolean needExpand = false;
                boolean needCollapse = false;
                
                IlvSDMModel model = sdmEngine.getModel();
                
                Enumeration objects = model.getObjects();
                
                // Model objects that are not DiagramNodes are skipped. The scan stops once both
                // flags are set, because neither flag is ever cleared.
                while ( objects.hasMoreElements() && !(needExpand && needCollapse) ) {
                    Object object = objects.nextElement();
                    DiagramNode node = (object instanceof DiagramNode) ? (DiagramNode) object : null;
                    if ( node != null && node.isThumbnailExpandable() ) {
                        if ( !node.isThumbnailExpanded() ) {
                            needExpand = true;
                        }
                        else {
                            needCollapse = true;
                        }
                    }
                }
                
                // A diagram with both collapsed and expanded nodes gets both items. An empty
                // diagram, or one with no expandable node, gets neither.
                if ( needExpand ) {
                    IdeAction ideAction =
                        DiagramActions.ACTION_EXPAND_ALL_THUMBNAILS.newLocalAction(v);
                    
                    JMenuItem menuItem = contextMenu.createMenuItem(ideAction);
                    
                    contextMenu.add(menuItem, MenuConstants.SECTION_VIEW_CTXT_MENU);
                }
                
                if ( needCollapse ) {
                    IdeAction ideAction =
                        DiagramActions.ACTION_COLLAPSE_ALL_THUMBNAILS.newLocalAction(v);
                    
                    JMenuItem menuItem = contextMenu.createMenuItem(ideAction);
                    
                    contextMenu.add(menuItem, MenuConstants.SECTION_VIEW_CTXT_MENU);
                }
            }
        }
    }


    public void menuWillHide(ContextMenu contextMenu) {
        // No action needed
    }


}

package oracle.adfdt.controller.common.diagram.interactor;

import ilog.views.IlvGraphic;
import ilog.views.IlvManager;
import ilog.views.IlvManagerView;
import ilog.views.IlvManagerViewInteractor;
import ilog.views.sdm.IlvSDMEngine;

import java.awt.event.MouseEvent;
import java.util.Enumeration;

import oracle.adfdt.controller.common.diagram.model.DiagramNode;
import oracle.adfdt.controller.common.diagram.thumbnail.ThumbnailPeekPlugin;
import oracle.diagram.core.context.DiagramContext;
import oracle.diagram.core.context.IdeContextPlugin;
import oracle.diagram.sdm.interaction.SDMSelectInteractor;
import oracle.ide.Context;
import oracle.ide.controller.IdeAction;

/**
 * DiagramSelectInteractor provides a selection interactor class for
 * diagrams. This is used to bypass selection of certain classes of nodes 
 * (currently DiagramNodes that don't allow selection).
 * This is also where we reconnect to the action system for default actions.
 */
public class DiagramSelectInteractor extends SDMSelectInteractor
{
    @Override
    public void selectObject(IlvGraphic objectGraphic) {
        IlvSDMEngine engine = getEngine();
        Object obj = engine.getObject(objectGraphic);

        // A DiagramNode that disallows selection is skipped, and nothing is selected in its place.
        if (obj instanceof DiagramNode) {
            DiagramNode node = (DiagramNode)obj;
            boolean selectionAllowed = node.isSelectionAllowed();
            if (selectionAllowed) {
                super.selectObject(objectGraphic);
            }
        } else {
            // call super for non-diagram nodes
            super.selectObject(objectGraphic);
        }
    }

    /**
     * A new reconnect interactor is created on every call, so reconnect checks go through
     * DiagramNode rules.
     */
    protected IlvManagerViewInteractor getLinkReconnectInteractor() {
        return new DiagramLinkReconnectInteractor(this);
    }

    /*
     * In this case, we are going to use the default action if it exists.
     */
    @Override
    protected boolean performEdit(IlvManager manager, IlvGraphic objectGraphic, IlvGraphic subobjectGraphic) {
        IlvSDMEngine engine = this.getEngine();
        Object obj = engine.getObject(objectGraphic);
        
        // A node's default action takes precedence. The superclass edit runs only when there is no
        // action or the action throws.
        if (invokeDefaultAction(obj))
            return true;

        return super.performEdit(manager, objectGraphic, subobjectGraphic);
    }

    /**
     * In this case, we are going to use the default action if it exists.
     */
    @Override
    protected boolean performKeyboardEdit() {
        IlvSDMEngine engine = this.getEngine();

        // Only the first selected object is tried for a default action. With an empty selection,
        // the superclass edit runs directly.
        Enumeration selected = engine.getSelectedObjects();
        if (selected.hasMoreElements()) {
            Object obj = selected.nextElement();

            if (invokeDefaultAction(obj))
                return true;    
        } 

        return super.performKeyboardEdit();
    }

    private boolean invokeDefaultAction(Object obj) {
        if (obj instanceof DiagramNode) {
            DiagramNode node = (DiagramNode)obj;

            IdeAction defaultAction = node.getDefaultAction();
            if (defaultAction != null) {
                DiagramContext dc = this.getDiagramContext();
                // This assumes an IdeContextPlugin is always registered with the diagram context;
                // no null check is made.
                IdeContextPlugin icp = (IdeContextPlugin)dc.getPlugin(IdeContextPlugin.class);
                Context context = icp.getContext();

                // Any exception from the action is swallowed and false is returned, so the caller
                // falls back to the normal edit.
                try {
                    defaultAction.performAction(context);
                    return true;
                } catch (Exception e) {
                    // fall back to the default edit behavior
                }
            }
        }

        return false;
    }

    /*
     * Allows us to hide a thumbnail peek
     */
    @Override
    protected void mousePressed(MouseEvent event, boolean multiSelect, boolean primaryButton) {
        // The superclass handles the press first. Then any open thumbnail peek is hidden; the peek
        // plugin is optional.
        super.mousePressed(event, multiSelect, primaryButton);
        
        DiagramContext dc = getDiagramContext();
        ThumbnailPeekPlugin peekPlugin = (ThumbnailPeekPlugin)dc.getPlugin(ThumbnailPeekPlugin.class);
        if (peekPlugin != null) {
            peekPlugin.hideThumbnailPeek();
        }        
    }

    @Override
    protected void mouseExited(MouseEvent event) {
        super.mouseExited(event);

        DiagramContext dc = getDiagramContext();
        IlvManagerView view = dc.getManagerView();
        // The peek is hidden only when the exit point lies outside the view, so exits that stay
        // within its bounds leave it open.
        if (!view.contains(event.getPoint())) {
            ThumbnailPeekPlugin peekPlugin = (ThumbnailPeekPlugin)dc.getPlugin(ThumbnailPeekPlugin.class);
            if (peekPlugin != null) {
                peekPlugin.hideThumbnailPeek();
            }        
        }
    }
}

/*
 * Restricts link reconnection on the diagram. After the SDM checks pass, the node at the end being
 * moved decides whether to accept the link, given the link's tag and the object at the link's
 * other end. Advanced feedback is turned off at construction, and only note attachment links
 * record a model undo.
 */
package oracle.adfdt.controller.common.diagram.interactor;

import ilog.views.sdm.IlvSDMModel;
import ilog.views.sdm.model.IlvSDMLink;

import oracle.adfdt.controller.common.diagram.model.DiagramNode;
import oracle.adfdt.controller.common.diagram.model.NoteAttachmentLink;
import oracle.diagram.sdm.interaction.SDMLinkReconnectInteractor;
import oracle.diagram.sdm.interaction.SDMSelectInteractor;

public class DiagramLinkReconnectInteractor extends SDMLinkReconnectInteractor {

    public DiagramLinkReconnectInteractor(SDMSelectInteractor selectInteractor) {
        super(selectInteractor);
        setAdvancedFeedbackMode(false);
    }

    @Override
    protected boolean acceptSource(Object link, Object origin) {
        if (super.acceptSource(link, origin) == false)
            return false;
        
        // The cast assumes that any origin passing the superclass check is a DiagramNode. Any
        // other type would throw ClassCastException.
        DiagramNode node = (DiagramNode)origin;
        IlvSDMLink iLink = (IlvSDMLink)link;
        String tag = iLink.getTag();
        // The proposed origin is judged against the link's current destination, because only the
        // source end is moving.
        Object dest = iLink.getTo();
        
        return node.acceptAsLinkOrigin(tag, dest);
    }
    
    @Override
    protected boolean acceptDestination(Object link, Object dest) {
        if (super.acceptDestination(link, dest) == false)
            return false;

        DiagramNode node = (DiagramNode)dest;
        IlvSDMLink iLink = (IlvSDMLink)link;
        String tag = iLink.getTag();
        // In the same way, the proposed destination is judged against the link's unchanged origin.
        Object origin = iLink.getFrom();
        return node.acceptAsLinkDestination(tag, origin);
    }

    /**
     * Model undo is required only for attachment links.
     */
    protected final boolean isModelUndoRequired(IlvSDMModel model, Object obj) {
         // equals on the constant is null-safe, so links with no tag get no model undo.
         String tag = ((IlvSDMLink)obj).getTag();
         return NoteAttachmentLink.TAG.equals(tag);
    }
}

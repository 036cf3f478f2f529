package oracle.adfdt.controller.common.diagram.interactor;

import ilog.views.IlvGraphic;
import ilog.views.sdm.IlvSDMEngine;

import oracle.adfdt.controller.common.diagram.model.DiagramNode;
import oracle.adfdt.controller.common.diagram.resources.DiagramArb;
import oracle.bali.xml.share.FastMessageFormat;
import oracle.diagram.framework.palette.PaletteTask;
import oracle.diagram.sdm.palette.interactor.MakeSDMAttachmentLinkInteractor;
import oracle.ide.palette2.PaletteItem;

public class MakeNoteAttachmentLinkInteractor extends MakeSDMAttachmentLinkInteractor {
    
    public MakeNoteAttachmentLinkInteractor(PaletteTask task) {
        super(task);
    }
    
    /**
     * Overridden to provide a string for the undo line, using the
     * palette item's name.
     */
    protected String getUndoName() {
        PaletteTask task = getPaletteTask();
        PaletteItem item = task.getPaletteItem();

        return FastMessageFormat.formatMessage(UNDO_NAME, item.getName());
    }
    
    /**
     * We need to make sure we are dealing with a DiagramNode, and make sure we will
     * accept the link by calling its acceptAsLinkOrigin().
     */
    @Override
    public boolean isValidSource(IlvGraphic graphic) {
        // Unlike MakeDiagramLinkInteractor, the superclass validation is not consulted. Only the
        // null checks and the node's own rule decide.
        if (graphic == null)
            return false;

        String tag = getTag();

        IlvSDMEngine engine = getEngine();
        // The cast requires the object to be a DiagramNode; a graphic without one is rejected.
        DiagramNode node = (DiagramNode)engine.getObject(graphic);

        // No destination exists yet, so null is passed as the other end.
        return node != null && node.acceptAsLinkOrigin(tag, null);
    }

    /**
     * We need to make sure we are dealing with a DiagramNode, and make sure we will
     * accept the link by calling its acceptAsLinkDestination().
     */
    @Override
    public boolean isValidDestination(IlvGraphic source, IlvGraphic graphic) {
        if (graphic == null)
            return false;
        
        String tag = getTag();
        
        IlvSDMEngine engine = getEngine();
        DiagramNode node = (DiagramNode)engine.getObject(graphic);
        
        // The source object is passed uncast, so here it may be any model object, not only a
        // DiagramNode.
        return node != null && node.acceptAsLinkDestination(tag, engine.getObject(source));
    }

    private static final String UNDO_NAME = DiagramArb.getString(DiagramArb.MAKE_INTERACTOR_UNDO_NAME);
}

package oracle.adfdt.controller.common.diagram.interactor;

import ilog.views.IlvGraphic;
import ilog.views.sdm.IlvSDMEngine;

import oracle.adfdt.controller.common.diagram.model.DiagramNode;
import oracle.adfdt.controller.common.diagram.resources.DiagramArb;
import oracle.bali.xml.share.FastMessageFormat;
import oracle.diagram.framework.palette.PaletteTask;
import oracle.diagram.sdm.palette.interactor.MakeSDMLinkInteractor;
import oracle.ide.palette2.PaletteItem;

public class MakeDiagramLinkInteractor extends MakeSDMLinkInteractor {
    
    public MakeDiagramLinkInteractor(PaletteTask task) {
        super(task);
        // Label editing starts automatically once the link is created.
        setAutoEditLabel(true);
    }

    /**
     * We need to make sure we are dealing with a DiagramNode, and make sure we will
     * accept the link by calling its acceptAsLinkOrigin().
     */
    @Override
    public boolean isValidSource(IlvGraphic graphic) {
        // The superclass rules are checked first, and a null graphic is always rejected.
        if (super.isValidSource(graphic) == false)
            return false;

        if (graphic != null) {
            String tag = getTag();

            IlvSDMEngine engine = getEngine();
            // The cast requires the graphic's object to be a DiagramNode. A null object is
            // rejected, but any other type throws ClassCastException.
            DiagramNode node = (DiagramNode)engine.getObject(graphic);

            if (node != null) {
                // No destination is known yet, so null is passed as the other end.
                if (node.acceptAsLinkOrigin(tag, null))
                    return true;
            }            
        }

        return false;
    }

    /**
     * We need to make sure we are dealing with a DiagramNode, and make sure we will
     * accept the link by calling its acceptAsLinkDestination().
     */
    @Override
    public boolean isValidDestination(IlvGraphic source, IlvGraphic graphic) {
        if (super.isValidDestination(source, graphic) == false)
            return false;

        if (graphic == null)
            return false;
        
        String tag = getTag();
        
        IlvSDMEngine engine = getEngine();
        DiagramNode node = (DiagramNode)engine.getObject(graphic);
        
        // Both the destination and the source objects are cast to DiagramNode before the node is
        // asked.
        return node.acceptAsLinkDestination(tag, (DiagramNode)engine.getObject(source));
    }

    /**
     * Creating a link here never records a model undo.
     */
    protected boolean requiresModelUndo() {
        return false;
    }

    protected String getUndoName() {
        PaletteTask task = getPaletteTask();
        PaletteItem item = task.getPaletteItem();

        // UNDO_NAME is a message pattern, filled in with the palette item's name as its argument.
        return FastMessageFormat.formatMessage(UNDO_NAME, item.getName());
    }
    
    private static final String UNDO_NAME = DiagramArb.getString(DiagramArb.MAKE_INTERACTOR_UNDO_NAME);
}

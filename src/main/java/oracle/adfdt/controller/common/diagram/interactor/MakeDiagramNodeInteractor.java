/*
 * Creates a diagram node from a palette item. The caller fixes the model undo choice at
 * construction, and the undo label is built by formatting a localized pattern with the palette
 * item's name.
 */
package oracle.adfdt.controller.common.diagram.interactor;

import oracle.adfdt.controller.common.diagram.resources.DiagramArb;
import oracle.bali.xml.share.FastMessageFormat;
import oracle.diagram.framework.palette.PaletteTask;
import oracle.diagram.sdm.palette.interactor.MakeSDMNodeInteractor;
import oracle.ide.palette2.PaletteItem;

public class MakeDiagramNodeInteractor extends MakeSDMNodeInteractor {

    public MakeDiagramNodeInteractor(PaletteTask task, boolean requiresModelUndo) {
        super(task);
        mRequiresModelUndo = requiresModelUndo;
    }

    protected boolean requiresModelUndo() {
        return mRequiresModelUndo;
    }

    protected String getUndoName() {
        PaletteTask task = getPaletteTask();
        PaletteItem item = task.getPaletteItem();

        // The label is formatted on each call, using the palette item attached to the task at that
        // moment.
        return FastMessageFormat.formatMessage(UNDO_NAME, item.getName());
    }

    private static final String UNDO_NAME = DiagramArb.getString(DiagramArb.MAKE_INTERACTOR_UNDO_NAME);
    
    /**
     * The constructor always overwrites the false initializer, so the stored value is whatever the
     * caller passed.
     */
    private boolean mRequiresModelUndo = false;
}

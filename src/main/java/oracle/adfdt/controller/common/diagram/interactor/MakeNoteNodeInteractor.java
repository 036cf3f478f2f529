/*
 * Creates a note node when the user drags out a rectangle, opens the label editor on the new note
 * right away, and names the undo entry after the palette item.
 */
package oracle.adfdt.controller.common.diagram.interactor;

import oracle.adfdt.controller.common.diagram.resources.DiagramArb;
import oracle.bali.xml.share.FastMessageFormat;
import oracle.diagram.framework.palette.PaletteTask;
import oracle.diagram.sdm.palette.interactor.DragRectMakeSDMNodeInteractor;
import oracle.ide.palette2.PaletteItem;

public class MakeNoteNodeInteractor extends DragRectMakeSDMNodeInteractor {

    public MakeNoteNodeInteractor(PaletteTask task) {
        super(task);
        setAutoEditLabel(true);
    }

    protected String getUndoName() {
        PaletteTask task = getPaletteTask();
        PaletteItem item = task.getPaletteItem();

        return FastMessageFormat.formatMessage(UNDO_NAME, item.getName());
    }

    /**
     * Resolved once at class load. It uses the same resource key as the other make interactors, so
     * all their undo names share one pattern.
     */
    private static final String UNDO_NAME = DiagramArb.getString(DiagramArb.MAKE_INTERACTOR_UNDO_NAME);
}

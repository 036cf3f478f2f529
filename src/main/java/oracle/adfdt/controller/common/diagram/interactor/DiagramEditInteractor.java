/*
 * Makes in-place edits use the diagram's own label editor: this interactor builds a
 * DiagramLabelInPlaceEditor for each edit context it receives.
 */
package oracle.adfdt.controller.common.diagram.interactor;

import oracle.diagram.framework.interaction.InPlaceEditContext;
import oracle.diagram.framework.interaction.InPlaceEditor;
import oracle.diagram.sdm.interaction.SDMEditInteractor;
import oracle.diagram.sdm.interaction.SDMInPlaceEditContext;

class DiagramEditInteractor extends SDMEditInteractor {
    DiagramEditInteractor(SDMInPlaceEditContext initialContext) {
        super(initialContext);
    }

    protected InPlaceEditor createInplaceEditor(InPlaceEditContext inPlaceEditContext) {
        // The cast expects the framework to pass an SDM edit context. Any other context type would
        // throw ClassCastException.
        return new DiagramLabelInPlaceEditor(this, (SDMInPlaceEditContext)inPlaceEditContext);
    }
}

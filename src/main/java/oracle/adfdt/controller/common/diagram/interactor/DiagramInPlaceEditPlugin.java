/*
 * Hooks into the SDM in-place edit plugin so that every edit interactor it creates is a
 * DiagramEditInteractor, which in turn supplies the diagram label editor.
 */
package oracle.adfdt.controller.common.diagram.interactor;

import oracle.diagram.core.context.DiagramContext;
import oracle.diagram.sdm.interaction.DefaultSDMInPlaceEditPlugin;
import oracle.diagram.sdm.interaction.SDMEditInteractor;
import oracle.diagram.sdm.interaction.SDMInPlaceEditContext;

public class DiagramInPlaceEditPlugin extends DefaultSDMInPlaceEditPlugin
{
    public DiagramInPlaceEditPlugin(DiagramContext context) {
        super(context);
    }

    protected SDMEditInteractor createEditInteractor(SDMInPlaceEditContext context) {
        return new DiagramEditInteractor(context);
    }

}

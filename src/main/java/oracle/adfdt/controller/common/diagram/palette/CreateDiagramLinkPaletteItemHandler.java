/*
 * Makes palette link creation use MakeDiagramLinkInteractor instead of the SDM base interactor;
 * the class is abstract, so only subclasses are instantiated.
 */
package oracle.adfdt.controller.common.diagram.palette;

import oracle.adfdt.controller.common.diagram.interactor.MakeDiagramLinkInteractor;
import oracle.diagram.framework.palette.PaletteTask;
import oracle.diagram.sdm.palette.interactor.MakeSDMLinkInteractor;
import oracle.diagram.sdm.palette.simple.CreateSDMLinkPaletteItemHandler;

public abstract class CreateDiagramLinkPaletteItemHandler extends CreateSDMLinkPaletteItemHandler {
        public CreateDiagramLinkPaletteItemHandler(){
          super();
        }


	/**
	 * Returns a fresh interactor for each palette task and applies no further settings to it.
	 */
	public MakeSDMLinkInteractor createInteractor(PaletteTask paletteTask) {
		return  new MakeDiagramLinkInteractor(paletteTask);
	}
}

// Stand-in for the host's attachment link palette handler: places a palette item with a make-attachment-link interactor.
package oracle.diagram.sdm.palette.simple;

import oracle.diagram.framework.palette.PaletteTask;
import oracle.diagram.sdm.palette.interactor.MakeSDMAttachmentLinkInteractor;
import oracle.diagram.sdm.palette.interactor.MakeSDMLinkInteractor;

public class CreateSDMAttachmentLinkPaletteItemHandler
  extends CreateSDMLinkPaletteItemHandler
{
  public CreateSDMAttachmentLinkPaletteItemHandler()
  {
  }

  protected MakeSDMLinkInteractor createInteractor(PaletteTask paletteTask)
  {
    return new MakeSDMAttachmentLinkInteractor(paletteTask);
  }
}

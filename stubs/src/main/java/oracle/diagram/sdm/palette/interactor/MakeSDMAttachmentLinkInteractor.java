// Stand-in for the host's make-attachment-link interactor: makes a link of the "attachment" tag (unless the palette item names another), which has no label to edit.
package oracle.diagram.sdm.palette.interactor;

import oracle.diagram.framework.palette.PaletteTask;

public class MakeSDMAttachmentLinkInteractor
  extends MakeSDMLinkInteractor
{
  public MakeSDMAttachmentLinkInteractor(PaletteTask paletteTask)
  {
    super(paletteTask);
    setAutoEditLabel(false);
  }

  public String getTag()
  {
    Object tag = getPaletteTask().getPaletteItem().getData(MakeSDMNodeInteractor.TAG_KEY);
    return (tag != null) ? tag.toString() : ATTACHMENT_TAG;
  }

  public static final String ATTACHMENT_TAG = "attachment";
}

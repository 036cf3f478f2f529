package oracle.adfdt.controller.common.diagram.model;

/**
 * Connects a NoteNode to another element. The constructor is package-private, so instances come
 * from DiagramModel.createLink.
 */
public class NoteAttachmentLink extends DiagramLink
{
  /** This link's XML tag. */
  public final static String TAG = "attachment";

  /**
   * Creates a new diagram controller link instance.
   */
  NoteAttachmentLink()
  {
    super(TAG);
  }

  /**
   * {@inheritDoc}
   */
  public DiagramNode createFromPrototype()
  {
    return new NoteAttachmentLink();
  }

  /**
   * {@inheritDoc}
   */
  public boolean acceptAsLinkDestination(String tag, Object source)
  {
    // An attachment link never accepts any link ending on it, overriding DiagramLink.
    return false;
  }
}

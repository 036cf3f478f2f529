package oracle.adfdt.controller.common.diagram.model;

/**
 * The note node.
 * <p>The note is attached to a diagram element through an attachment link. The
 * note's attachment is not enforced in this class.
 * 
 */
public class NoteNode extends DiagramNode
{
  /** This node's XML tag. */
  public final static String TAG = "note";

  /**
   * Creates a new note node instance.
   */
  NoteNode()
  {
    super(TAG);
  }


  /**
   * {@inheritDoc}
   */
  public DiagramNode createFromPrototype()
  {
    return new NoteNode();
  }

  /**
   * {@inheritDoc}
   */
  public boolean acceptAsLinkOrigin(String tag, Object destination)
  {
    boolean accept;

    // A note may start an attachment toward anything but another note, including a null
    // destination.
    if (NoteAttachmentLink.TAG.equals(tag) &&
        !(destination instanceof NoteNode))
    {
      accept = true;
    }
    else
    {
      accept = super.acceptAsLinkOrigin(tag, destination);
    }

    return accept;
  }

  /**
   * {@inheritDoc}
   */
  public boolean acceptAsLinkDestination(String tag, Object source)
  {
    boolean accept;

    // Together with acceptAsLinkOrigin, this refuses note-to-note attachments in both directions.
    if (NoteAttachmentLink.TAG.equals(tag) &&
        !(source instanceof NoteNode))
    {
      accept = true;
    }
    else
    {
      accept = super.acceptAsLinkDestination(tag, source);
    }

    return accept;
  }

  /**
   * {@inheritDoc}
   */
  public boolean supportMultiline()
  {
    return true;
  }

  /**
   * Notes opt in to diagram model undo. The base class default is false.
   */
  public boolean isModelUndoRequired()
  {
    return true;
  }
}

package oracle.adfdt.controller.common.diagram.model;

import ilog.views.sdm.IlvSDMModel;
import ilog.views.sdm.model.IlvSDMNode;

import oracle.diagram.sdm.model.SplittableSDMLink;

/**
 * Base class for diagram controller links.
 * <p>This class takes care of "from" and "to" node references, and defaults 
 * {@link #acceptAsLinkDestination} to allow attachment links coming from
 * {@link NoteNode}s (or from no source at all).
 * 
 */
public abstract class DiagramLink extends DiagramNode implements
    SplittableSDMLink
{
  /**
   * Creates a new diagram controller link instance.
   * 
   * @param tag
   *          an XML tag for this link type
   */
  public DiagramLink(String tag)
  {
    super(tag);
  }

  /**
   * Returns the link "from" node (origin diagram node).
   * 
   * @return the link "from" node
   */
  public IlvSDMNode getFrom()
  {
    return mFrom;
  }

  /**
   * Sets the link "from" node reference.
   * 
   * @param from
   *          the link "from" node
   */
  public void setFrom(IlvSDMNode from)
  {
    // The old value is kept so getPreviousFrom can report the node this link pointed from before
    // the latest change. Setting the same node twice leaves previous and current equal.
    mPreviousFrom = mFrom;
    mFrom = from;
  }

  /**
   * Returns the link "to" node (destination diagram node).
   * 
   * @return the link "to" node
   */
  public IlvSDMNode getTo()
  {
    return mTo;
  }

  /**
   * Sets the link "to" node reference.
   * 
   * @param to
   *          the link "to" node
   */
  public void setTo(IlvSDMNode to)
  {
    // Same bookkeeping as setFrom: the replaced "to" node becomes the previous one, so two calls
    // with the same node make both equal.
    mPreviousTo = mTo;
    mTo = to;
  }

  /**
   * Returns the previous "from" node.
   * @return the previous from node.
   */
  public IlvSDMNode getPreviousFrom()
  {
    return mPreviousFrom;
  }

  /**
   * Returns the previous "to" node.
   * @return the previous to node.
   */
  public IlvSDMNode getPreviousTo()
  {
    return mPreviousTo;
  }

  /**
   * Returns whether it can be used as a link destination.
   * <p>Attachment links are accepted when the source is a {@link NoteNode}
   * or is not known yet.
   * 
   * @param tag
   *          the XML tag for the link type that is being used to create the
   *          link
   * @param source
   *          the prospective source of the link being dragged from the source
   *          or destination being tested
   * @return true if the source can be used as a link destination
   */
  public boolean acceptAsLinkDestination(String tag, Object source)
  {
    boolean accept;

    // Only attachment links are handled here. A null source means the drag has no known origin
    // yet, so it is allowed. Other tags fall to DiagramNode, which refuses them.
    if (NoteAttachmentLink.TAG.equals(tag) &&
        (source == null || source instanceof NoteNode))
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
   * Determines if the link can be split using the given diagram node.
   * @param diagramNode the diagram node to try to split this link with
   * @return true if the model object can split the link using the given
   *         diagram node.
   */
  public boolean canSplitLink(Object diagramNode)
  {
    // By default we cannot split a link using another diagram object
    // link subclasses can override to do so.
    return false;
  }
  
  /**
   * Determines if the link can be split using a given link type.
   * @param linkType the type of link to try to split this link with
   * @return true if the model object can split the link using the link type
   *         given
   */
  public boolean canSplitLink(String linkType)
  {
    // By default we cannot split a link using another link type
    // link subclasses can override to do so.
    return false;
  }

  /**
   * Performs operations on the model after this object has been split.
   * @param model the model
   * @param restingLink the link that will remain as the link
   */
  public void afterSplit(IlvSDMModel model, Object restingLink)
  {
    // do nothing by default, subclasses can override to perform work
  }

  // link from node
  private IlvSDMNode mFrom = null;
  // link to node
  private IlvSDMNode mTo = null;

  /**
   * Both previous references stay null until the first setter call, so null does not mean the link
   * was ever detached.
   */
  private IlvSDMNode mPreviousFrom = null;

  private IlvSDMNode mPreviousTo = null;
}

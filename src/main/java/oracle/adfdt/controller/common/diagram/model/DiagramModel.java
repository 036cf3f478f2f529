package oracle.adfdt.controller.common.diagram.model;

import ilog.views.sdm.model.IlvDefaultSDMModel;

/**
 * Extended {@link IlvDefaultSDMModel} for diagram controller.
 * <p>This class ensures that object have their model properly attached and 
 * detached, and prevents any attempt to change a property if the new value 
 * equals the old one.
 */
public class DiagramModel extends IlvDefaultSDMModel
{
  /**
   * Creates a new diagram controller model instance.
   */
  public DiagramModel()
  {
    super();
  }

  /*
   * The 2 createXXX methods are overridden to provide our own 2 root
   * elements: overall properties and note.
   */
  /**
   * Creates and returns a node of the specified type.
   * 
   * @param tag
   *          the tag to use to create a node
   * @return the node created
   */
  public Object createNode(String tag)
  {
    Object createdNode;

    // A null or unknown tag goes to the superclass, because equals is called on the constant.
    if (NoteNode.TAG.equals(tag))
    {
      createdNode = new NoteNode();
    }
    else if (OverallPropertiesNode.TAG.equals(tag))
    {
      createdNode = new OverallPropertiesNode();
    }
    else
    {
      // Default SDM template nodes like IlvDefaultSDMNode, IlvDefaultSDMLabel.
      createdNode = super.createNode(tag);
    }

    return createdNode;
  }

  /**
   * Creates and returns a link of the specified type.
   * 
   * @param tag
   *          the XML tag identifying a link type
   * @return the link created
   */
  public Object createLink(String tag)
  {
    Object createdLink;

    if (NoteAttachmentLink.TAG.equals(tag))
    {
      createdLink = new NoteAttachmentLink();
    }
    else
    {
      // Default SDM template links like IlvDefaultSDMLink
      createdLink = super.createLink(tag);
    }

    return createdLink;
  }

  protected void addObjectImpl(Object object, Object parent, Object before)
  {
    // Attach first so that, while and after the superclass adds the node, its setters route
    // changes through this model.
    if (object instanceof DiagramNode)
    {
      ((DiagramNode) object).attachModel(this);
    }

    super.addObjectImpl(object, parent, before);
  }

  /**
   * {@inheritDoc}
   */
  public void removeObject(Object object)
  {
    // Detach only after the superclass has removed the node. From then on the node's setters write
    // straight to the node.
    super.removeObject(object);

    if (object instanceof DiagramNode)
    {
      ((DiagramNode) object).detachModel();
    }
  }

  /**
   * {@inheritDoc}
   */
  public void setObjectProperty(Object object, String name, Object newValue)
  {
    // The superclass is skipped when nothing changes, including null to null. Equality uses the
    // old value's equals, so an equal but distinct instance is also skipped.
    Object oldValue = getObjectProperty(object, name);

    // skip the change when the value stays the same
    if (oldValue == null)
    {
      if (newValue == null)
      {
        return;
      }
    }
    else
    {
      if (oldValue.equals(newValue))
      {
        return;
      }
    }

    super.setObjectProperty(object, name, newValue);
  }
}

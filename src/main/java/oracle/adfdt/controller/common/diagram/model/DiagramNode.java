package oracle.adfdt.controller.common.diagram.model;

import ilog.views.sdm.IlvSDMModel;
import ilog.views.sdm.model.IlvDefaultSDMNode;

import javax.swing.Icon;
import javax.swing.JComponent;

import oracle.ide.Context;
import oracle.ide.controller.IdeAction;

/**
 * Abstract base class for diagram controller nodes.
 * <p>This class provides support methods for properties access using the
 * diagram model (if any).
 * 
 */
public abstract class DiagramNode extends IlvDefaultSDMNode
{

  /**
   * Creates a new diagram controller node instance.
   * 
   * @param tag
   *          an XML tag for this node type
   */
  public DiagramNode(String tag)
  {
    super(tag);
  }

  /**
   * Called only by DiagramModel when the node is added. It switches setPropertyInternal to go
   * through that model.
   */
  void attachModel(IlvSDMModel model)
  {
    mAttachedModel = model;
  }

  void detachModel()
  {
    mAttachedModel = null;
  }

  protected IlvSDMModel getAttachedModel()
  {
    return mAttachedModel;
  }

  /**
   * While attached, the change goes through the model, so DiagramModel's no-op check applies.
   * While detached, it is written straight to the node.
   */
  protected void setPropertyInternal(String name, Object value)
  {
    if (mAttachedModel != null)
    {
      mAttachedModel.setObjectProperty(this, name, value);
    }
    else
    {
      setProperty(name, value);
    }
  }

  /**
   * Set the property value and a formatted property that represents the value as multiple lines with a
   * maximum number of newlines.
   * @param property The name of the property to set on the diagram.
   * @param formattedValueProperty The name of the formatted property to set on the diagram.
   * @param value The value to set on the propertyname. <code>null</code> values are allowed.
   */
  protected void setFormattedPropertyInternal(String property,
                                              String formattedValueProperty,
                                              String value)
  {
    // The raw value is set before its formatted copy. Null clears both, because the formatter's
    // tokenizer cannot take null.
    setPropertyInternal(property, value);
    setPropertyInternal(formattedValueProperty,
                        value == null ? null :
                        DiagramUtils.formatMultiLineDescription(value));
  }

  /**
   * {@inheritDoc} 
   */
  public String[] getPropertyNames()
  {
    // Merges the superclass names with this class's names. Duplicates are dropped and the order is
    // not kept.
    String[] names = super.getPropertyNames();

    return DiagramUtils.concatenatePropertyNames(names, ADDITIONAL_PROPERTY_NAMES);
  }

  /** Property name for the {@link #getLabel}/{@link #setLabel} methods. */
  public static final String LABEL_PROPERTY = "label";

  /**
   * {@inheritDoc}
   */
  public String getLabel()
  {
    // The stored value must be a String or this cast throws ClassCastException.
    return (String) getProperty(LABEL_PROPERTY);
  }

  /**
   * Validates a new label string before it's set on the node.
   * <p>This method defaults to return <code>true</code>.
   * 
   * @param newLabel
   *          the label to be validated
   * @return <code>true</code>if the new label is valid,
   *         <code>false</code>otherwise
   */
  public boolean validateNewLabel(String newLabel)
  {
    return true;
  }

  /**
   * Translates a new label string from user input before it's set to the node.
   * <p>This method defaults to return <code>newLabel</code>.
   * 
   * @param newLabel
   *          the label to scrub
   * @return the node label
   */
  public String scrubNewLabel(String newLabel)
  {
    return newLabel;
  }

  /**
   * {@inheritDoc}
   */
  public void setLabel(String label)
  {
    setPropertyInternal(LABEL_PROPERTY, label);
  }

  /**
   * Indicates whether the node supports multiline label.
   * <p>By default multiline support is <strong>off</strong>.
   *
   * @return <code>true</code> if multiline label is supported,
   *         <code>false</code> otherwise
   */
  public boolean supportMultiline()
  {
    return false;
  }

  /**
   * Kept as a plain field, not a property, so it is not among getPropertyNames and setting it
   * bypasses the model.
   */
  private boolean mEditionAllowed = true;

  /**
   * Indicates whether the in-place edition is allowed for this node.
   * <p>By default in-place edition is allowed.
   * 
   * @return <code>true</code> if the in-place edition is allowed,
   *         <code>false</code> otherwise
   */
  public boolean isEditionAllowed()
  {
    return mEditionAllowed;
  }

  /**
   * Sets whether edition is allowed for this node.
   * @param editionAllowed true/false to indicate whether 
   *                       edition is allowed or not.
   */
  public void setEditionAllowed(boolean editionAllowed)
  {
    mEditionAllowed = editionAllowed;
  }

  /**
   * Indicates whether the node supports selection.
   * <p>By default selection is allowed.
   * 
   * @return <code>true</code> if the selection is allowed,
   *         <code>false</code> otherwise
   */
  public boolean isSelectionAllowed()
  {
    return true;
  }

  /** Property name for the {@link #getDescription}/{@link #setDescription} methods. */
  public static final String DESCRIPTION_PROPERTY = "description";

  /**
   * Returns the string describing the diagram node element.
   * 
   * @return the description
   */
  public String getDescription()
  {
    return (String) getProperty(DESCRIPTION_PROPERTY);
  }

  /**
   * Sets the string describing the diagram node element.
   * 
   * @param description
   *          the description to set
   */
  public void setDescription(String description)
  {
    setPropertyInternal(DESCRIPTION_PROPERTY, description);
  }

  /** Property name for the {@link #isStart}/{@link #setStart} methods. */
  public static final String START_PROPERTY = "start";

  /**
   * Indicates whether this diagram node is the start of the diagram.
   * 
   * @return <code>true</code> if this diagram node is the start,
   *         <code>false</code> otherwise
   */
  public boolean isStart()
  {
    // parseBoolean gives false for null or any text other than "true" in any case, so a missing
    // property reads as false.
    return Boolean.parseBoolean((String) getProperty(START_PROPERTY));
  }

  /**
   * Sets whether this diagram node is the start of the diagram
   * 
   * @param start
   *          the value to set the start property.
   */
  public void setStart(boolean start)
  {
    // Stored as the text "true" or "false" to match the parsing in isStart.
    setPropertyInternal(START_PROPERTY, Boolean.toString(start));
  }

  /** Property name for the {@link #isFinish}/{@link #setFinish} methods. */
  public static final String FINISH_PROPERTY = "finish";

  /**
   * Indicates whether this diagram node is the end of the diagram
   * 
   * @return <code>true</code> if this node is the end of the diagram,
   *         <code>false</code> otherwise
   */
  public boolean isFinish()
  {
    // Same parsing as isStart: a missing or non-"true" value reads as false.
    return Boolean.parseBoolean((String) getProperty(FINISH_PROPERTY));
  }

  /**
   * Sets whether this diagram node is the end of the diagram
   * 
   * @param finish
   *          the value to set the finish property.
   */
  public void setFinish(boolean finish)
  {
    // Stored as text to match the parsing in isFinish.
    setPropertyInternal(FINISH_PROPERTY, Boolean.toString(finish));
  }

  /**
   * Creates a new node instance using this node as a prototype.
   * 
   * @return the new node instance
   */
  public abstract DiagramNode createFromPrototype();

  /**
   * Returns the default action for the node.
   * 
   * @return the default action for the node
   */
  public IdeAction getDefaultAction()
  {
    return null;
  }

  /**
   * Returns whether it can be used as a link origin.
   * 
   * @param tag
   *          the XML tag for the link type that is being used to create the
   *          link
   * @param destination
   *          the prospective destination of the link being dragged from the
   *          source or destination being tested
   * @return true if the destination can be used as a link origin
   */
  public boolean acceptAsLinkOrigin(String tag, Object destination)
  {
    // Refuses every link by default. Subclasses opt in per tag.
    return false;
  }

  /**
   * Returns whether it can be used as a link destination.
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
    // Refuses every link by default. DiagramLink and NoteNode widen this for attachment links.
    return false;
  }

  /**
   * Returns true if an diagram model undo command should be set up
   * for this object, false otherwise.
   * @return false by default. Should be overriden for any subclasses
   * that want diagram model undo to be supported.
   */
  public boolean isModelUndoRequired()
  {
    return false;
  }

  /**
   * Returns whether the diagram node shows a thumbnail peek view in the editor.
   * @return whether to show a thumbnail the diagram node
   */
  public boolean isThumbnailPeekable()
  {
    return false;
  }

  /**
   * Returns whether the diagram node shows a thumbnail when expanded in the 
   * editor.
   * @return whether to show a thumbnail the diagram node when expanded
   */
  public boolean isThumbnailExpandable()
  {
    return false;
  }

  /**
   * Returns the diagram editor thumbnail component for this diagram node.
   * @param context the IDE context
   * @returns the thumbnail component or null if none should be shown
   */
  public JComponent getThumbnail(Context context)
  {
    return null;
  }

  /**
   * Returns the thumbnail label text of the thumnail.
   * @return The thumbnail label text. Subclasses can return an icon or use the 
   * default implementation.
   */
  public String getThumbnailLabelText()
  {
    return null;
  }

  /**
   * Returns the thumbnail label icon of the thumnail.
   * @return The thumbnail label icon. Subclasses can return an icon or use the 
   * default implementation.
   */
  public Icon getThumbnailLabelIcon()
  {
    return null;
  }

  /** Property name for the {@link #isThumbnailExpanded}/{@link
   * #setThumbnailExpanded} methods. */
  public static final String THUMBNAIL_EXPANDED_PROPERTY =
    "thumbnailExpanded";

  /**
   * Returns whether this thumbnail is expanded.
   * @return true if the thumbnail should be expanded
   */
  public boolean isThumbnailExpanded()
  {
    // Boolean.valueOf on text parses like parseBoolean, so a missing value gives false before
    // unboxing.
    return Boolean.valueOf((String) getProperty(THUMBNAIL_EXPANDED_PROPERTY));
  }

  /**
   * Sets whether this thumbnail is expanded
   * @param expanded
   */
  public void setThumbnailExpanded(boolean expanded)
  {
    setPropertyInternal(THUMBNAIL_EXPANDED_PROPERTY, Boolean.toString(expanded));
  }

  // Constants for property names
  private static final String[] ADDITIONAL_PROPERTY_NAMES = new String[] {
  // Label
  LABEL_PROPERTY,
  // Description
  DESCRIPTION_PROPERTY,
  // Start
  START_PROPERTY,
  // Finish
  FINISH_PROPERTY,
  // Thumbnail expanded
  THUMBNAIL_EXPANDED_PROPERTY };

  /**
   * Null whenever the node is not in a DiagramModel.
   */
  private IlvSDMModel mAttachedModel;

}

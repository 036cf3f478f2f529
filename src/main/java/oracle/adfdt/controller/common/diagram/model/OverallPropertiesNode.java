package oracle.adfdt.controller.common.diagram.model;

/**
 * The diagram overall properties node.
 * <p>This class is not supposed to be instantiated programmatically.
 * 
 */
public class OverallPropertiesNode extends DiagramNode
{
  /** This node's XML tag. */
  public final static String TAG = "OverallProperties";

  /**
   * Package-private. DiagramModel.createNode builds it for this TAG.
   */
  OverallPropertiesNode()
  {
    super(TAG);
  }

  /**
   * Creates a new node instance using this node as a prototype.
   * 
   * @return the new node instance
   */
  public DiagramNode createFromPrototype()
  {
    return new OverallPropertiesNode();
  }

  /**
   * {@inheritDoc} 
   */
  public String[] getPropertyNames()
  {
    // Adds the link style and show names to the inherited list. Duplicates are removed and the
    // order is not kept.
    String[] names = super.getPropertyNames();

    return DiagramUtils.concatenatePropertyNames(names, ADDITIONAL_PROPERTY_NAMES);
  }

  /** Property name for the {@link #getLinkStyle}/{@link #setLinkStyle} methods. */
  public static final String LINK_STYLE_PROPERTY = "linkStyle";

  public String getLinkStyle()
  {
    // The stored value must be a String or this cast throws ClassCastException.
    return (String) getProperty(LINK_STYLE_PROPERTY);
  }

  public void setLinkStyle(String linkStyle)
  {
    setPropertyInternal(LINK_STYLE_PROPERTY, linkStyle);
  }

  /**
   * True for any non-null value, even "false". This tells "never set" apart from "set to false".
   */
  public boolean isShowPropertySet(String showProperty)
  {
    Object showValue = getProperty(showProperty);
    return (showValue != null);
  }

  public boolean getShowProperty(String showProperty)
  {
    // An unset property reads as false, the same as one set to false. Use isShowPropertySet to
    // tell them apart.
    return Boolean.parseBoolean((String) getProperty(showProperty));
  }

  /** 
   * Set a "Show" type property on the OverallPropertiesNode.
   */
  public void setShowProperty(String showProperty, boolean showValue)
  {
    // Any name is accepted, but only the SHOW_ constants below are included in getPropertyNames.
    setPropertyInternal(showProperty, Boolean.toString(showValue));
  }

  public static final String SHOW_DESCRIPTION_PROPERTY = "showDescription";

  public static final String SHOW_PAGE_THUMBNAILS_PROPERTY =
    "showPageThumbnails";

  public final static String SHOW_DATA_BINDINGS_PROPERTY = "showDataBindings";

  public final static String SHOW_METHOD_BINDINGS_PROPERTY = "showMethodBindings";

  public final static String SHOW_ERROR_STATUS_PROPERTY = "showErrorStatus";

  public final static String SHOW_INCOMPLETE_STATUS_PROPERTY =
    "showIncompleteStatus";

  public final static String SHOW_WARNING_STATUS_PROPERTY = "showWarningStatus";

  // Constants for property names
  private static final String[] ADDITIONAL_PROPERTY_NAMES = new String[] {
  // Link style
  LINK_STYLE_PROPERTY,
  // Show preferences
  SHOW_DESCRIPTION_PROPERTY,
  SHOW_PAGE_THUMBNAILS_PROPERTY,
  SHOW_DATA_BINDINGS_PROPERTY,
  SHOW_METHOD_BINDINGS_PROPERTY,
  SHOW_ERROR_STATUS_PROPERTY,
  SHOW_INCOMPLETE_STATUS_PROPERTY,
  SHOW_WARNING_STATUS_PROPERTY };
}

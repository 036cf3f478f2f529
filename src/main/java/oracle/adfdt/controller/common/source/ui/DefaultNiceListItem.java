package oracle.adfdt.controller.common.source.ui;

import javax.swing.Icon;

/**
 * Default abstraction for a Nicelist item that provides no functional value. It's purpose is purely to act as a holder
 * for the UI representation of an item - title, description, indicator etc
 */

public class DefaultNiceListItem
{
  /**
   * Creates a new holder for a list item UI representation
   */
  public DefaultNiceListItem()
  {
    // Every display field starts as null and the item starts unselected.
    this(null, null, null, null, null);
  }
  
  /**
   * Creates a new holder for a list item UI representation
   * @param title the first line if the list item display
   * @param description the second line if the list item display. This is greyed out
   * @param secondDescription should only be set if the nicelist has two lines enabled
   * @param toolTipText the tooltip text to be displayed for this item
   * @param indicator the icon to display for the item
   */
  public DefaultNiceListItem(
    String title, 
    String description,
    String secondDescription,
    String toolTipText, 
    Icon indicator)
  {
    mTitle = title;
    mDescription = description;
    mSecondDescription = secondDescription;
    mToolTipText = toolTipText;
    mIndicator = indicator;
  }
  
  /**
   * Returns the first line of the NiceList item
   * @return the first line of the NiceList item
   */
  public String getTitle()
  {
    return mTitle;
  }
  
  /**
   * Sets the first line of the NiceList item
   * @param title the first line of the NiceList item
   */
  public void setTitle(String title)
  {
    mTitle = title;
  }

  /**
   * Returns the second line of the NiceList item
   * @return the second line of the NiceList item
   */
  public String getDescription()
  {
    return mDescription;
  }
  
  /**
   * Sets the second line of the NiceList item
   * @param description the second line of the NiceList item
   */
  public void setDescription(String description)
  {
    mDescription = description;
  }

  /**
   * Returns the second line in the second column of the NiceList item
   * @return the second line in the second column of the NiceList item
   */
  public String getSecondDescription()
  {
    return mSecondDescription;
  }

  /**
   * Sets the second line in the second column of the NiceList item
   * @param secondDescription the second line in the second column of the NiceList item
   */
  public void setSecondDescription(String secondDescription)
  {
    mSecondDescription = secondDescription;
  }
  
  /**
   * Returns the tooltip text for the NiceList item
   * @return the tooltip text for the NiceList item
   */
  public String getToolTipText()
  {
    return mToolTipText;
  }
  
  /**
   * Sets the tooltip text for the NiceList item
   * @param toolTipText the tooltip text for the NiceList item
   */
  public void setToolTipText(String toolTipText)
  {
    mToolTipText = toolTipText;
  }

  /**
   * Returns the icon to display for the NiceList item
   * @return the icon to display for the NiceList item
   */
  public Icon getIndicator()
  {
    return mIndicator;
  }
  
  /**
   * Sets the icon to display for the NiceList item
   * @param indicator the icon to display for the NiceList item
   */
  public void setIndicator(Icon indicator)
  {
    mIndicator = indicator;
  }  

  /**
   * Indicates whether the NiceList item is selected or not. The selected state can be
   * updated by the user via interaction with the NiceList item.
   * @return true if selected, else false
   */
  public boolean isSelected()
  {
    return mSelected;
  }
  
  /**
   * Sets the selected state of the NiceList item
   * @param selected true if selected, else false
   */
  public void setSelected(boolean selected)
  {
    mSelected = selected;
  }
  
  /**
   * The field initializers run before the constructor body, so the values passed to the
   * constructor take precedence over these nulls.
   */
  private String mTitle = null;
  
  private String mDescription = null;
  
  private String mSecondDescription = null;

  private String mToolTipText = null;

  private Icon mIndicator = null;

  /**
   * The selected state cannot be passed to a constructor; it is set only through setSelected, for
   * example by DefaultNiceListModel.setSingleSelection.
   */
  private boolean mSelected = false;
}

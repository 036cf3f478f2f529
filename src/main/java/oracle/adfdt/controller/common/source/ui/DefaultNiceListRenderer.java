package oracle.adfdt.controller.common.source.ui;

import javax.swing.Icon;

import oracle.javatools.controls.nicelist.NiceListRenderer;

/**
 * Customizable renderer class for DefaultNiceListItem items.
 */
public class DefaultNiceListRenderer extends NiceListRenderer<DefaultNiceListItem>
{
  /**
   * Constructor for the renderer - forcibly enables two lined description
   * behavior for the NiceList.
   */
  public DefaultNiceListRenderer()
  {
    super();
    // Without this setting, the value returned by getSecondDescription would not take part in
    // rendering.
    setTwoLineDescription(true);
  }
  
  /**
   * Returns the first line of UI component label to be displayed in the 
   * NiceList item area corresponding to the supplied DefaultNiceListItem data
   * @param item the item that the NiceList intends to render
   * @return the title to be displayed by the NiceList for the supplied item
   */
  @Override
  protected String getTitle(DefaultNiceListItem item)
  {

    // The tooltip is set while the title is being fetched, so it follows whichever item is
    // currently being rendered; a null tooltip replaces the previous one.
    setToolTipText(item.getToolTipText());

    return item.getTitle();
  }

  /**
   * Returns the second line of UI component label to be displayed in the 
   * NiceList item area corresponding to the supplied DefaultNiceListItem data
   * @param item the item that the NiceList intends to render
   * @return the description to be displayed by the NiceList for the supplied item
   */
  @Override
  protected String getDescription(DefaultNiceListItem item)
  {
    return item.getDescription();
  }

  /**
   * Returns the third line of UI component label to be displayed in the 
   * NiceList item area corresponding to the supplied DefaultNiceListItem data
   * @param item the item that the NiceList intends to render
   * @return the third line to be displayed by the NiceList for the supplied item
   */  
  @Override
  protected String getSecondDescription(DefaultNiceListItem item)
  {
    return item.getSecondDescription();
  }
  
  /**
   * Returns whether the NiceList item selection state should be checked
   * or not.
   * @param item the item that the NiceList intends to render
   * @return if the item is selected then NiceList item selected state will
   * be set to checked
   */
  @Override
  protected boolean isItemSelected(DefaultNiceListItem item)
  {
    // The check state shown comes only from the item, so changes made through the model appear
    // when the row is repainted.
    return item.isSelected();
  }
  
  /**
   * Returns the icon to display in the NiceList item area corresponding to the supplied DefaultNiceListItem data
   * @param item the item that the NiceList intends to render
   * @return icon to display
   */
  @Override
  protected Icon getIndicator(DefaultNiceListItem item)
  {
    return item.getIndicator();
  }  
}

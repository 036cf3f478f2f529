package oracle.adfdt.controller.common.source.ui;

import oracle.javatools.controls.SimpleListModel;

/**
 * Default SimpleListModel to be used in conjunction with the OJDC NiceList components
 */
public class DefaultNiceListModel extends SimpleListModel<DefaultNiceListItem>
{  
  /**
   * Used to enforce single selection behavior for a NiceList and indicate
   * to the UI that the selected state is changing for each list item
   * @param itemIndex the list item index that has been selected. All other items in the list 
   * will have their selected state respectively updated to false;
   */
  void setSingleSelection(int itemIndex)
  {
    // changed is called only for rows whose state actually flips. With four rows, row 1 selected
    // and itemIndex 3, row 1 is cleared, row 3 is set, and two notifications are sent. An index
    // outside 0 to size-1 clears every row.
    int numberOfListItems = this.getSize();
    
    // Set all list items selected state to false, except for the
    // list item indicated by itemIndex
    for (int index = 0; index < numberOfListItems; index++)
    {
      DefaultNiceListItem item = this.getElementAt(index);
      
      if (index == itemIndex)
      {   
        // Set the list item to be selected and notify the UI
        if (! item.isSelected())
        {
          item.setSelected(true);

          // Notify UI of the change
          changed(index);
        }
      }
      else
      {
        // Set the others to be not selected and notify the UI
        if (item.isSelected())
        {
          item.setSelected(false);

          // Notify the UI of the change
          changed(index);
        }
      }
    }
  }
}

package oracle.adfdt.controller.common.source.ui;

import oracle.javatools.controls.nicelist.NiceList;
import oracle.javatools.controls.nicelist.NiceListActionEvent;
import oracle.javatools.controls.nicelist.NiceListActionListener;

/**
 *
 * Simple implementation of the NiceListActionListener interface that enforces that
 * only one list item in a Nicelist instance can be selected at any time and visually
 * ensures that only one item is displayed in the checked state - this intended to 
 * be used in situation where the NiceList selection represents the user selecting
 * one item from a specific list (analogous to a set of radio buttons). 
 *  
 * 
 *  This listener expects that the NiceList model to be a DefaultNiceListModel
 */
public class NiceListSingleSelectionManager implements NiceListActionListener
{
  
  /**
   * Listens for registered NiceListActionEvents to ensure that only one item is selected at
   * a time.
   */
  public void listActionPerformed(NiceListActionEvent e)
  {
    // If the action type is a check boc selection then do something.
    // There are no other action types we're interested in at this time.
    if (e.getType() == NiceListActionEvent.Type.CHECKBOX)
    {
      // Only checkbox actions are handled; any other event type is ignored.
      int itemIndex = e.getRow();
      
      // These casts throw ClassCastException if the source is not a NiceList or its model is not a
      // DefaultNiceListModel.
      NiceList niceList = (NiceList)e.getSource();
      
      // Presume DefaultNiceListModel and get the model for associated NiceList
      DefaultNiceListModel niceListModel = (DefaultNiceListModel)niceList.getModel();
      
      // Set the single selection model state
      niceListModel.setSingleSelection(itemIndex);
    }
  }
}

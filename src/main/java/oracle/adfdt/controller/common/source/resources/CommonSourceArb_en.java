/*
 * Supplies English bundle contents; entries are positional, so constant 0 selects the undo
 * confirmation message.
 */
package oracle.adfdt.controller.common.source.resources;

import oracle.ide.util.ArrayResourceBundle;

public final class CommonSourceArb_en extends ArrayResourceBundle
{
  public static final int OPERATION_NOT_UNDOABLE_CONFIRMATION_MESSAGE = 0;  

  protected Object[] getContents()
  {
    return contents;
  }

  private static final Object[] contents = {
    "This operation can not be undone.  Are you sure you want to continue?", // 0
  };
}

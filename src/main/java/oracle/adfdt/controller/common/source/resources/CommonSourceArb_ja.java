/*
 * Supplies Japanese bundle contents; each string must stay at the index its constant names, here
 * index 0.
 */
package oracle.adfdt.controller.common.source.resources;

import oracle.ide.util.ArrayResourceBundle;

public final class CommonSourceArb_ja extends ArrayResourceBundle
{
  public static final int OPERATION_NOT_UNDOABLE_CONFIRMATION_MESSAGE = 0; 
 

  protected Object[] getContents()
  {
    return contents;
  }

  /**
   * The entry is written as Unicode escapes, which keeps the source file ASCII.
   */
  private static final Object[] contents = {
      "\u3053\u306e\u64cd\u4f5c\u306f\u5143\u306b\u623b\u305b\u307e\u305b\u3093\u3002\u7d9a\u884c\u3057\u307e\u3059\u304b\u3002", //0
    };
}

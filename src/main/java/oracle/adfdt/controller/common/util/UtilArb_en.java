/*
 * A message table with the same four index constants as UtilArb, and entries in the same order
 * with the same text and placeholders. It defines only getContents, which hands the array to
 * ArrayResourceBundle, and has no static lookup helpers of its own.
 */
package oracle.adfdt.controller.common.util;

import oracle.ide.util.ArrayResourceBundle;

public final class UtilArb_en
  extends ArrayResourceBundle
{
  /**
   * These must stay equal to the matching UtilArb constants, because callers look entries up by
   * UtilArb's indices.
   */
  public final static int EXCEPTION_MESSAGE_SOURCE_FILE_NOT_RELATIVE_TO_HTML_ROOT =
    0;
  public final static int CONFIRM_OVERWRITE_DIALOG_TITLE = 1;
  public final static int CONFIRM_OVERWRITE_DIALOG_MESSAGE_SINGLE_FILE =
    2;
  public final static int CONFIRM_OVERWRITE_DIALOG_MESSAGE_MULTIPLE_FILES =
    3;

  /**
   * Returns the contents of this ResourceBundle
   *
   * @return the contents of this ResourceBundle
   */
  protected Object[] getContents()
  {
    return contents;
  }

  private static final Object[] contents =
  {
    "Source file {0} is not relative to the HTML root {1} for project {2}"
    , // EXCEPTION_MESSAGE_SOURCE_FILE_NOT_RELATIVE_TO_HTML_ROOT
    "Confirm Overwrite"
    ,                                                      // CONFIRM_OVERWRITE_DIALOG_TITLE
    "The file {0} exists. Do you want to overwrite it?"
    ,                                      // CONFIRM_OVERWRITE_DIALOG_MESSAGE_SINGLE_FILE
    "<html>The following files exist:<br><br>{0}<br>Do you want to overwrite them?</html>"
                                                                       // CONFIRM_OVERWRITE_DIALOG_MESSAGE_MULTIPLE_FILES
  };
}

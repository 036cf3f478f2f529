/*
 * A second message table with the same four index constants as UtilArb, its text written as
 * Unicode escapes. Only getContents is defined, returning the array for ArrayResourceBundle to
 * index.
 */
package oracle.adfdt.controller.common.util;

import oracle.ide.util.ArrayResourceBundle;

public final class UtilArb_ja
  extends ArrayResourceBundle
{
  /**
   * These indices must match UtilArb's, since lookups use UtilArb's constants to pick an entry
   * from this array.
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

  /**
   * The entries keep UtilArb's order, and each keeps the same numbered placeholders. The first
   * entry places {2} before {1}, which works because placeholders are filled by number, not by
   * position in the text.
   */
  private static final Object[] contents =
  {
    "\u30BD\u30FC\u30B9\u30FB\u30D5\u30A1\u30A4\u30EB{0}\u306F\u3001\u30D7\u30ED\u30B8\u30A7\u30AF\u30C8{2}\u306EHTML\u30EB\u30FC\u30C8{1}\u306B\u95A2\u9023\u3057\u3066\u3044\u307E\u305B\u3093"
    , // EXCEPTION_MESSAGE_SOURCE_FILE_NOT_RELATIVE_TO_HTML_ROOT
    "\u4E0A\u66F8\u304D\u306E\u78BA\u8A8D"
    ,                                                      // CONFIRM_OVERWRITE_DIALOG_TITLE
    "\u30D5\u30A1\u30A4\u30EB{0}\u304C\u5B58\u5728\u3057\u307E\u3059\u3002\u4E0A\u66F8\u304D\u3057\u307E\u3059\u304B\u3002"
    ,                                      // CONFIRM_OVERWRITE_DIALOG_MESSAGE_SINGLE_FILE
    "<html>\u6B21\u306E\u30D5\u30A1\u30A4\u30EB\u304C\u5B58\u5728\u3057\u307E\u3059:<br><br>{0}<br>\u4E0A\u66F8\u304D\u3057\u307E\u3059\u304B\u3002</html>"
                                                                       // CONFIRM_OVERWRITE_DIALOG_MESSAGE_MULTIPLE_FILES
  };
}

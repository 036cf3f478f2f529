/*
 * Default message table for this package. Lookups go through a bundle loaded once by BundleLoader
 * under this class's name and class loader. Each int constant is a position in contents, and
 * getString, the typed getters and the format methods all pass that position to the loaded bundle
 * rb rather than to this instance. Callers in this package fill the numbered placeholders, such as
 * the overwrite dialog messages and the HTML-root error message.
 */
package oracle.adfdt.controller.common.util;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

public final class UtilArb
  extends ArrayResourceBundle
{
  /**
   * This runs during static initialization, so the first use of any constant lookup triggers the
   * load. The cast requires the loaded bundle to be an ArrayResourceBundle.
   */
  private static final ArrayResourceBundle rb = (ArrayResourceBundle)BundleLoader.getBundle(UtilArb.class.
                                                                                            getName(),
                                                                                            UtilArb.class.
                                                                                            getClassLoader()
                                                                                            );

  /**
   * These values are indices into contents. Reordering or inserting an entry without renumbering
   * shifts every later lookup.
   */
  public final static int EXCEPTION_MESSAGE_SOURCE_FILE_NOT_RELATIVE_TO_HTML_ROOT =
    0;
  public final static int CONFIRM_OVERWRITE_DIALOG_TITLE = 1;
  public final static int CONFIRM_OVERWRITE_DIALOG_MESSAGE_SINGLE_FILE =
    2;
  public final static int CONFIRM_OVERWRITE_DIALOG_MESSAGE_MULTIPLE_FILES =
    3;

    public static final ArrayResourceBundle getInstance() {
        return rb;
    }
    
  /**
   * Returns the contents of this ResourceBundle
   *
   * @return the contents of this ResourceBundle
   */
  protected Object[] getContents()
  {
    return contents;
  }

  public static String getString(int msg)
  {
    return rb.getStringImpl(msg);
  }

  public static char getChar(int msg)
  {
    return rb.getCharImpl(msg);
  }

  public static Integer getInteger(int msg)
  {
    return rb.getIntegerImpl(msg);
  }

  /**
   * The four entries follow the constants' order. The multiple-file message is HTML, which is why
   * the overwrite dialog joins the file names with "<br>".
   */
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
  /**
   * The arguments are passed to formatImpl in the order written, for the numbered placeholders of
   * entry i.
   */
  public static String format(int i, Object[] params)
  {
    return rb.formatImpl(i, params);
  }

  public static String format(int i, Object param1)
  {
    return rb.formatImpl(i, param1);
  }

  public static String format(int i, Object param1, Object param2)
  {
    return rb.formatImpl(i, param1, param2);
  }

  public static String format(int i, Object param1, Object param2,
                              Object param3)
  {
    return rb.formatImpl(i, param1, param2, param3);
  }

}

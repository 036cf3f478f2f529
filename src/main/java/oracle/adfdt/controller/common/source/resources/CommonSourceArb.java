package oracle.adfdt.controller.common.source.resources;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

/**
 * CommonSourceArb
 */
public final class CommonSourceArb extends ArrayResourceBundle
{
  
  /**
   * Returns an instance of this resource bundle.
   * @return instance
   */
  public static final ArrayResourceBundle getInstance()
  {
    return resources;
  }
  
  /**
   * Returns the contents for this resource bundle.
   * @return contents array
   */

  protected Object[] getContents()
  {
    return contents;
  }

  /**
   * Returns the string with the given key.
   * @param key
   * @return string with key
   */
  public static String getString(int key)
  {
    // The key is an index into the contents array, so each key constant must match the position of
    // its string.
    return resources.getStringImpl(key);
  }

  /**
   * Returns the char with the given key.
   * @param key
   * @return char with key
   */
  public static char getChar(int key)
  {
    return resources.getCharImpl(key);
  }

  /**
   * Returns the Integer with the given key.
   * @param key
   * @return Integer with key
   */
  public static Integer getInteger(int key)
  {
    return resources.getIntegerImpl(key);
  }

  /**
   * One shared bundle instance, loaded by this class's name and class loader, serves all static
   * accessors.
   */
  private static final ArrayResourceBundle resources =
    (ArrayResourceBundle) BundleLoader.getBundle(CommonSourceArb.class.getName(),
                                                 CommonSourceArb.class.getClassLoader());   
  
  /**
   * The order here defines the key values; the _en and _ja variants must list the same entries in
   * the same order.
   */
  private static final Object[] contents = {
      "This operation can not be undone.  Are you sure you want to continue?", 

    };
  
  /**
   * Index of the first and only entry in contents.
   */
  public static final int OPERATION_NOT_UNDOABLE_CONFIRMATION_MESSAGE = 0;


}

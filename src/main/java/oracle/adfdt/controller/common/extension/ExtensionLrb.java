/*
 * Supplies the base resource bundle of English label texts and static helpers to look them up.
 * getBundle loads the bundle family by this class's name for the default locale once and caches
 * it. get, res and format all read through that cached instance, so callers get the locale's text,
 * with this class as the fallback for keys a locale bundle lacks. The string constants below
 * mirror the keys of the contents table so callers need not spell keys by hand.
 */
package oracle.adfdt.controller.common.extension;

import java.text.MessageFormat;
import java.util.ListResourceBundle;
import java.util.ResourceBundle;

/**
 * ExtensionLrb extends java.util.ListResourceBundle
 */
public
class ExtensionLrb extends
  ListResourceBundle
{
  /**
   * Cached bundle; it stays null until the first getBundle call and is never reset, so a later
   * change of default locale does not change what lookups return.
   */
  private static ResourceBundle instance;

  public static final ResourceBundle getBundle()
  {
    if (instance == null)
    {
      // Loading by base name rather than with new ExtensionLrb() lets ResourceBundle pick a locale
      // subclass such as ExtensionLrb_ja and chain it to this class as its parent.
      instance =
          ResourceBundle.getBundle("oracle.adfdt.controller.common.extension.ExtensionLrb");
    }
    return instance;
  }

  public static String get(String key)
  {
    // Throws MissingResourceException when the key is in neither the locale bundle nor this one,
    // for example a typo or a constant with no row in contents.
    return getBundle().getString(key);
  }

  public static String res(String key)
  {
    return get(key);
  }

  public static String format(String key, Object... arguments)
  {
    // The stored text is used as a MessageFormat pattern, so {0} is replaced by the first argument
    // and a single quote must be doubled to appear. None of the current texts contain
    // placeholders, so format(SHOW_ACTION_LABEL) returns "&Show" unchanged.
    return MessageFormat.format(get(key), arguments);
  }

  @Override
  public Object[][] getContents()
  {
    // Each row is a key and its text. The '&' inside a label stays part of the returned string,
    // for example "Descriptio&n".
    return contents;
  }

  // @translate
  static final Object[][] contents ={
        {
                "EXTENSION_NAME", "Common Controller Design-Time"
        }
        ,
        {
                "EXTENSION_OWNER", "Oracle"
        }
        ,
        {
                "PAGE_FLOW_DIAGRAM_ACTION_CATEGORY", "Page Flow Diagram"
        }
        ,
        {
                "SHOW_ACTION_LABEL", "&Show"
        }
        ,
        {
                "SHOW_DATA_BINDINGS_ACTION_LABEL", "&Data"
        }
        ,
        {
                "SHOW_DESCRIPTION_ACTION_LABEL", "Descriptio&n"
        }
        ,
        {
                "SHOW_METHOD_BINDINGS_ACTION_LABEL", "&Method"
        }
        ,
        {
                "SHOW_ERROR_STATUS_ACTION_LABEL", "&Error"
        }
        ,
        {
                "SHOW_INCOMPLETE_STATUS_ACTION_LABEL", "&Incomplete"
        }
        ,
        {
                "SHOW_WARNING_STATUS_ACTION_LABEL", "&Warning"
        }
        ,
        {
                "DIRECT_LINK_STYLE_ACTION_LABEL", "&Direct"
        }
        ,
        {
                "POLYLINE_LINK_STYLE_ACTION_LABEL", "&Polyline"
        }
        ,
        {
                "ORTHOGONAL_LINK_STYLE_ACTION_LABEL", "&Orthogonal"
        }
        ,
        {
                "ARRANGE_NODES_HORIZONTAL_ACTION_LABEL", "&Horizontal"
        }
        ,
        {
                "ARRANGE_NODES_VERTICAL_ACTION_LABEL", "&Vertical"
        }
        ,
        {
                "SHOW_THUMBNAIL_PEEK_ACTION_LABEL", "Show Thum&bnail..."
        }
        ,
        {
                "EXPAND_THUMBNAIL_ACTION_LABEL", "Expand Thumbnail"
        }
        ,
        {
                "EXPAND_ALL_THUMBNAILS_ACTION_LABEL", "Expand All Thumbnails"
        }
        ,
        {
                "COLLAPSE_THUMBNAIL_ACTION_LABEL", "Collapse Thumbnail"
        }
        ,
        {
                "COLLAPSE_ALL_THUMBNAILS_ACTION_LABEL",
                "Collapse All Thumbnails"
        }
        ,
        {
                "HELP_ACTION_LABEL", "Help"
        }        
  };
  // extension
  public static final String EXTENSION_NAME =
    "EXTENSION_NAME";
  public static final String EXTENSION_OWNER =
    "EXTENSION_OWNER";
  
  // page flow diagram  
  public static final String PAGE_FLOW_DIAGRAM_ACTION_CATEGORY =
    "PAGE_FLOW_DIAGRAM_ACTION_CATEGORY";
  public static final String SHOW_ACTION_LABEL =
    "SHOW_ACTION_LABEL";
  public static final String SHOW_DATA_BINDINGS_ACTION_LABEL =
    "SHOW_DATA_BINDINGS_ACTION_LABEL";
  public static final String SHOW_DESCRIPTION_ACTION_LABEL =
    "SHOW_DESCRIPTION_ACTION_LABEL";
  public static final String SHOW_METHOD_BINDINGS_ACTION_LABEL =
    "SHOW_METHOD_BINDINGS_ACTION_LABEL";
  public static final String SHOW_ERROR_STATUS_ACTION_LABEL =
    "SHOW_ERROR_STATUS_ACTION_LABEL";
  public static final String SHOW_INCOMPLETE_STATUS_ACTION_LABEL =
    "SHOW_INCOMPLETE_STATUS_ACTION_LABEL";
  public static final String SHOW_WARNING_STATUS_ACTION_LABEL =
    "SHOW_WARNING_STATUS_ACTION_LABEL";
  public static final String DIRECT_LINK_STYLE_ACTION_LABEL =
    "DIRECT_LINK_STYLE_ACTION_LABEL";
  public static final String POLYLINE_LINK_STYLE_ACTION_LABEL =
    "POLYLINE_LINK_STYLE_ACTION_LABEL";
  public static final String ORTHOGONAL_LINK_STYLE_ACTION_LABEL =
    "ORTHOGONAL_LINK_STYLE_ACTION_LABEL";
  public static final String ARRANGE_NODES_HORIZONTAL_ACTION_LABEL =
    "ARRANGE_NODES_HORIZONTAL_ACTION_LABEL";
  public static final String ARRANGE_NODES_VERTICAL_ACTION_LABEL =
    "ARRANGE_NODES_VERTICAL_ACTION_LABEL";
  public static final String SHOW_THUMBNAIL_PEEK_ACTION_LABEL =
    "SHOW_THUMBNAIL_PEEK_ACTION_LABEL";
  public static final String EXPAND_THUMBNAIL_ACTION_LABEL =
    "EXPAND_THUMBNAIL_ACTION_LABEL";
  public static final String EXPAND_ALL_THUMBNAILS_ACTION_LABEL =
    "EXPAND_ALL_THUMBNAILS_ACTION_LABEL";
  public static final String COLLAPSE_THUMBNAIL_ACTION_LABEL =
    "COLLAPSE_THUMBNAIL_ACTION_LABEL";
  public static final String COLLAPSE_ALL_THUMBNAILS_ACTION_LABEL =
    "COLLAPSE_ALL_THUMBNAILS_ACTION_LABEL";
  /**
   * The value of each constant equals its own name and a key in contents, so renaming a key means
   * changing both places.
   */
  public static final String HELP_ACTION_LABEL =
    "HELP_ACTION_LABEL";
}

/*
 * Holds the Japanese texts for the same keys as ExtensionLrb, used for lookups made while the
 * default locale is Japanese. It extends ListResourceBundle directly rather than ExtensionLrb, so
 * it has none of the static get or format helpers, and callers reach it through
 * ExtensionLrb.getBundle. ResourceBundle makes ExtensionLrb this bundle's parent, so a key missing
 * here resolves to the English text instead of failing.
 */
package oracle.adfdt.controller.common.extension;

import java.util.ListResourceBundle;

/**
 * Japanese translations of the ExtensionLrb resources.
 */
public
class ExtensionLrb_ja extends
  ListResourceBundle
{
  /**
   * Labels put the letter from the English label in parentheses after '&', for example 表示(&S) for
   * "&Show" and 説明(&N) for "Descriptio&n", so the same letter stays marked in both languages. The
   * thumbnail expand and collapse labels and the help label carry no '&' in either language.
   */
  @Override
  public Object[][] getContents()
  {
    // Returns the table below. Its 21 rows use exactly the keys of ExtensionLrb, so no lookup
    // currently falls back to the English parent, and EXTENSION_OWNER keeps the same text as in
    // the base bundle.
    return contents;
  }

  // @translate
  static final Object[][] contents ={
        {
                "EXTENSION_NAME", "共通コントローラ設計時間"
        }
        ,
        {
                "EXTENSION_OWNER", "Oracle"
        }
        ,
        {
                "PAGE_FLOW_DIAGRAM_ACTION_CATEGORY", "ページ・フロー・ダイアグラム"
        }
        ,
        {
                "SHOW_ACTION_LABEL", "表示(&S)"
        }
        ,
        {
                "SHOW_DATA_BINDINGS_ACTION_LABEL", "データ(&D)"
        }
        ,
        {
                "SHOW_DESCRIPTION_ACTION_LABEL", "説明(&N)"
        }
        ,
        {
                "SHOW_METHOD_BINDINGS_ACTION_LABEL", "メソッド(&M)"
        }
        ,
        {
                "SHOW_ERROR_STATUS_ACTION_LABEL", "エラー(&E)"
        }
        ,
        {
                "SHOW_INCOMPLETE_STATUS_ACTION_LABEL", "不完全(&I)"
        }
        ,
        {
                "SHOW_WARNING_STATUS_ACTION_LABEL", "警告(&W)"
        }
        ,
        {
                "DIRECT_LINK_STYLE_ACTION_LABEL", "直接(&D)"
        }
        ,
        {
                "POLYLINE_LINK_STYLE_ACTION_LABEL", "ポリライン(&P)"
        }
        ,
        {
                "ORTHOGONAL_LINK_STYLE_ACTION_LABEL", "直交(&O)"
        }
        ,
        {
                "ARRANGE_NODES_HORIZONTAL_ACTION_LABEL", "水平方向(&H)"
        }
        ,
        {
                "ARRANGE_NODES_VERTICAL_ACTION_LABEL", "垂直方向(&V)"
        }
        ,
        {
                "SHOW_THUMBNAIL_PEEK_ACTION_LABEL", "サムネイルの表示(&B)..."
        }
        ,
        {
                "EXPAND_THUMBNAIL_ACTION_LABEL", "サムネイルを開く"
        }
        ,
        {
                "EXPAND_ALL_THUMBNAILS_ACTION_LABEL", "すべてのサムネイルを開く"
        }
        ,
        {
                "COLLAPSE_THUMBNAIL_ACTION_LABEL", "サムネイルを閉じる"
        }
        ,
        {
                "COLLAPSE_ALL_THUMBNAILS_ACTION_LABEL",
                "すべてのサムネイルを閉じる"
        } ,
        {
                "HELP_ACTION_LABEL", "ヘルプ"
        }
  };
  // extension
  public static final String EXTENSION_NAME =
    "EXTENSION_NAME";
  /**
   * These have the same names and values as the key constants in ExtensionLrb. A new key needs a
   * row in both contents tables, or Japanese lookups of it return the English text from the
   * parent.
   */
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
  public static final String HELP_ACTION_LABEL =
    "HELP_ACTION_LABEL";
}

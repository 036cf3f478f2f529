/*
 * Supplies Japanese display strings for the diagram's undo transaction names, menu and toolbar
 * submenu labels, thumbnail tool tips and thumbnail status text, looked up by integer index rather
 * than by key. Each public int constant is the position of its string in the contents array that
 * getContents returns to the ArrayResourceBundle superclass, so a constant and its array slot must
 * always move together. New text is added by appending a string to the end of the array and
 * declaring the next index; inserting in the middle would shift every later string onto the wrong
 * constant.
 */
package oracle.adfdt.controller.common.diagram.resources;

import oracle.ide.util.ArrayResourceBundle;

/**
 * Japanese resource strings used by the diagram.
 */
public final class DiagramArb_ja extends ArrayResourceBundle {
  /**
   * Indices run without gaps from 0 to 37, matching the 38 entries of contents in order, so the
   * next new constant would take 38.
   */
  public static final int TRANSACTION_NAME_DELETE = 0;
  public static final int HINT_TEXT = 1;
  /**
   * The overall entry and its two parts share the same base text, with the parts adding only a
   * part number; index 27 also repeats the text of index 2.
   */
  public static final int TRANSACTION_NAME_ARRANGE_NODES_OVERALL = 2;
  public static final int TRANSACTION_NAME_ARRANGE_NODES_PART_1 = 3;
  public static final int TRANSACTION_NAME_ARRANGE_NODES_PART_2 = 4;
  public static final int TRANSACTION_NAME_HIDE_DESCRIPTION = 5;
  public static final int TRANSACTION_NAME_HIDE_DATA_BINDINGS = 6;
  public static final int TRANSACTION_NAME_HIDE_ERROR_STATUS = 7;
  public static final int TRANSACTION_NAME_HIDE_INCOMPLETE_STATUS = 8;
  public static final int TRANSACTION_NAME_HIDE_METHOD_BINDINGS = 9;
  public static final int TRANSACTION_NAME_HIDE_WARNING_STATUS = 10;
  public static final int TRANSACTION_NAME_SET_LINK_STYLE_OVERALL = 11;
  /**
   * This is the only entry with a {0} placeholder, which the caller must fill with a name before
   * showing it; every other entry is used as it stands.
   */
  public static final int TRANSACTION_NAME_SET_LINK_STYLE_PART_1 = 12;
  /**
   * The menu label here has the same text as the transaction name at 14, but it keeps its own
   * index so either can be changed without affecting the other.
   */
  public static final int TRANSACTION_NAME_SET_LINK_STYLE_PART_2 = 13;
  public static final int TRANSACTION_NAME_SHOW_DESCRIPTION = 14;
  public static final int TRANSACTION_NAME_SHOW_DATA_BINDINGS = 15;
  public static final int TRANSACTION_NAME_SHOW_ERROR_STATUS = 16;
  public static final int TRANSACTION_NAME_SHOW_INCOMPLETE_STATUS = 17;
  /**
   * The tool tips at 28 and 29 share their text with the transaction names at 30 to 33, and the
   * singular and plural transaction names map to the same Japanese string.
   */
  public static final int TRANSACTION_NAME_SHOW_METHOD_BINDINGS = 18;
  public static final int TRANSACTION_NAME_SHOW_WARNING_STATUS = 19;
  public static final int TRANSACTION_NAME_TOGGLE_SHOW_SETTING_PART_1 = 20;
  public static final int TRANSACTION_NAME_TOGGLE_SHOW_SETTING_PART_2 = 21;
  public static final int MAKE_INTERACTOR_UNDO_NAME = 22;
  public static final int SHOW_DESCRIPTIONS_MAIN_MENU_NAME = 23;
  public static final int SHOW_BINDINGS_SUBMENU_NAME = 24;
  public static final int SHOW_STATUS_SUBMENU_NAME = 25;
  /**
   * The toolbar submenu labels at 36 and 37 are shorter forms of the menu labels at 24 and 25,
   * without the show wording.
   */
  public static final int LINK_STYLE_SUBMENU_NAME = 26;
  public static final int ARRANGE_NODES_SUBMENU_NAME = 27;
  public static final int EXPAND_THUMBNAIL_TOOL_TIP_TEXT = 28;
  public static final int COLLAPSE_THUMBNAIL_TOOL_TIP_TEXT = 29;
  public static final int TRANSACTION_NAME_EXPAND_THUMBNAIL = 30;
  public static final int TRANSACTION_NAME_EXPAND_THUMBNAILS = 31;
  public static final int TRANSACTION_NAME_COLLAPSE_THUMBNAIL = 32;
  public static final int TRANSACTION_NAME_COLLAPSE_THUMBNAILS = 33;
  public static final int INITIALIZING_THUMBNAIL_TEXT = 34;
  public static final int THUMBNAIL_IS_NOT_AVAILABLE_TEXT = 35;
  public static final int SHOW_BINDINGS_TOOLBAR_SUBMENU_NAME = 36;
  public static final int SHOW_STATUS_TOOLBAR_SUBMENU_NAME = 37;

  /**
   * Returns the static contents array itself, and its element order is what binds each index
   * constant above to its text.
   */
  protected Object[] getContents() {
    return contents;
  }

  /**
   * The array holds one value per index and no keys; the trailing comma after the last string is
   * allowed by Java and adds no element.
   */
  private static final Object[] contents = {
    // KEY (index), VALUE
    "削除",                                                                                                  // Delete
    "コンポーネント・パレット、リソース・パレット、またはアプリケーション・ナビゲータからコンテンツをこの空白ダイアグラムにドロップしてください。",  // Please drop content to this blank diagram from Component Palette, Resource Palette or Application Navigator.
    "配置ノード",                                                                                            // Arrange Nodes
    "配置ノード(パート1)",                                                                                    // Arrange Nodes (Part 1)
    "配置ノード(パート2)",                                                                                    // Arrange Nodes (Part 2)
    "説明の非表示",                                                                                          // Hide Description
    "データ・バインディングの非表示",                                                                           // Hide Data Bindings
    "エラー・ステータスの非表示",                                                                             // Hide Error Status
    "不完全なステータスの非表示",                                                                             // Hide Incomplete Status
    "メソッド・バインディングの非表示",                                                                        // Hide Method Bindings
    "警告ステータスの非表示",                                                                                 // Hide Warning Status
    "リンク・スタイルの設定",                                                                                 // Set Link Style
    "リンク・スタイルの設定(パート1)",                                                                         // Set Link Style(Part 1)
    "リンク・スタイルの設定(パート2)",                                                                         // Set Link Style(Part 2)
    "説明の表示",                                                                                             // Show Description
    "データ・バインディングの表示",                                                                            // Show Data Bindings
    "エラー・ステータスの表示",                                                                                // Show Error Status
    "不完全なステータスの表示",                                                                                // Show Incomplete Status
    "メソッド・バインディングの表示",                                                                         // Show Method Bindings
    "警告ステータスの表示",                                                                                  // Show Warning Status
    "設定の表示の切替え(パート1)",                                                                          // Toggle Show Setting(Part 1)
    "設定の表示の切替え(パート2)",                                                                          // Toggle Show Setting(Part 2)
    "{0}の作成",                                                                                          // Make {0}
    "説明の表示",                                                                                           // Show Description
    "バインディングの表示",                                                                                  // Show Bindings
    "ステータスの表示",                                                                                     // Show Status
    "リンク・スタイル",                                                                                     // Link Style
    "配置ノード",                                                                                          // Arrange Nodes
    "サムネイルを開く",                                                                                     // Expand Thumbnail
    "サムネイルを閉じる",                                                                                    // Collapse Thumbnail
    "サムネイルを開く",                                                                                     // Expand Thumbnail
    "サムネイルを開く",                                                                                     // Expand Thumbnails
    "サムネイルを閉じる",                                                                                    // Collapse Thumbnail
    "サムネイルを閉じる",                                                                                    // Collapse Thumbnails
    "サムネールの初期化中...",                                                                              // Initializing Thumbnail...
    "サムネイルは使用できません",                                                                           // Thumbnail Is Not Available
    "バインディング",                                                                                       // Bindings
    "ステータス",                                                                                          // Status
        
  };
}

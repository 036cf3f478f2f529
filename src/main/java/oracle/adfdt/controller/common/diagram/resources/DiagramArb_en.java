/*
 * Holds the English strings for the diagram resource bundle as a parallel copy of DiagramArb: the
 * same 38 key constants with the same values, and the same strings in the same order. It declares
 * no static accessors of its own and only supplies its contents array to the ArrayResourceBundle
 * base, which reads entries by key index.
 */
package oracle.adfdt.controller.common.diagram.resources;

import oracle.ide.util.ArrayResourceBundle;

/**
 * <p>This is the English locale resource bundle for the class
 * <code>DiagramArb</code>.
 */
public final class DiagramArb_en extends ArrayResourceBundle {
    /**
     * These values must stay identical to DiagramArb's, because each key indexes this array
     * exactly as it indexes DiagramArb's, and a mismatch would return the text of another message.
     */
    public static final int TRANSACTION_NAME_DELETE = 0x0;
    public static final int HINT_TEXT = 0x1;
	public static final int TRANSACTION_NAME_ARRANGE_NODES_OVERALL = 0x2;
	public static final int TRANSACTION_NAME_ARRANGE_NODES_PART_1 = 0x3;
	public static final int TRANSACTION_NAME_ARRANGE_NODES_PART_2 = 0x4;
	public static final int TRANSACTION_NAME_HIDE_DESCRIPTION = 0x5;
	public static final int TRANSACTION_NAME_HIDE_DATA_BINDINGS = 0x6;
	public static final int TRANSACTION_NAME_HIDE_ERROR_STATUS = 0x7;
	public static final int TRANSACTION_NAME_HIDE_INCOMPLETE_STATUS = 0x8;
	public static final int TRANSACTION_NAME_HIDE_METHOD_BINDINGS = 0x9;
	public static final int TRANSACTION_NAME_HIDE_WARNING_STATUS = 0xa;
	public static final int TRANSACTION_NAME_SET_LINK_STYLE_OVERALL = 0xb;
	public static final int TRANSACTION_NAME_SET_LINK_STYLE_PART_1 = 0xc;
	public static final int TRANSACTION_NAME_SET_LINK_STYLE_PART_2 = 0xd;
	public static final int TRANSACTION_NAME_SHOW_DESCRIPTION = 0xe;
	public static final int TRANSACTION_NAME_SHOW_DATA_BINDINGS = 0xf;
	public static final int TRANSACTION_NAME_SHOW_ERROR_STATUS = 0x10;
	public static final int TRANSACTION_NAME_SHOW_INCOMPLETE_STATUS = 0x11;
	public static final int TRANSACTION_NAME_SHOW_METHOD_BINDINGS = 0x12;
	public static final int TRANSACTION_NAME_SHOW_WARNING_STATUS = 0x13;
	public static final int TRANSACTION_NAME_TOGGLE_SHOW_SETTING_PART_1 = 0x14;
	public static final int TRANSACTION_NAME_TOGGLE_SHOW_SETTING_PART_2 = 0x15;
	/**
	 * Key 22 again maps to "Create {0}", so any edit to this string must keep the {0} placeholder.
	 */
	public static final int MAKE_INTERACTOR_UNDO_NAME = 0x16;
	public static final int SHOW_DESCRIPTIONS_MAIN_MENU_NAME = 0x17;
	public static final int SHOW_BINDINGS_SUBMENU_NAME = 0x18;
	public static final int SHOW_STATUS_SUBMENU_NAME = 0x19;
	public static final int LINK_STYLE_SUBMENU_NAME = 0x1a;
	public static final int ARRANGE_NODES_SUBMENU_NAME = 0x1b;
	public static final int EXPAND_THUMBNAIL_TOOL_TIP_TEXT = 0x1c;
	public static final int COLLAPSE_THUMBNAIL_TOOL_TIP_TEXT = 0x1d;
	public static final int TRANSACTION_NAME_EXPAND_THUMBNAIL = 0x1e;
	public static final int TRANSACTION_NAME_EXPAND_THUMBNAILS = 0x1f;
	public static final int TRANSACTION_NAME_COLLAPSE_THUMBNAIL = 0x20;
	public static final int TRANSACTION_NAME_COLLAPSE_THUMBNAILS = 0x21;
	public static final int INITIALIZING_THUMBNAIL_TEXT = 0x22;
	public static final int THUMBNAIL_IS_NOT_AVAILABLE_TEXT = 0x23;
	public static final int SHOW_BINDINGS_TOOLBAR_SUBMENU_NAME = 0x24;
	public static final int SHOW_STATUS_TOOLBAR_SUBMENU_NAME = 0x25;

    /** @return the array of localized resources 
     */
    @Override
  protected Object[] getContents() {
        // Returns the array itself, which the base class indexes with the key constants above.
        return contents;
    }
    
    /**
     * Entry n must carry the same message as entry n of DiagramArb's contents; entry 0x23, for
     * example, is "Thumbnail is not available" in both. New text should be appended at the end so
     * that later keys keep their numbers.
     */
    private static final Object[] contents = 
        {
		"Delete",
		"Drop content onto this blank diagram from the Component Palette, Resource Palette, or Application Navigator.",
		"Arrange Nodes",
		"Arrange Nodes (Part 1)",
		"Arrange Nodes (Part 2)",
		"Hide Description",
		"Hide Data Bindings",
		"Hide Error Status",
		"Hide Incomplete Status",
		"Hide Method Bindings",
		"Hide Warning Status",
		"Set Link Style",
		"Set Link Style (Part 1)",
		"Set Link Style (Part 2)",
		"Show Description",
		"Show Data Bindings",
		"Show Error Status",
		"Show Incomplete Status",
		"Show Method Bindings",
		"Show Warning Status",
		"Toggle Show Setting (Part 1)",
		"Toggle Show Setting (Part 2)",
		"Create {0}",
		"Show Description",
		"Show Bindings",
		"Show Status",
		"Link Style",
		"Arrange Nodes",
		"Expand Thumbnail",
		"Collapse Thumbnail",
		"Expand Thumbnail",
		"Expand Thumbnails",
		"Collapse Thumbnail",
		"Collapse Thumbnails",
		"Initializing thumbnail...",
		"Thumbnail is not available",
		"Bindings",
		"Status",
        };
}

/*
 * Supplies the diagram UI strings (transaction names, menu names, tooltips and a hint) as an array
 * resource bundle addressed by integer keys. Each key constant is the index of its string in
 * contents. The static getters and the format overloads all delegate to one bundle instance, which
 * BundleLoader resolves for this class name when the class loads.
 */
package oracle.adfdt.controller.common.diagram.resources;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

public final class DiagramArb extends ArrayResourceBundle {
	/**
	 * This instance is resolved by BundleLoader rather than constructed here, so it may be a
	 * locale subclass such as DiagramArb_en; each key must therefore mean the same thing in every
	 * such bundle.
	 */
	private static final ArrayResourceBundle resources =
	  (ArrayResourceBundle)BundleLoader.getBundle(DiagramArb.class.getName(), DiagramArb.class.getClassLoader());

	/**
	 * Keys run from 0 to 0x25 without gaps, matching the 38 entries of contents. To add a string,
	 * append it and a new constant, because inserting one shifts every later index.
	 */
	public static final int TRANSACTION_NAME_DELETE = 0;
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
	 * Index 22 holds "Create {0}", the only entry here with a placeholder, so it goes through the
	 * format overloads; format(MAKE_INTERACTOR_UNDO_NAME, x) passes x to formatImpl for {0}.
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


	/**
	 * Returns the shared bundle loaded at class initialization, not a new one.
	 */
	public static final ArrayResourceBundle getInstance() {
		return resources;
	}


	/**
	 * Hands the base class the array it reads by key index; the array itself is returned, not a
	 * copy.
	 */
	@Override
  protected Object[] getContents() {
		return contents;
	}

	/**
	 * Looks the key up in the resolved bundle rather than reading this class's contents directly.
	 */
	public static String getString(int key) {
		return resources.getStringImpl(key);
	}

	public static char getChar(int key) {
		return resources.getCharImpl(key);
	}

	public static Integer getInteger(int key) {
		return resources.getIntegerImpl(key);
	}

	/**
	 * Order matters: position n holds the string for the constant whose value is n, so position
	 * 0x10 is "Show Error Status". Some texts repeat under different keys, such as "Arrange Nodes"
	 * at 2 (a transaction name) and 27 (a submenu name), so each can change on its own.
	 */
	private static final Object[] contents =
        {"Delete",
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


	/**
	 * The format overloads differ only in how many parameters they pass on; the array form accepts
	 * any count, as in format(0x16, new Object[]{x}).
	 */
	public static String format(int key, Object param1, Object param2, Object param3) {
		return resources.formatImpl(key, param1, param2, param3);
	}


	public static String format(int key, Object param1, Object param2) {
		return resources.formatImpl(key, param1, param2);
	}


	public static String format(int key, Object param1) {
		return resources.formatImpl(key, param1);
	}


	public static String format(int key, Object[] params) {
		return resources.formatImpl(key, params);
	}


}

package oracle.adfdt.controller.common.diagram.controller;

import oracle.ide.controller.IdeAction;

/**
 * Defines the IdeActions of the common diagram.
 */
public final class DiagramActions {

    /**
     * Prefix for action IDs supplied by this application.
     */
    private static final String ACTION_PREFIX =
        "oracle.adfdt.controller.common.diagram.controller.";

    /**
     * Private so the class is never instantiated. Each action is looked up once, when this class
     * is initialized, by ACTION_PREFIX plus a fixed suffix; for example ACTION_PREFIX + "Show"
     * gives "oracle.adfdt.controller.common.diagram.controller.Show". Renaming a suffix changes
     * the ID passed to IdeAction.find, so it must stay in step with the ID under which the action
     * is declared. ACTION_KEY_POINT is a plain key string, not an action.
     */
    private DiagramActions() {
        // don't allow creation
    }

    /** IdeAction for Show. */
    public static final IdeAction ACTION_SHOW =
        IdeAction.find(ACTION_PREFIX + "Show");

    /** IdeAction for ShowDescription. */
    public static final IdeAction ACTION_SHOW_DESCRIPTION =
        IdeAction.find(ACTION_PREFIX + "ShowDescription");

    /** IdeAction for ShowDataBindings. */
    public static final IdeAction ACTION_SHOW_DATA_BINDINGS =
        IdeAction.find(ACTION_PREFIX + "ShowDataBindings");
    
    /** IdeAction for ShowMethodBindings. */
    public static final IdeAction ACTION_SHOW_METHOD_BINDINGS =
        IdeAction.find(ACTION_PREFIX + "ShowMethodBindings");
    
    /** IdeAction for ShowErrorStatus. */
    public static final IdeAction ACTION_SHOW_ERROR_STATUS =
        IdeAction.find(ACTION_PREFIX + "ShowErrorStatus");

    /** IdeAction for ShowIncompleteStatus. */
    public static final IdeAction ACTION_SHOW_INCOMPLETE_STATUS =
        IdeAction.find(ACTION_PREFIX + "ShowIncompleteStatus");

    /** IdeAction for ShowWarningStatus. */
    public static final IdeAction ACTION_SHOW_WARNING_STATUS =
        IdeAction.find(ACTION_PREFIX + "ShowWarningStatus");

    /** IdeAction for DirectLinkStyle. */
    public static final IdeAction ACTION_DIRECT_LINK_STYLE =
        IdeAction.find(ACTION_PREFIX + "DirectLinkStyle");

    /** IdeAction for PolylineLinkStyle. */
    public static final IdeAction ACTION_POLYLINE_LINK_STYLE =
        IdeAction.find(ACTION_PREFIX + "PolylineLinkStyle");

    /** IdeAction for OrthogonalLinkStyle. */
    public static final IdeAction ACTION_ORTHOGONAL_LINK_STYLE =
        IdeAction.find(ACTION_PREFIX + "OrthogonalLinkStyle");

    /** IdeAction for ArrangeNodesHorizontal. */
    public static final IdeAction ACTION_ARRANGE_NODES_HORIZONTAL =
        IdeAction.find(ACTION_PREFIX + "ArrangeNodesHorizontal");

    /** IdeAction for ArrangeNodesVertical. */
    public static final IdeAction ACTION_ARRANGE_NODES_VERTICAL =
        IdeAction.find(ACTION_PREFIX + "ArrangeNodesVertical");

    /** IdeAction for ShowThumbnailPeek. */
    public static final IdeAction ACTION_SHOW_THUMBNAIL_PEEK =
        IdeAction.find(ACTION_PREFIX + "ShowThumbnailPeek");

    /** IdeAction for ExpandThumbnail. */
    public static final IdeAction ACTION_EXPAND_THUMBNAIL =
        IdeAction.find(ACTION_PREFIX + "ExpandThumbnail");

    /** IdeAction for ExpandAllThumbnails. */
    public static final IdeAction ACTION_EXPAND_ALL_THUMBNAILS =
        IdeAction.find(ACTION_PREFIX + "ExpandAllThumbnails");

    /** IdeAction for CollapseThumbnail. */
    public static final IdeAction ACTION_COLLAPSE_THUMBNAIL =
        IdeAction.find(ACTION_PREFIX + "CollapseThumbnail");

    /** IdeAction for CollapseAllThumbnails. */
    public static final IdeAction ACTION_COLLAPSE_ALL_THUMBNAILS =
        IdeAction.find(ACTION_PREFIX + "CollapseAllThumbnails");

    /** IdeAction for Help. */
    public static final IdeAction ACTION_HELP =
        IdeAction.find(ACTION_PREFIX + "Help");

    /** Parameter "point". */
    public static final String ACTION_KEY_POINT = "point";
}

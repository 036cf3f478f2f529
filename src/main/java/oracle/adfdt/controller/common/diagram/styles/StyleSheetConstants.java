/*
 * Resolves every diagram style sheet to a URL string once, when the class is initialized, and
 * groups the results into public arrays: one base set shared by all diagrams, one per link style
 * and node arrangement, and show/hide pairs for bindings, status kinds and descriptions. The
 * private URL fields must stay declared above the arrays, since static fields initialize in
 * textual order and an array built first would capture nulls.
 */
package oracle.adfdt.controller.common.diagram.styles;

/**
 * Holds CSS style sheet names that are used to style the diagram.
 */
public final class StyleSheetConstants {

    /**
     * A private constructor keeps this holder of constants from being instantiated.
     */
    private StyleSheetConstants() {
        super();
    }

    /**
     * Paths begin with "/", so Class.getResource resolves them from the classpath root rather than
     * this package; a sheet that cannot be found becomes null, and that null is what the arrays
     * then carry.
     */
    private static final String ARRANGE_NODES_COMMON_STYLE_SHEET =
        StyleSheetUtils.formStyleSheetUrl("/oracle/adfdt/controller/common/diagram/styles/ArrangeNodesCommon.css");

    /**
     * Paired with the common arrangement sheet and listed after it in
     * ARRANGE_NODES_HORIZONTAL_STYLE_SHEETS.
     */
    private static final String ARRANGE_NODES_HORIZONTAL_STYLE_SHEET =
        StyleSheetUtils.formStyleSheetUrl("/oracle/adfdt/controller/common/diagram/styles/ArrangeNodesHorizontal.css");

    /**
     * Same pairing as the horizontal sheet, placed second in ARRANGE_NODES_VERTICAL_STYLE_SHEETS.
     */
    private static final String ARRANGE_NODES_VERTICAL_STYLE_SHEET =
        StyleSheetUtils.formStyleSheetUrl("/oracle/adfdt/controller/common/diagram/styles/ArrangeNodesVertical.css");

    /**
     * Part of COMMON_STYLE_SHEETS, where it follows the status badges sheet.
     */
    private static final String BINDING_BADGES_STYLE_SHEET =
        StyleSheetUtils.formStyleSheetUrl("/oracle/adfdt/controller/common/diagram/styles/BindingBadges.css");

    /**
     * Placed first in COMMON_STYLE_SHEETS, ahead of the node, link and note sheets.
     */
    private static final String COMMON_STYLE_SHEET =
        StyleSheetUtils.formStyleSheetUrl("/oracle/adfdt/controller/common/diagram/styles/Common.css");

    /**
     * Debug badges and debug highlights close the COMMON_STYLE_SHEETS list, in that order.
     */
    private static final String DEBUG_BADGES_STYLE_SHEET =
        StyleSheetUtils.formStyleSheetUrl("/oracle/adfdt/controller/common/diagram/styles/DebugBadges.css");

    /**
     * Included with every diagram through COMMON_STYLE_SHEETS, not in a separate debug set.
     */
    private static final String DEBUG_HIGHLIGHTS_STYLE_SHEET =
        StyleSheetUtils.formStyleSheetUrl("/oracle/adfdt/controller/common/diagram/styles/DebugHighlights.css");

    /**
     * Third entry of COMMON_STYLE_SHEETS, after the node sheet.
     */
    private static final String DIAGRAM_LINK_STYLE_SHEET =
        StyleSheetUtils.formStyleSheetUrl("/oracle/adfdt/controller/common/diagram/styles/DiagramLink.css");

    /**
     * Second entry of COMMON_STYLE_SHEETS.
     */
    private static final String DIAGRAM_NODE_STYLE_SHEET =
        StyleSheetUtils.formStyleSheetUrl("/oracle/adfdt/controller/common/diagram/styles/DiagramNode.css");

    /**
     * Direct, polyline and orthogonal link sheets each sit alone in their own one-element array
     * rather than in the common set.
     */
    private static final String DIRECT_LINK_STYLE_STYLE_SHEET =
        StyleSheetUtils.formStyleSheetUrl("/oracle/adfdt/controller/common/diagram/styles/DirectLinkStyle.css");

    /**
     * Common to all diagrams via COMMON_STYLE_SHEETS, ahead of the status badges sheet.
     */
    private static final String EMPTY_BADGE_STYLE_SHEET =
        StyleSheetUtils.formStyleSheetUrl("/oracle/adfdt/controller/common/diagram/styles/EmptyBadge.css");

    /**
     * Each hide sheet has a show counterpart below, and each of the ten sits alone in its own
     * array; the description pair has no sheets, so those two arrays are empty.
     */
    private static final String HIDE_DATA_BINDINGS_STYLE_SHEET =
        StyleSheetUtils.formStyleSheetUrl("/oracle/adfdt/controller/common/diagram/styles/HideDataBindings.css");

    /**
     * Counterpart of SHOW_ERROR_STATUS_STYLE_SHEET; only this sheet appears in
     * HIDE_ERROR_STATUS_STYLE_SHEETS.
     */
    private static final String HIDE_ERROR_STATUS_STYLE_SHEET =
        StyleSheetUtils.formStyleSheetUrl("/oracle/adfdt/controller/common/diagram/styles/HideErrorStatus.css");

    /**
     * Wrapped alone in HIDE_INCOMPLETE_STATUS_STYLE_SHEETS.
     */
    private static final String HIDE_INCOMPLETE_STATUS_STYLE_SHEET =
        StyleSheetUtils.formStyleSheetUrl("/oracle/adfdt/controller/common/diagram/styles/HideIncompleteStatus.css");

    /**
     * Wrapped alone in HIDE_METHOD_BINDINGS_STYLE_SHEETS; the show variant is declared further
     * down.
     */
    private static final String HIDE_METHOD_BINDINGS_STYLE_SHEET =
        StyleSheetUtils.formStyleSheetUrl("/oracle/adfdt/controller/common/diagram/styles/HideMethodBindings.css");

    /**
     * Wrapped alone in HIDE_WARNING_STATUS_STYLE_SHEETS.
     */
    private static final String HIDE_WARNING_STATUS_STYLE_SHEET =
        StyleSheetUtils.formStyleSheetUrl("/oracle/adfdt/controller/common/diagram/styles/HideWarningStatus.css");

    /**
     * Fourth entry of COMMON_STYLE_SHEETS, after the link sheet.
     */
    private static final String NOTE_STYLE_SHEET =
        StyleSheetUtils.formStyleSheetUrl("/oracle/adfdt/controller/common/diagram/styles/Note.css");

    /**
     * Wrapped alone in ORTHOGONAL_LINK_STYLE_STYLE_SHEETS.
     */
    private static final String ORTHOGONAL_LINK_STYLE_STYLE_SHEET =
        StyleSheetUtils.formStyleSheetUrl("/oracle/adfdt/controller/common/diagram/styles/OrthogonalLinkStyle.css");

    /**
     * Wrapped alone in POLYLINE_LINK_STYLE_STYLE_SHEETS.
     */
    private static final String POLYLINE_LINK_STYLE_STYLE_SHEET =
        StyleSheetUtils.formStyleSheetUrl("/oracle/adfdt/controller/common/diagram/styles/PolylineLinkStyle.css");

    /**
     * Not part of the common set; only SHOW_DATA_BINDINGS_STYLE_SHEETS holds it, while
     * BINDING_BADGES_STYLE_SHEET is common.
     */
    private static final String SHOW_DATA_BINDINGS_STYLE_SHEET =
        StyleSheetUtils.formStyleSheetUrl("/oracle/adfdt/controller/common/diagram/styles/ShowDataBindings.css");

    /**
     * Sole entry of SHOW_ERROR_STATUS_STYLE_SHEETS.
     */
    private static final String SHOW_ERROR_STATUS_STYLE_SHEET =
        StyleSheetUtils.formStyleSheetUrl("/oracle/adfdt/controller/common/diagram/styles/ShowErrorStatus.css");

    /**
     * Sole entry of SHOW_INCOMPLETE_STATUS_STYLE_SHEETS.
     */
    private static final String SHOW_INCOMPLETE_STATUS_STYLE_SHEET =
        StyleSheetUtils.formStyleSheetUrl("/oracle/adfdt/controller/common/diagram/styles/ShowIncompleteStatus.css");

    /**
     * Sole entry of SHOW_METHOD_BINDINGS_STYLE_SHEETS.
     */
    private static final String SHOW_METHOD_BINDINGS_STYLE_SHEET =
        StyleSheetUtils.formStyleSheetUrl("/oracle/adfdt/controller/common/diagram/styles/ShowMethodBindings.css");

    /**
     * Sole entry of SHOW_WARNING_STATUS_STYLE_SHEETS.
     */
    private static final String SHOW_WARNING_STATUS_STYLE_SHEET =
        StyleSheetUtils.formStyleSheetUrl("/oracle/adfdt/controller/common/diagram/styles/ShowWarningStatus.css");

    /**
     * Sits in COMMON_STYLE_SHEETS, while the separate show and hide status arrays hold the
     * per-kind sheets.
     */
    private static final String STATUS_BADGES_STYLE_SHEET =
        StyleSheetUtils.formStyleSheetUrl("/oracle/adfdt/controller/common/diagram/styles/StatusBadges.css");

    /**
     * Ninth entry of COMMON_STYLE_SHEETS, just before the two debug sheets.
     */
    private static final String WILDCARD_NODE_STYLE_SHEET =
        StyleSheetUtils.formStyleSheetUrl("/oracle/adfdt/controller/common/diagram/styles/WildcardNode.css");

    /**
     * Holds common style sheets.
     */
    public static final String[] COMMON_STYLE_SHEETS =
        new String[] {
            COMMON_STYLE_SHEET, DIAGRAM_NODE_STYLE_SHEET, DIAGRAM_LINK_STYLE_SHEET, NOTE_STYLE_SHEET,
            EMPTY_BADGE_STYLE_SHEET, STATUS_BADGES_STYLE_SHEET, BINDING_BADGES_STYLE_SHEET,
            WILDCARD_NODE_STYLE_SHEET, DEBUG_BADGES_STYLE_SHEET, DEBUG_HIGHLIGHTS_STYLE_SHEET };

    /**
     * Holds style sheets related to direct link styling.
     */
    public static final String[] DIRECT_LINK_STYLE_STYLE_SHEETS =
        new String[] { DIRECT_LINK_STYLE_STYLE_SHEET };

    /**
     * Holds style sheets related to polyline link styling.
     */
    public static final String[] POLYLINE_LINK_STYLE_STYLE_SHEETS =
        new String[] { POLYLINE_LINK_STYLE_STYLE_SHEET };

    /**
     * Holds style sheets related to orthogonal link styling.
     */
    public static final String[] ORTHOGONAL_LINK_STYLE_STYLE_SHEETS =
        new String[] { ORTHOGONAL_LINK_STYLE_STYLE_SHEET };

    /**
     * Holds style sheets related to horizontal node arrangement.
     */
    public static final String[] ARRANGE_NODES_HORIZONTAL_STYLE_SHEETS =
        new String[] { ARRANGE_NODES_COMMON_STYLE_SHEET, ARRANGE_NODES_HORIZONTAL_STYLE_SHEET };

    /**
     * Holds style sheets related to vertical node arrangement.
     */
    public static final String[] ARRANGE_NODES_VERTICAL_STYLE_SHEETS =
        new String[] { ARRANGE_NODES_COMMON_STYLE_SHEET, ARRANGE_NODES_VERTICAL_STYLE_SHEET };

    /**
     * Holds style sheets related to showing descriptions.
     */
    public static final String[] SHOW_DESCRIPTION_STYLE_SHEETS =
        new String[] {};

    /**
     * Holds style sheets related to hiding descriptions.
     */
    public static final String[] HIDE_DESCRIPTION_STYLE_SHEETS =
        new String[] {};

    /**
     * Holds style sheets related to showing data bindings.
     */
    public static final String[] SHOW_DATA_BINDINGS_STYLE_SHEETS =
        new String[] { SHOW_DATA_BINDINGS_STYLE_SHEET };

    /**
     * Holds style sheets related to hiding data bindings.
     */
    public static final String[] HIDE_DATA_BINDINGS_STYLE_SHEETS =
        new String[] { HIDE_DATA_BINDINGS_STYLE_SHEET };

    /**
     * Holds style sheets related to showing method bindings.
     */
    public static final String[] SHOW_METHOD_BINDINGS_STYLE_SHEETS =
        new String[] { SHOW_METHOD_BINDINGS_STYLE_SHEET };

    /**
     * Holds style sheets related to hiding method bindings.
     */
    public static final String[] HIDE_METHOD_BINDINGS_STYLE_SHEETS =
        new String[] { HIDE_METHOD_BINDINGS_STYLE_SHEET };

    /**
     * Holds style sheets related to showing error status.
     */
    public static final String[] SHOW_ERROR_STATUS_STYLE_SHEETS =
        new String[] { SHOW_ERROR_STATUS_STYLE_SHEET };

    /**
     * Holds style sheets related to hiding error status.
     */
    public static final String[] HIDE_ERROR_STATUS_STYLE_SHEETS =
        new String[] { HIDE_ERROR_STATUS_STYLE_SHEET };

    /**
     * Holds style sheets related to showing incomplete status.
     */
    public static final String[] SHOW_INCOMPLETE_STATUS_STYLE_SHEETS =
        new String[] { SHOW_INCOMPLETE_STATUS_STYLE_SHEET };

    /**
     * Holds style sheets related to hiding incomplete status.
     */
    public static final String[] HIDE_INCOMPLETE_STATUS_STYLE_SHEETS =
        new String[] { HIDE_INCOMPLETE_STATUS_STYLE_SHEET };

    /**
     * Holds style sheets related to showing warning status.
     */
    public static final String[] SHOW_WARNING_STATUS_STYLE_SHEETS =
        new String[] { SHOW_WARNING_STATUS_STYLE_SHEET };

    /**
     * Holds style sheets related to hiding warning status.
     */
    public static final String[] HIDE_WARNING_STATUS_STYLE_SHEETS =
        new String[] { HIDE_WARNING_STATUS_STYLE_SHEET };

}

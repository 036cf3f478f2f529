/*
 * Gathers, as plain string constants, the pseudo-class names that mark breakpoint states and the
 * current execution point on diagram nodes.
 */
package oracle.adfdt.controller.common.diagram.styles;

/**
 * Contains CSS Pseudo Class names related to the debugger.
 */
public final class DebugPseudoClasses {

    private DebugPseudoClasses() {
        super();
    }

    public static final String ENABLED_BREAKPOINT = "enabledBreakpoint";
    public static final String UNVERIFIED_BREAKPOINT = "unverifiedBreakpoint";
    public static final String VERIFIED_BREAKPOINT = "verifiedBreakpoint";
    public static final String DISABLED_BREAKPOINT = "disabledBreakpoint";
    public static final String EXECUTION_POINT = "executionPoint";

    /**
     * Holds the four breakpoint names only; EXECUTION_POINT is left out, so iterating this array
     * never touches the execution-point class.
     */
    public static final String[] ALL_BREAKPOINT_PSEUDO_CLASSES =
        new String[] { ENABLED_BREAKPOINT, UNVERIFIED_BREAKPOINT, VERIFIED_BREAKPOINT, DISABLED_BREAKPOINT };
}

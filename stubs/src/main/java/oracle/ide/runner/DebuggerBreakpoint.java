// Stand-in for the host's debugger breakpoint: only the states a breakpoint can be in.
package oracle.ide.runner;

public interface DebuggerBreakpoint
{
  enum BreakpointState
  {
    ENABLED,
    UNVERIFIED,
    VERIFIED,
    DISABLED
  }
}

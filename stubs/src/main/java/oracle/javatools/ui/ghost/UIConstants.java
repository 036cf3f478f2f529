// Stand-in for the host's ghost-window UI constants: client property keys that ghost windows read.
package oracle.javatools.ui.ghost;

public final class UIConstants
{
  private UIConstants()
  {
  }

  // Set to Boolean.TRUE on a component so its hierarchy is not converted to ghost (translucent) painting.
  public static final String VETO_HIERARCHY_CONVERSION = "ghost.vetoHierarchyConversion";
}

// Stand-in for the host's project: the node of a .jpr file; its settings live in its transient properties.
package oracle.ide.model;

public class Project extends Node
{
  public Project()
  {
  }
}

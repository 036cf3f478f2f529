// Stand-in for the host's project: the node of a .jpr file; its settings live in its transient properties.
package oracle.ide.model;

import java.net.URL;

public class Project extends Node
{
  public Project()
  {
  }

  public Project(URL url)
  {
    super(url);
  }
}

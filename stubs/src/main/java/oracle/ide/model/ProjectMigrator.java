// Stand-in for the host's project migrator: the node migrator registered for projects.
package oracle.ide.model;

import oracle.ide.migration.NodeMigrator;

public class ProjectMigrator extends NodeMigrator
{
  public static final String MIGRATOR_NAME = "oracle.ide.model.ProjectMigrator";

  public ProjectMigrator()
  {
    super(MIGRATOR_NAME);
  }
}

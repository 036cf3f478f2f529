// Stand-in for the host's node migrator helper: an extension's step run by a node migrator.
package oracle.ide.migration;

import oracle.ide.panels.TraversableContext;

public abstract class NodeMigratorHelper
{
  public abstract void migrate(MigrationInfo[] infos, TraversableContext context);
}

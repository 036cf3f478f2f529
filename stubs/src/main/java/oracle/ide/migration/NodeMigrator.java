// Stand-in for the host's node migrator: registered by name, runs its helpers over pending migrations.
package oracle.ide.migration;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import oracle.ide.model.ProjectMigrator;
import oracle.ide.panels.TraversableContext;

public class NodeMigrator
{
  public NodeMigrator(String name)
  {
    mName = name;
  }

  public String getName()
  {
    return mName;
  }

  public static NodeMigrator getNodeMigrator(String name)
  {
    return sMigrators.get(name);
  }

  public static void registerNodeMigrator(NodeMigrator migrator)
  {
    sMigrators.put(migrator.getName(), migrator);
  }

  // Forgets the migrator registered under the name, as on a host that has none; answers it.
  public static NodeMigrator unregisterNodeMigrator(String name)
  {
    return sMigrators.remove(name);
  }

  public void addHelper(NodeMigratorHelper helper)
  {
    mHelpers.add(helper);
  }

  public List<NodeMigratorHelper> getHelpers()
  {
    return mHelpers;
  }

  /**
   * Runs every helper in the order added, then marks the pending infos complete.
   */
  public void migrate(MigrationInfo[] infos, TraversableContext context)
  {
    for (NodeMigratorHelper helper : mHelpers)
    {
      helper.migrate(infos, context);
    }
    for (MigrationInfo info : infos)
    {
      if (info.getMigrationStatus() == MigrationInfo.MIGRATION_PENDING)
      {
        info.setMigrationStatus(MigrationInfo.MIGRATION_COMPLETE);
      }
    }
  }

  private final String mName;
  private final List<NodeMigratorHelper> mHelpers = new CopyOnWriteArrayList<NodeMigratorHelper>();

  private static final Map<String, NodeMigrator> sMigrators = new ConcurrentHashMap<String, NodeMigrator>();

  static
  {
    // The host registers its own project migrator, which extensions attach helpers to.
    registerNodeMigrator(new ProjectMigrator());
  }
}

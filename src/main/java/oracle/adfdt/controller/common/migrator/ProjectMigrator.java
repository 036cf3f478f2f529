/*
 * Registers a helper with the IDE's project node migrator. For each project still pending
 * migration, the helper adds the common runtime library when the controller runtime library is
 * present and the common one is not. If no migrator is found under that name, the helper is not
 * attached.
 */
package oracle.adfdt.controller.common.migrator;

import oracle.ide.migration.MigrationInfo;
import oracle.ide.migration.NodeMigrator;
import oracle.ide.migration.NodeMigratorHelper;
import oracle.ide.model.Node;
import oracle.ide.model.Project;
import oracle.ide.panels.TraversableContext;
import oracle.jdeveloper.model.JProjectLibraries;

public class ProjectMigrator extends NodeMigratorHelper {

  private static final String ADF_CONTROLLER_RUNTIME_LIB_NAME = "ADF Controller Runtime";
  private static final String ADF_COMMON_RUNTIME_LIB_NAME     = "ADF Common Runtime";

  public static void initProjectMigrator() {
    ProjectMigrator mig = new ProjectMigrator();
    NodeMigrator projectMigrator = NodeMigrator.getNodeMigrator(oracle.ide.model.ProjectMigrator.MIGRATOR_NAME);
    if (projectMigrator != null) {
      projectMigrator.addHelper(mig);
    }
  }


  public void migrate(MigrationInfo[] infos, TraversableContext context) {
    MigrationInfo currInfo = null;
    for (int i = 0; i < infos.length; i++) {
      currInfo = infos[i];
      // Infos with any other status are skipped.
      if (currInfo.getMigrationStatus() == MigrationInfo.MIGRATION_PENDING) {
        Node node = currInfo.getNode();
        if (node instanceof Project) {
          Project project = (Project)node;
          JProjectLibraries projectLibraries = JProjectLibraries.getInstance(project);
          // Both checks are needed: a project that already has both libraries, or has neither, is
          // left unchanged.
          if (projectLibraries.hasLibrary(ADF_CONTROLLER_RUNTIME_LIB_NAME) && !projectLibraries.hasLibrary(ADF_COMMON_RUNTIME_LIB_NAME)) 
          {
            projectLibraries.addLibrary(ADF_COMMON_RUNTIME_LIB_NAME);
          }
        }
      }
    }
  }
}

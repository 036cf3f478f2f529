/*
 * Checks the project migrator helper attached to the host's project node migrator: a project that
 * uses the controller runtime library gains the common runtime library, and only once.
 * initProjectMigrator runs once before all tests. run() passes MigrationInfo entries to the host
 * migrator.
 */
package oracle.adfdt.controller.common.migrator;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import oracle.ide.migration.MigrationInfo;
import oracle.ide.migration.NodeMigrator;
import oracle.ide.model.Node;
import oracle.ide.model.Project;
import oracle.jdeveloper.model.JProjectLibraries;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ProjectMigratorTest
{
  private static final String CONTROLLER = "ADF Controller Runtime";
  private static final String COMMON = "ADF Common Runtime";

  @BeforeAll
  static void attach()
  {
    ProjectMigrator.initProjectMigrator();
  }

  private static Project project(String... libraries)
  {
    Project project = new Project();
    for (String library : libraries)
      JProjectLibraries.getInstance(project).addLibrary(library);
    return project;
  }

  // The host's migration run over pending entries for the given nodes.
  private static void run(MigrationInfo... infos)
  {
    NodeMigrator.getNodeMigrator(oracle.ide.model.ProjectMigrator.MIGRATOR_NAME).migrate(infos, null);
  }

  private static List<String> libraries(Project project)
  {
    return JProjectLibraries.getInstance(project).getLibraries();
  }

  @Test
  void controllerProjectGainsCommonOnce()
  {
    Project project = project(CONTROLLER);
    // Running twice still leaves a single common library, added after the existing one.
    run(new MigrationInfo(project));
    run(new MigrationInfo(project));
    assertEquals(List.of(CONTROLLER, COMMON), libraries(project));
  }

  @Test
  void othersUnchanged()
  {
    // both already has the common library, neither lacks the controller library, and done is
    // marked complete, so all three keep their libraries; a plain Node is also passed in the same
    // run.
    Project both = project(COMMON, CONTROLLER), neither = project(), done = project(CONTROLLER);
    MigrationInfo doneInfo = new MigrationInfo(done);
    doneInfo.setMigrationStatus(MigrationInfo.MIGRATION_COMPLETE);
    run(new MigrationInfo(both), new MigrationInfo(neither), doneInfo, new MigrationInfo(new Node()));
    assertEquals(List.of(COMMON, CONTROLLER), libraries(both));
    assertEquals(List.of(), libraries(neither));
    assertEquals(List.of(CONTROLLER), libraries(done));
  }
}

/*
 * Checks that IDE start-up registers the palette-item-to-XmlKey transform factory and appends
 * ProjectMigrator to the project node migrator's helpers. It also checks that initialize attaches
 * nothing when no migrator is registered under that name.
 */
package oracle.adfdt.controller.common.source.addin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import oracle.adfdt.controller.common.migrator.ProjectMigrator;
import oracle.adfdt.controller.common.source.datatransfer.PaletteItemToXmlKeyTransform;
import oracle.ide.Ide;
import oracle.ide.migration.NodeMigrator;
import oracle.ide.migration.NodeMigratorHelper;
import oracle.javatools.datatransfer.DataTransferPluginRegistry;

import org.junit.jupiter.api.Test;

class SourceAddinTest
{
  private static final String NAME = oracle.ide.model.ProjectMigrator.MIGRATOR_NAME;

  @Test
  void startRegistersTransformAndMigrator()
  {
    DataTransferPluginRegistry registry = DataTransferPluginRegistry.getGlobalInstance();
    // Emptying the registry first ensures that any transform found afterwards was registered by
    // start-up.
    registry.getFactories().forEach(registry::unregisterFactory);
    List<NodeMigratorHelper> helpers = NodeMigrator.getNodeMigrator(NAME).getHelpers();
    int before = helpers.size();
    Ide.startup();
    assertTrue(registry.getFactories().stream().anyMatch(f -> f.get() instanceof PaletteItemToXmlKeyTransform));
    // The helper count is read before start-up, so exactly one helper must have been added, at the
    // end.
    assertEquals(before + 1, helpers.size());
    assertTrue(helpers.get(before) instanceof ProjectMigrator);
  }

  @Test
  void noMigratorAttachesNothing()
  {
    // The removed migrator is kept and re-registered in the finally block, so later tests still
    // find it.
    NodeMigrator host = NodeMigrator.unregisterNodeMigrator(NAME);
    int helpers = host.getHelpers().size();
    try
    {
      new SourceAddin().initialize();
      assertNull(NodeMigrator.getNodeMigrator(NAME));
      assertEquals(helpers, host.getHelpers().size());
    }
    finally
    {
      NodeMigrator.registerNodeMigrator(host);
    }
  }
}

/*
 * Sets up source support when the IDE loads this addin: initialize registers the
 * palette-item-to-XML-key transform with the global data transfer registry, then initializes the
 * project migrator.
 */
package oracle.adfdt.controller.common.source.addin;

import oracle.adfdt.controller.common.migrator.ProjectMigrator;
import oracle.adfdt.controller.common.source.datatransfer.PaletteItemToXmlKeyTransform;
import oracle.ide.Addin;
import oracle.javatools.datatransfer.DataTransferPluginRegistry;
import oracle.javatools.datatransfer.TransferUtils;

/**
 * Common initialization for all IDE-specific source addins.
 */
public class SourceAddin implements Addin
{
  /**
   * Creates an instance of SourceAddin.
   */
  public SourceAddin()
  {
    super();
  }

  /**
   * Implements oracle.ide.Addin.initialize().
   */
  public void initialize()
  {
    DataTransferPluginRegistry dataTransferPluginRegistry =
      DataTransferPluginRegistry.getGlobalInstance();
    // The registry receives a factory that creates the transform plugin from its class, not a
    // ready-made plugin instance.
    dataTransferPluginRegistry.registerFactory(TransferUtils.createReflectivePluginFactory(PaletteItemToXmlKeyTransform.class));

    ProjectMigrator.initProjectMigrator();
  }
}

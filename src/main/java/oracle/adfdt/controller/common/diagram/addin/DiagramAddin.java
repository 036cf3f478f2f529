/*
 * Registers the common diagram's keyboard accelerator definitions with the IDE when the addin
 * initializes.
 */
package oracle.adfdt.controller.common.diagram.addin;

import oracle.adfdt.controller.common.diagram.accelerators.DiagramAcceleratorsConstants;
import oracle.ide.Addin;
import oracle.ide.Ide;
import oracle.ide.keyboard.KeyStrokeContextRegistry;

/**
 * Initialize the common diagram components.
 */
public class DiagramAddin implements Addin {
    /**
     * Do common diagram component initialization.
     */
    public void initialize() {
        KeyStrokeContextRegistry keyStrokeContextRegistry = Ide.getKeyStrokeContextRegistry();
        // Passing this addin's class loader lets the registry find the accelerator XML, because
        // the constant names a classpath resource path.
        keyStrokeContextRegistry.addAcceleratorDefinitionFile(DiagramAddin.class.getClassLoader(),
                                                              DiagramAcceleratorsConstants.ACCELERATORS_FILE_NAME);

    }
}

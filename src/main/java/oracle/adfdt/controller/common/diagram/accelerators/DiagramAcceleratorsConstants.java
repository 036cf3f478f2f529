/*
 * Holds the classpath resource path of the diagram accelerator definition XML, which the common
 * diagram addin registers at startup.
 */
package oracle.adfdt.controller.common.diagram.accelerators;

public final class DiagramAcceleratorsConstants {
    /** Accelerators Definition File Resource */
    public static final String ACCELERATORS_FILE_NAME =
        "oracle/adfdt/controller/common/diagram/accelerators/DiagramAccelerators.xml";

    private DiagramAcceleratorsConstants() {
        // to prevent creation
    }
}

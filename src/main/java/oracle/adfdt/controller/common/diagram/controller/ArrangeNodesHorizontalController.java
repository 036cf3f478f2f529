package oracle.adfdt.controller.common.diagram.controller;

import oracle.adfdt.controller.common.diagram.engine.NodeArrangement;

/**
 * Arranges all the nodes horizontally.
 *
 */
public class ArrangeNodesHorizontalController
    extends BaseArrangeNodesController {
    /**
     * Creates a new ArrangeNodesHorizontalController.
     */
    ArrangeNodesHorizontalController() {
        // Package-private; this subclass only fixes HORIZONTAL as the arrangement the base class
        // applies.
        super(NodeArrangement.HORIZONTAL);
    }
}

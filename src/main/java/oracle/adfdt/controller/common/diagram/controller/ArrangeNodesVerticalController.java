package oracle.adfdt.controller.common.diagram.controller;

import oracle.adfdt.controller.common.diagram.engine.NodeArrangement;

/**
 * Arranges all the nodes vertically.
 *
 */
public class ArrangeNodesVerticalController
    extends BaseArrangeNodesController {
    /**
     * Creates a new ArrangeNodesVerticalController.
     */
    ArrangeNodesVerticalController() {
        // Fixes the arrangement to VERTICAL; the base class applies it on each event.
        super(NodeArrangement.VERTICAL);
    }
}

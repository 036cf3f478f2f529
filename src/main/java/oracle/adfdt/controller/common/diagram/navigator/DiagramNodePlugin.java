/*
 * Declares a diagram plugin that supplies an IDE Node through getDiagramNode.
 */
package oracle.adfdt.controller.common.diagram.navigator;

import oracle.diagram.core.plugin.Plugin;
import oracle.ide.model.Node;

public interface DiagramNodePlugin extends Plugin {
        public Node getDiagramNode();
}

package oracle.adfdt.controller.common.diagram.editor;

import oracle.diagram.core.plugin.AbstractPlugin;

/**
 * Base class for {@link DiagramDescriptionPlugin} implementations.
 */
public abstract class AbstractDiagramDescriptionPlugin
                  extends AbstractPlugin
                  implements DiagramDescriptionPlugin
{

}

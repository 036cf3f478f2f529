package oracle.adfdt.controller.common.diagram.accessibility;

import ilog.views.IlvGraphic;
import ilog.views.sdm.IlvSDMEngine;

import oracle.adfdt.controller.common.diagram.model.DiagramNode;
import oracle.diagram.sdm.accessibility.DefaultSDMNavigableGraphicPlugin;

/**
 * Allows selective control over which nodes can be selected during tab navigation.
 */
public class DiagramNavigableGraphicPlugin extends DefaultSDMNavigableGraphicPlugin {
    /**
     * Returns false if the specified graphic represents a node that isn't selectable.
     *
     * @param g a graphic
     * @return false if the specified graphic represents a node that isn't selectable.
     */
    @Override
    public boolean isSelectable(IlvGraphic g) {
        // first ask the super class
        if (!super.isSelectable(g)) {
            return false;
        }

        // Without an SDM engine the graphic can't be mapped to a model object, so it falls through
        // to the default of selectable.
        IlvSDMEngine engine = getSDMEngine(g);
        if (engine != null) {
            Object model = engine.getObject(g);
            // Only DiagramNode models can opt out; other model objects and plain graphics stay
            // selectable.
            if (model instanceof DiagramNode) {
                DiagramNode node = (DiagramNode)model;
                return node.isSelectionAllowed();
            }
        }

        return true;
    }

}

/*
 * Supplies the "labelHeight" CSS function, which looks up the graphic the engine built for a node
 * and reports the height of its label as a whole number.
 */
package oracle.adfdt.controller.common.diagram.styles;

import ilog.views.IlvGraphic;
import ilog.views.IlvLabelInterface;
import ilog.views.IlvRect;
import ilog.views.sdm.IlvSDMEngine;
import ilog.views.sdm.renderer.IlvSDMCSSFunction;

/**
 * Provides the custom CSS function "labelHeight" for retrieving dynamic CSS values
 * related to labels like their height.
 */
public class LabelHeightFunction extends IlvSDMCSSFunction {

    private static final String FUNCTION_NAME = "labelHeight";

    @Override
    public String getName() {
        return FUNCTION_NAME;
    }

    @Override
    public Object call(Object[] args, Class type, IlvSDMEngine diagramEngine, Object node, Object target) {
        IlvGraphic graphic = diagramEngine.getGraphic(node, false);

        if (graphic instanceof IlvLabelInterface) {
            // The label box is requested with a null transformer; heightFloor rounds the height
            // down to an int, e.g. 17.8 becomes 17.
            IlvRect labelBoundingBox = ((IlvLabelInterface)graphic).getLabelBBox(null);
            return labelBoundingBox.heightFloor();
        }

        // A graphic without a label, including a null graphic, yields 0 instead of failing the
        // style evaluation.
        return 0;
    }

}

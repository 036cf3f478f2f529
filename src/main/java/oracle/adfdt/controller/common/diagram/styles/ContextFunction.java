/*
 * Registers a CSS function named "context" with the SDM style engine; each call ignores its
 * arguments, node and target and returns what DiagramEngineUtils.getContext yields for the calling
 * engine.
 */
package oracle.adfdt.controller.common.diagram.styles;

import ilog.views.sdm.IlvSDMEngine;
import ilog.views.sdm.renderer.IlvSDMCSSFunction;

import oracle.adfdt.controller.common.diagram.engine.DiagramEngineUtils;

public class ContextFunction extends IlvSDMCSSFunction {
    private static final String FUNCTION_NAME = "context";

    @Override
    public String getName() {
        return FUNCTION_NAME;
    }

    @Override
    public Object call(final Object[] args, final Class type, IlvSDMEngine diagramEngine, Object node,
                       Object target) {
        return DiagramEngineUtils.getContext(diagramEngine);
    }

}

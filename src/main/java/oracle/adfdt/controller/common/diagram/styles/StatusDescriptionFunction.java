/*
 * Implements the "statusDescription" CSS function, which reads a description carried in a node's
 * pseudo classes in the form "statusDescription:text" and returns the text part.
 */
package oracle.adfdt.controller.common.diagram.styles;

import ilog.views.sdm.IlvSDMEngine;
import ilog.views.sdm.renderer.IlvSDMCSSFunction;

/**
 * Provides the "statusDescription" function for use in property expressions that query the string property value of certain states.
 */
public class StatusDescriptionFunction extends IlvSDMCSSFunction {

    private static final String FUNCTION_NAME = "statusDescription";

    @Override
    public String getName() {
        return FUNCTION_NAME;
    }

    @Override
    public Object call(Object[] args, Class type, IlvSDMEngine diagramEngine, Object node, Object target) {
        String[] pseudoClasses = diagramEngine.getPseudoClasses(node);

        if (pseudoClasses != null) {
            for (String pseudoClass : pseudoClasses) {
                // The length check skips a bare prefix with no text; the first match wins, e.g.
                // "statusDescription:Missing view" returns "Missing view".
                if (pseudoClass.startsWith("statusDescription:") &&
                    pseudoClass.length() > STATUS_DESCRIPTION_PSEUDO_CLASS_PREFIX_LENGTH) {

                    return pseudoClass.substring(STATUS_DESCRIPTION_PSEUDO_CLASS_PREFIX_LENGTH);

                }
            }
        }

        // No pseudo classes, or none with text after the prefix, gives null.
        return null;
    }

    private static final int STATUS_DESCRIPTION_PSEUDO_CLASS_PREFIX_LENGTH = "statusDescription:".length();
}

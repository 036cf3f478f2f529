/*
 * Implements the "resource" CSS function: the first argument names a resource bundle, the second a
 * key, and any further arguments fill placeholders in the looked-up text. Failures come back as
 * strings rather than exceptions.
 */
package oracle.adfdt.controller.common.diagram.styles;

import ilog.views.sdm.IlvSDMEngine;
import ilog.views.sdm.renderer.IlvSDMCSSFunction;

import java.util.ResourceBundle;

import oracle.bali.xml.share.FastMessageFormat;

/**
 * Provides the "resource" function for use in property expressions that are used to perform lookups in a {@link ResourceBundle}.
 */
public class ResourceFunction extends IlvSDMCSSFunction {

    private static final String FUNCTION_NAME = "resource";

    /**
     * The characters that indicate that the resource lookup failed.
     */
    private static final String ERROR_INDICATION = "--";

    @Override
    public String getName() {
        return FUNCTION_NAME;
    }

    @Override
    public Object call(Object[] args, Class type, IlvSDMEngine sdmEngine, Object node, Object target) {
        // Fewer than two arguments cannot name both a bundle and a key, so the "--" marker is
        // returned.
        if (args.length < 2) {
            return ERROR_INDICATION;
        }

        String resourceBundleBaseName = ((String)args[0]);
        String resourceBundleKey = ((String)args[1]);

        try {
            ResourceBundle resourceBundle = ResourceBundle.getBundle(resourceBundleBaseName);
            String resource = resourceBundle.getString(resourceBundleKey);
            // Arguments beyond the key are copied in order, e.g. args ("b", "k", "x", "y") give
            // {"x", "y"} as placeholder values 0 and 1.
            Object[] substitutionValues = new String[args.length - 2];
            for (int i = 0; i < substitutionValues.length; i++) {
                substitutionValues[i] = args[i + 2];
            }

            final String resourceWithSubstitutionValues;

            if (substitutionValues.length == 0) {
                resourceWithSubstitutionValues = resource;
            }
            else {
                resourceWithSubstitutionValues = FastMessageFormat.formatMessage(resource, substitutionValues);
            }

            return resourceWithSubstitutionValues;
        }
        catch (Exception e) {
            // Any failure, such as a missing bundle or key, returns the exception's message as the
            // function value.
            return e.getMessage();
        }
    }

}

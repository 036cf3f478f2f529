package oracle.adfdt.controller.common.diagram.styles;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;

/**
 * Contains utility methods that apply to CSS Style Sheet Names.
 */
public final class StyleSheetUtils {

    private StyleSheetUtils() {
        super();
    }

    /**
     * Forms the URL for the style sheet with the provided name.
     * @param cssFileName the name of the style sheet.
     * @return the URL for the style sheet with the provided name, or null if it cannot be formed.
     */
    public static String formStyleSheetUrl(String cssFileName) {
        try {
            return StyleSheetUtils.class.getResource(cssFileName).toString();
        }
        // The resource could not be found or resolved.
        catch (Throwable e) {
            return null;
        }
    }

    /**
     * Abbreviates style sheets to visually depict them in a shorter fashion.
     * @param styleSheets the style sheets to abbreviate.
     * @return the abbreviated style sheets.
     */
    public static List<String> abbreviateStyleSheets(String[] styleSheets) {
        List<String> abbreviatedStyleSheets = new ArrayList<String>(styleSheets.length);
        for (String styleSheet : styleSheets) {
            URL styleSheetAsFileURL = URLFactory.newFileURL(styleSheet);
            String abbreviatedStyleSheet = URLFileSystem.getFileName(styleSheetAsFileURL);
            abbreviatedStyleSheets.add(abbreviatedStyleSheet);
        }

        return abbreviatedStyleSheets;
    }

}

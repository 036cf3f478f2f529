/*
 * Maps four string keys to Japanese tool tip texts for the binding badges and notes, as key and
 * value pairs served by the standard ListResourceBundle.
 */
package oracle.adfdt.controller.common.diagram.resources;

import java.util.ListResourceBundle;

public class DiagramLrb_ja extends ListResourceBundle {

    @Override
    public Object[][] getContents() {
        return contents;
    }

    static final Object[][] contents = {
        {"TOOL_TIP_TEXT_DATA_BINDING_BADGE", "データ・バインディング"},
        {"TOOL_TIP_TEXT_METHOD_BINDING_BADGE", "メソッド・バインディング"},
        {"TOOL_TIP_TEXT_NOTE", "ノート"},
        {"TOOL_TIP_TEXT_NOTE_ATTACHMENT", "ノートの添付"}
    };

    /**
     * Each constant's value equals its own name and matches a key in contents, so callers can pass
     * the constant to getString instead of a literal.
     */
    public static final String TOOL_TIP_TEXT_DATA_BINDING_BADGE = "TOOL_TIP_TEXT_DATA_BINDING_BADGE";
    public static final String TOOL_TIP_TEXT_METHOD_BINDING_BADGE = "TOOL_TIP_TEXT_METHOD_BINDING_BADGE";
    public static final String TOOL_TIP_TEXT_NOTE = "TOOL_TIP_TEXT_NOTE";
    public static final String TOOL_TIP_TEXT_NOTE_ATTACHMENT = "TOOL_TIP_TEXT_NOTE_ATTACHMENT";
}

/*
 * A ListResourceBundle holding the English tooltip texts for badges, notes and note attachments.
 * The public constants hold the key strings that callers use for lookups.
 */
package oracle.adfdt.controller.common.diagram.resources;

import java.util.ListResourceBundle;

/**
 * English base bundle of the diagram's tooltips; DiagramLrb_ja translates the same keys.
 */
public class DiagramLrb extends ListResourceBundle {

    @Override
    public Object[][] getContents() {
        return contents;
    }

    /**
     * Each row is a key and its text. The keys must stay equal to the constants below for lookups
     * through those constants to find them.
     */
    static final Object[][] contents = {
        {"TOOL_TIP_TEXT_DATA_BINDING_BADGE", "Data Binding"},
        {"TOOL_TIP_TEXT_METHOD_BINDING_BADGE", "Method Binding"},
        {"TOOL_TIP_TEXT_NOTE", "Note"},
        {"TOOL_TIP_TEXT_NOTE_ATTACHMENT", "Note Attachment"}
    };

    public static final String TOOL_TIP_TEXT_DATA_BINDING_BADGE = "TOOL_TIP_TEXT_DATA_BINDING_BADGE";
    public static final String TOOL_TIP_TEXT_METHOD_BINDING_BADGE = "TOOL_TIP_TEXT_METHOD_BINDING_BADGE";
    public static final String TOOL_TIP_TEXT_NOTE = "TOOL_TIP_TEXT_NOTE";
    public static final String TOOL_TIP_TEXT_NOTE_ATTACHMENT = "TOOL_TIP_TEXT_NOTE_ATTACHMENT";
}

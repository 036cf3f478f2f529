/*
 * Defines one constant per diagram show/hide toggle. Each constant bundles a property key for the
 * model, a property key for the engine, localized undo transaction names for showing and for
 * hiding, a style sheet array for each state, and a default visibility. The localized names are
 * looked up through DiagramArb once, when the enum class initializes, so each constant keeps a
 * fixed string from then on. The getters come in show/hide pairs, and code that changes a setting
 * reads the member of the pair that matches the new state. All six constants default to shown.
 */
package oracle.adfdt.controller.common.diagram.engine;

import oracle.adfdt.controller.common.diagram.model.OverallPropertiesNode;
import oracle.adfdt.controller.common.diagram.resources.DiagramArb;
import oracle.adfdt.controller.common.diagram.styles.StyleSheetConstants;

/**
 * ShowSettings contains various types of shows/hides, their related 
 * properties, stylesheets, and undo names. 
 */
public enum ShowSetting
{
    /**
     * Arguments follow the constructor order: model key, engine key, show undo name, hide undo
     * name, show sheets, hide sheets, default. Every constant uses this order, so swapping a pair
     * would silently mix up show and hide behavior.
     */
    DESCRIPTION(OverallPropertiesNode.SHOW_DESCRIPTION_PROPERTY,
                DiagramEngine.PROPERTY_NAME_SHOW_DESCRIPTION,
                DiagramArb.getString(DiagramArb.TRANSACTION_NAME_SHOW_DESCRIPTION),
                DiagramArb.getString(DiagramArb.TRANSACTION_NAME_HIDE_DESCRIPTION),
                StyleSheetConstants.SHOW_DESCRIPTION_STYLE_SHEETS,
                StyleSheetConstants.HIDE_DESCRIPTION_STYLE_SHEETS,
                true),
    /**
     * Same pattern as DESCRIPTION, with the data-binding keys, names and sheets.
     */
    DATA_BINDINGS(OverallPropertiesNode.SHOW_DATA_BINDINGS_PROPERTY,
                  DiagramEngine.PROPERTY_NAME_SHOW_DATA_BINDINGS,
                  DiagramArb.getString(DiagramArb.TRANSACTION_NAME_SHOW_DATA_BINDINGS),
                  DiagramArb.getString(DiagramArb.TRANSACTION_NAME_HIDE_DATA_BINDINGS),
                  StyleSheetConstants.SHOW_DATA_BINDINGS_STYLE_SHEETS,
                  StyleSheetConstants.HIDE_DATA_BINDINGS_STYLE_SHEETS,
                  true),
    /**
     * Same pattern, with the method-binding keys, names and sheets.
     */
    METHOD_BINDINGS(OverallPropertiesNode.SHOW_METHOD_BINDINGS_PROPERTY,
                    DiagramEngine.PROPERTY_NAME_SHOW_METHOD_BINDINGS,
                    DiagramArb.getString(DiagramArb.TRANSACTION_NAME_SHOW_METHOD_BINDINGS),
                    DiagramArb.getString(DiagramArb.TRANSACTION_NAME_HIDE_METHOD_BINDINGS),
                    StyleSheetConstants.SHOW_METHOD_BINDINGS_STYLE_SHEETS,
                    StyleSheetConstants.HIDE_METHOD_BINDINGS_STYLE_SHEETS,
                    true),
    /**
     * The three status constants (error, incomplete, warning) follow the same pattern, each with
     * its own model key, engine key and style sheets.
     */
    ERROR_STATUS(OverallPropertiesNode.SHOW_ERROR_STATUS_PROPERTY,
                 DiagramEngine.PROPERTY_NAME_SHOW_ERROR_STATUS,
                 DiagramArb.getString(DiagramArb.TRANSACTION_NAME_SHOW_ERROR_STATUS),
                 DiagramArb.getString(DiagramArb.TRANSACTION_NAME_HIDE_ERROR_STATUS),
                 StyleSheetConstants.SHOW_ERROR_STATUS_STYLE_SHEETS,
                 StyleSheetConstants.HIDE_ERROR_STATUS_STYLE_SHEETS,
                 true),
    INCOMPLETE_STATUS(OverallPropertiesNode.SHOW_INCOMPLETE_STATUS_PROPERTY,
                      DiagramEngine.PROPERTY_NAME_SHOW_INCOMPLETE_STATUS,
                      DiagramArb.getString(DiagramArb.TRANSACTION_NAME_SHOW_INCOMPLETE_STATUS),
                      DiagramArb.getString(DiagramArb.TRANSACTION_NAME_HIDE_INCOMPLETE_STATUS),
                      StyleSheetConstants.SHOW_INCOMPLETE_STATUS_STYLE_SHEETS,
                      StyleSheetConstants.HIDE_INCOMPLETE_STATUS_STYLE_SHEETS,
                      true),
    WARNING_STATUS(OverallPropertiesNode.SHOW_WARNING_STATUS_PROPERTY,
                   DiagramEngine.PROPERTY_NAME_SHOW_WARNING_STATUS,
                   DiagramArb.getString(DiagramArb.TRANSACTION_NAME_SHOW_WARNING_STATUS),
                   DiagramArb.getString(DiagramArb.TRANSACTION_NAME_HIDE_WARNING_STATUS),
                   StyleSheetConstants.SHOW_WARNING_STATUS_STYLE_SHEETS,
                   StyleSheetConstants.HIDE_WARNING_STATUS_STYLE_SHEETS,
                   true);

    /**
     * Enum constructors are implicitly private. This one only stores its arguments, keeping the
     * style sheet array references exactly as given by StyleSheetConstants.
     */
    private ShowSetting(String modelPropertyName,
                        String enginePropertyName,
                        String showTransactionName,
                        String hideTransactionName,
                        String[] showStyleSheets,
                        String[] hideStyleSheets,
                        boolean defaultShowValue) {
        mModelShowProperty = modelPropertyName;
        mEngineShowProperty = enginePropertyName;
        mShowTransactionName = showTransactionName;
        mHideTransactionName = hideTransactionName;
        mShowStyleSheets = showStyleSheets;
        mHideStyleSheets = hideStyleSheets;
        mDefaultShowValue = defaultShowValue;
    }

    /**
     * Returns the property ID to store in the model
     */
    public String getModelShowProperty() {
        // This key is the one that matches the OverallPropertiesNode constant passed first for
        // this setting.
        return mModelShowProperty;
    }

    /**
     * Returns the property ID to store in the engine
     */
    public String getEngineShowProperty() {
        return mEngineShowProperty;
    }

    /**
     * Returns the name of the transaction to show this setting
     */
    public String getShowTransactionName() {
        return mShowTransactionName;
    }

    /**
     * Returns the name of the transaction to hide this setting
     */
    public String getHideTransactionName() {
        return mHideTransactionName;
    }

    /**
     * These are the style sheets to be applied when showing these settings
     */
    public String[] getShowStyleSheets() {
        // Returns the stored array reference itself, so every caller of this constant shares the
        // same array object.
        return mShowStyleSheets;
    }

    /**
     * These are the style sheets to be applied when hiding these settings
     */
    public String[] getHideStyleSheets() {
        return mHideStyleSheets;
    }

    /**
     * Returns the default visibility for this property
     */
    public boolean getDefaultShowValue() {
        // Every current constant passes true here.
        return mDefaultShowValue;
    }

    /**
     * Each field is set only in the constructor and never reassigned in this enum, so a constant's
     * values are fixed once the class has initialized.
     */
    private String   mModelShowProperty;
    private String   mEngineShowProperty;
    private String   mShowTransactionName;
    private String   mHideTransactionName;
    private String[] mShowStyleSheets;
    private String[] mHideStyleSheets;
    private boolean  mDefaultShowValue;
}

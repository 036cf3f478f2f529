/*
 * Presents a note node's properties in the inspector as one property model, titled with the node's
 * ID in the SDM model. Values come from a layered store that combines the note's own SDM model
 * properties with factory defaults for the NOTE_PREFERENCES keys.
 */
package oracle.adfdt.controller.common.diagram.inspector;

import ilog.views.sdm.IlvSDMModel;

import java.util.Collection;
import java.util.Collections;

import oracle.adfdt.controller.common.diagram.preferences.DiagramPreferenceConstants;
import oracle.bali.inspector.PropertyModel;
import oracle.diagram.core.context.DiagramContext;
import oracle.diagram.framework.preference.FactoryDefaultsPreferenceStore;
import oracle.diagram.framework.preference.LayeredPreferenceStore;
import oracle.diagram.framework.preference.PreferenceStorePropertyModel;
import oracle.diagram.sdm.inspector.AbstractSDMModelObjectInspectorElement;
import oracle.diagram.sdm.preference.SDMModelObjectPreferenceStoreAdapter;
import oracle.ide.Context;

class NoteNodeInspectorElement
        extends AbstractSDMModelObjectInspectorElement {
    public NoteNodeInspectorElement(DiagramContext context, IlvSDMModel model, Object object) {
        super(context, model, object);
    }

    public String getShortLabel() {
        // The ID comes from the SDM model for this object. The property model also uses it as its
        // title.
        return getModel().getID(getObject());
    }

    protected Collection<PropertyModel> createComponentPropertyModels(Context context) {
        String title = getShortLabel();
        // Both the defaults store and the property model are given the same key set,
        // NOTE_PREFERENCES, so every key the inspector lists also has a factory default.
        LayeredPreferenceStore store =
            new LayeredPreferenceStore(
                new SDMModelObjectPreferenceStoreAdapter(getModel(), getObject()),
                new FactoryDefaultsPreferenceStore(DiagramPreferenceConstants.NOTE_PREFERENCES));
        PropertyModel noteModel =
            new PreferenceStorePropertyModel(
                title, DiagramPreferenceConstants.NOTE_PREFERENCES, store);
        // Collections.singleton returns an immutable collection with exactly one element.
        return Collections.singleton(noteModel);
    }
}

// Stand-in for the host's SDM preference store adapter: keeps preference values as properties of one model object.
package oracle.diagram.sdm.preference;

import ilog.views.sdm.IlvSDMModel;

import oracle.diagram.framework.preference.PreferenceDefinition;
import oracle.diagram.framework.preference.PreferenceStore;

public class SDMModelObjectPreferenceStoreAdapter
  implements PreferenceStore
{
  public SDMModelObjectPreferenceStoreAdapter(IlvSDMModel model, Object object)
  {
    mModel = model;
    mObject = object;
  }

  // The property named after the definition's id.
  public Object getValue(PreferenceDefinition definition)
  {
    return mModel.getObjectProperty(mObject, definition.getId());
  }

  public void setValue(PreferenceDefinition definition, Object value)
  {
    mModel.setObjectProperty(mObject, definition.getId(), value);
  }

  public boolean isSet(PreferenceDefinition definition)
  {
    return getValue(definition) != null;
  }

  private final IlvSDMModel mModel;
  private final Object mObject;
}

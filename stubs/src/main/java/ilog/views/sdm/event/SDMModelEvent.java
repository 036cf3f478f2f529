// Stand-in for the host's diagram model event: an object added to or removed from a model, or a
// property of it changed.
package ilog.views.sdm.event;

import ilog.views.sdm.IlvSDMModel;

import java.util.EventObject;

public class SDMModelEvent
  extends EventObject
{
  public SDMModelEvent(IlvSDMModel model, Object object, String propertyName, Object oldValue, Object newValue)
  {
    super(model);
    mObject = object;
    mPropertyName = propertyName;
    mOldValue = oldValue;
    mNewValue = newValue;
  }

  public Object getObject()
  {
    return mObject;
  }

  /**
   * The changed property, null for an add or a remove.
   */
  public String getPropertyName()
  {
    return mPropertyName;
  }

  public Object getNewValue()
  {
    return mNewValue;
  }

  private final Object mObject;
  private final String mPropertyName;
  private final Object mOldValue;
  private final Object mNewValue;
}

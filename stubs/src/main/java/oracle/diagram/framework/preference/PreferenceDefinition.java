// Stand-in for the host's preference definition: a diagram preference's id, value type and factory default.
package oracle.diagram.framework.preference;

public class PreferenceDefinition
{
  public PreferenceDefinition(String id, String displayName, Class<?> type, Object defaultValue)
  {
    mId = id;
    mDisplayName = displayName;
    mType = type;
    mDefaultValue = defaultValue;
  }

  // Also the name of the model property the value is stored under.
  public String getId()
  {
    return mId;
  }

  public Class<?> getType()
  {
    return mType;
  }

  public Object getDefaultValue()
  {
    return mDefaultValue;
  }

  public String toString()
  {
    return mId;
  }

  private final String mId;
  private final String mDisplayName;
  private final Class<?> mType;
  private final Object mDefaultValue;
}

// Stand-in for the host's default model node: keeps its tag, ID and properties in memory.
package ilog.views.sdm.model;

import java.util.LinkedHashMap;
import java.util.Map;

public class IlvDefaultSDMNode
  implements IlvSDMNode
{
  public IlvDefaultSDMNode(String tag)
  {
    mTag = tag;
  }

  public String getTag()
  {
    return mTag;
  }

  public String getID()
  {
    return mID;
  }

  public void setID(String id)
  {
    mID = id;
  }

  public Object getProperty(String name)
  {
    return mProperties.get(name);
  }

  /**
   * A null value removes the property.
   */
  public void setProperty(String name, Object value)
  {
    if (value == null)
    {
      mProperties.remove(name);
    }
    else
    {
      mProperties.put(name, value);
    }
  }

  /**
   * The names of the properties that have a value, in the order they were first set.
   */
  public String[] getPropertyNames()
  {
    return mProperties.keySet().toArray(new String[0]);
  }

  @Override
  public String toString()
  {
    return mTag + ((mID != null) ? " " + mID : "");
  }

  private final String mTag;
  private String mID;
  private final Map<String, Object> mProperties = new LinkedHashMap<String, Object>();
}

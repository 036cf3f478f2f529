// Stand-in for the host's window layout: named properties that say which panes an editor shows.
package oracle.ide.layout;

import java.util.HashMap;
import java.util.Map;

public class Layout
{
  public Layout(String baseName)
  {
    mBaseName = baseName;
  }

  public String getBaseName()
  {
    return mBaseName;
  }

  public String getProperty(String key)
  {
    return mProperties.get(key);
  }

  public void setProperty(String key, String value)
  {
    mProperties.put(key, value);
  }

  private final String mBaseName;
  private final Map<String, String> mProperties = new HashMap<String, String>();
}

// Stand-in for the host's extra-info store: keyed strings attached to DOM elements, kept in memory.
package oracle.jdeveloper.faces.util;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public final class ExtraInfoUtils
{
  private ExtraInfoUtils()
  {
  }

  public static String getExtraInfo(Element element, String key)
  {
    synchronized (sInfo)
    {
      Map<String, String> info = sInfo.get(element);
      return (info != null) ? info.get(key) : null;
    }
  }

  public static void setExtraInfo(Document document, Element element, String key, String data)
  {
    synchronized (sInfo)
    {
      sInfo.computeIfAbsent(element, e -> new HashMap<String, String>()).put(key, data);
    }
  }

  public static void removeExtraInfo(Element element, String key)
  {
    synchronized (sInfo)
    {
      Map<String, String> info = sInfo.get(element);
      if (info != null)
      {
        info.remove(key);
      }
    }
  }

  // Weak keys, so the info goes away with the element.
  private static final Map<Element, Map<String, String>> sInfo = new WeakHashMap<Element, Map<String, String>>();
}

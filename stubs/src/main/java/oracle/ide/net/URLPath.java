// Stand-in for the host's URL path: an ordered list of URLs.
package oracle.ide.net;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class URLPath
{
  public URLPath()
  {
  }

  public URLPath(URL... urls)
  {
    for (URL url : urls)
    {
      add(url);
    }
  }

  public synchronized void add(URL url)
  {
    // A path names each entry once, so a repeated URL keeps its first position.
    if (!mEntries.contains(url))
    {
      mEntries.add(url);
    }
  }

  public synchronized List<URL> asList()
  {
    // A copy, so callers can iterate while the path changes.
    return new ArrayList<URL>(mEntries);
  }

  private final List<URL> mEntries = new ArrayList<URL>();
}

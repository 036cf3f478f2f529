// Stand-in for the host's URL filter: decides whether a URL is accepted.
package oracle.ide.net;

import java.net.URL;

public interface URLFilter
{
  boolean accept(URL url);
}

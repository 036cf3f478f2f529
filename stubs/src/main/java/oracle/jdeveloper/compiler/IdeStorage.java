// Stand-in for the host's build storage: the node a build message is about.
package oracle.jdeveloper.compiler;

import java.net.URL;

import oracle.ide.model.Node;

public class IdeStorage
{
  public IdeStorage(Node node)
  {
    mNode = node;
  }

  public URL getURL()
  {
    return mNode.getURL();
  }

  private final Node mNode;
}

// Stand-in for the host's node factory: finds or creates the one node per URL, picking its class by file suffix.
package oracle.ide.model;

import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import oracle.ide.net.URLFileSystem;

public final class NodeFactory
{
  private NodeFactory()
  {
  }

  public static synchronized Node find(URL url)
  {
    return sNodes.get(url);
  }

  public static synchronized Node findOrCreate(URL url)
    throws IllegalAccessException, InstantiationException
  {
    Node node = sNodes.get(url);
    if (node == null)
    {
      node = newNode(nodeClassNameFor(url));
      node.setURL(url);
      sNodes.put(url, node);
    }
    return node;
  }

  /**
   * Iterates over a snapshot of the nodes that are open now.
   */
  public static synchronized Iterator getOpenNodes()
  {
    List<Node> open = new ArrayList<Node>();
    for (Node node : sNodes.values())
    {
      if (node.isOpen())
      {
        open.add(node);
      }
    }
    return open.iterator();
  }

  static synchronized void forget(Node node)
  {
    if (sNodes.get(node.getURL()) == node)
    {
      sNodes.remove(node.getURL());
    }
  }

  private static String nodeClassNameFor(URL url)
  {
    String suffix = URLFileSystem.getSuffix(url).toLowerCase();
    if (suffix.equals(".xml"))
    {
      return "oracle.bali.xml.addin.XMLSourceNode";
    }
    if (suffix.equals(".jsp") || suffix.equals(".jspx") || suffix.equals(".jsff"))
    {
      return "oracle.jdeveloper.model.JspSourceNode";
    }
    if (suffix.equals(".jpr"))
    {
      return Project.class.getName();
    }
    return Node.class.getName();
  }

  private static Node newNode(String className)
    throws IllegalAccessException, InstantiationException
  {
    // Node classes are created by name, as the host does for the classes its extensions register.
    try
    {
      return (Node)Class.forName(className).getDeclaredConstructor().newInstance();
    }
    catch (ClassNotFoundException | NoSuchMethodException | InvocationTargetException e)
    {
      InstantiationException ie = new InstantiationException(className);
      ie.initCause(e);
      throw ie;
    }
  }

  private static final Map<URL, Node> sNodes = new LinkedHashMap<URL, Node>();
}

// Stand-in for the host's IDE XML context: the one XML context of a node, its model parsed from the node's file.
package oracle.bali.xml.gui.jdev;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.NoSuchFileException;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import oracle.bali.xml.model.XmlContext;
import oracle.ide.Context;
import oracle.ide.model.Node;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class JDevXmlContext extends XmlContext
{
  private JDevXmlContext(Node node)
  {
    super(parse(node.getURL()));
    mNode = node;
  }

  /**
   * The XML context of the context's node, made on first use; null when the context has no node.
   */
  public static JDevXmlContext getXmlContext(Context context)
  {
    Node node = context.getNode();
    if (node == null)
    {
      return null;
    }
    // Kept with the node, so each node has exactly one and it goes when the node goes.
    Map<Object, Object> properties = node.getTransientProperties();
    synchronized (properties)
    {
      return (JDevXmlContext)properties.computeIfAbsent(JDevXmlContext.class, k -> new JDevXmlContext(node));
    }
  }

  public Node getIdeDocument()
  {
    return mNode;
  }

  @Override
  public boolean isReadOnly()
  {
    return mNode.isReadOnly();
  }

  @Override
  protected void markChanged()
  {
    mNode.markDirty(true);
  }

  /**
   * A missing file gives an empty document, as for a new node; so does a file that does not
   * parse, since its text cannot be shown as a tree.
   */
  private static Document parse(URL url)
  {
    try
    {
      DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
      factory.setNamespaceAware(true);
      DocumentBuilder builder = factory.newDocumentBuilder();
      if (url != null)
      {
        try (InputStream in = url.openStream())
        {
          InputSource source = new InputSource(in);
          source.setSystemId(url.toString());
          return builder.parse(source);
        }
        catch (FileNotFoundException | NoSuchFileException | SAXException e)
        {
          // fall through to an empty document
        }
      }
      return builder.newDocument();
    }
    catch (ParserConfigurationException | IOException e)
    {
      throw new IllegalStateException("Cannot read " + url, e);
    }
  }

  private final Node mNode;
}

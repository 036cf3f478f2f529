// Stand-in for the host's metadata resolver: answers immutability and small icons from what it was told.
package oracle.bali.xml.model;

import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

import javax.swing.Icon;

import oracle.bali.xml.metadata.XmlKey;

import org.w3c.dom.Attr;
import org.w3c.dom.Node;

public class XmlMetadataResolver
{
  public void setImmutable(Node node, boolean immutable)
  {
    if (immutable)
    {
      mImmutableNodes.add(node);
    }
    else
    {
      mImmutableNodes.remove(node);
    }
  }

  /**
   * A node is immutable when it, or a node it lies in, was marked so; an attribute lies in its
   * element.
   */
  public boolean isImmutable(Node node)
  {
    for (Node n = node; n != null;
         n = (n.getNodeType() == Node.ATTRIBUTE_NODE) ? ((Attr)n).getOwnerElement() : n.getParentNode())
    {
      if (mImmutableNodes.contains(n))
      {
        return true;
      }
    }
    return false;
  }

  public boolean isValueModifable(Attr attr)
  {
    return !isImmutable(attr);
  }

  public void setSmallIcon(XmlKey key, Icon icon)
  {
    mSmallIcons.put(key, icon);
  }

  /**
   * The icon told for the node's kind, or null if none was.
   */
  public Icon getSmallIcon(Node node)
  {
    return mSmallIcons.get(XmlKey.createElementKey(node));
  }

  // Weak, so marks on nodes dropped from the document go with them.
  private final Set<Node> mImmutableNodes =
    Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<Node, Boolean>()));
  private final Map<XmlKey, Icon> mSmallIcons = new ConcurrentHashMap<XmlKey, Icon>();
}

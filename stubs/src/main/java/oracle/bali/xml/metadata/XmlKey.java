// Stand-in for the host's XML key: names an element kind by namespace and local name.
package oracle.bali.xml.metadata;

import java.util.Objects;

import org.w3c.dom.Node;

public final class XmlKey
{
  private XmlKey(String namespace, String localName)
  {
    mNamespace = namespace;
    mLocalName = localName;
  }

  public static XmlKey createElementKey(String namespace, String localName)
  {
    return new XmlKey(namespace, localName);
  }

  /**
   * The key of a DOM node's kind; nodes created without namespace support have no local name, so
   * their node name is used.
   */
  public static XmlKey createElementKey(Node node)
  {
    String localName = node.getLocalName();
    return new XmlKey(node.getNamespaceURI(), localName != null ? localName : node.getNodeName());
  }

  @Override
  public boolean equals(Object other)
  {
    if (!(other instanceof XmlKey))
    {
      return false;
    }
    XmlKey key = (XmlKey)other;
    return Objects.equals(mNamespace, key.mNamespace) && Objects.equals(mLocalName, key.mLocalName);
  }

  @Override
  public int hashCode()
  {
    return Objects.hash(mNamespace, mLocalName);
  }

  @Override
  public String toString()
  {
    return (mNamespace == null) ? mLocalName : "{" + mNamespace + "}" + mLocalName;
  }

  private final String mNamespace;
  private final String mLocalName;
}

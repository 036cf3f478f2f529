// Stand-in for the host's XML usage: names what an XML model is shown or edited for.
package oracle.bali.xml.model;

public final class XmlUsage
{
  public XmlUsage(String name)
  {
    mName = name;
  }

  @Override
  public boolean equals(Object other)
  {
    return (other instanceof XmlUsage) && ((XmlUsage)other).mName.equals(mName);
  }

  @Override
  public int hashCode()
  {
    return mName.hashCode();
  }

  @Override
  public String toString()
  {
    return mName;
  }

  private final String mName;

  public static final XmlUsage LAYOUT_EDITOR = new XmlUsage("LAYOUT_EDITOR");
  public static final XmlUsage PROPERTY_INSPECTOR = new XmlUsage("PROPERTY_INSPECTOR");
  public static final XmlUsage XML_CODE_PROPERTY_INSPECTOR = new XmlUsage("XML_CODE_PROPERTY_INSPECTOR");
}

/*
 * Adds an XmlKey to the static palette item: the constructor passes the eight strings to the
 * superclass unchanged and keeps the key for getXmlKey.
 */
package oracle.adfdt.controller.common.source.palette;

import oracle.bali.xml.metadata.XmlKey;

public class XmlKeyPaletteItem extends StaticPaletteItem
{
  public XmlKeyPaletteItem(String providerId, 
                           String itemId, 
                           String name, 
                           String description, 
                           String iconKey, 
                           String info, 
                           String type, 
                           String helpable,
                           XmlKey xmlKey)
  {
    super(providerId, itemId, name, description, iconKey, info, type, helpable);
    // The key is stored as given, so a null key is accepted and later returned by getXmlKey.
    mXmlKey = xmlKey;
  }
  
  public XmlKey getXmlKey()
  {
    return mXmlKey;
  }
  
  private XmlKey mXmlKey;
}

/*
 * Holds a fixed set of palette item strings, given once at construction, and serves them through
 * the PaletteItem accessors; no setter changes them later. The icon is resolved from a stored key,
 * and getData answers only the "info" and "type" keys.
 */
package oracle.adfdt.controller.common.source.palette;

import javax.swing.Icon;

import oracle.ide.palette2.PaletteItem;
import oracle.javatools.icons.OracleIcons;

public class StaticPaletteItem extends  PaletteItem
{
  public StaticPaletteItem(String providerId, 
                           String itemId, 
                           String name, 
                           String description, 
                           String iconKey, 
                           String info, 
                           String type, 
                           String helpable)
  {
    mProviderId  = providerId;
    mItemId      = itemId;
    mName        = name;
    mDescription = description;
    mIconKey     = iconKey;
    mInfo        = info;
    mType        = type;
    mHelpable    = helpable;
  }
  
  public String getProviderId()
  {
    return mProviderId;
  }
  
  public String getItemId()
  {
    return mItemId;
  }

  @Override
  public String getName()
  {
    return mName;
  }

  public String getDescription()
  {
    return mDescription;
  }
  
  /**
   * The icon is looked up through OracleIcons from mIconKey on every call rather than being
   * cached.
   */
  public Icon getIcon()
  {
    return OracleIcons.getIcon(mIconKey);
  }
  

  /**
   * The literal is the receiver of equals, so a null key returns null instead of throwing; any
   * other key, such as "name", also yields null.
   */
  public Object getData(Object key)
  {
    if ("info".equals(key))
    {
      return mInfo;
    }
    else
    {
      if ("type".equals(key))
      {
        return mType;
      }
      else
      {
        return null;
      }
    }
  }
  
  public String getHelpable()
  {
    return mHelpable;
  }

  /**
   * Returns null, so this item supplies no extra search context.
   */
  public String getSearchTextContext()
  {
    return null;
  }
  
  private String mProviderId;
  private String mItemId;
  private String mName;
  private String mDescription;
  private String mIconKey;
  private String mInfo;
  private String mType;
  private String mHelpable;
}

package oracle.adfdt.controller.common.diagram.engine;

import oracle.adfdt.controller.common.diagram.styles.StyleSheetConstants;

/**
 * The style of the edges in the view.
 */
public enum LinkStyle
{
  // The name is stored in the model, so it is not localized.
  DIRECT("Direct", StyleSheetConstants.DIRECT_LINK_STYLE_STYLE_SHEETS),
  POLYLINE("Polyline", StyleSheetConstants.POLYLINE_LINK_STYLE_STYLE_SHEETS),
  ORTHOGONAL("Orthogonal", StyleSheetConstants.ORTHOGONAL_LINK_STYLE_STYLE_SHEETS);

  /**
   * Initialization constructor.  See arguments documented on fields.
   */
  LinkStyle(
    String   name,
    String[] styleSheets)
  {
    // The name is what the model stores. Renaming it makes saved diagrams read back as the
    // default, DIRECT.
    mName = name;
    mStyleSheets = styleSheets;
  }

  public String getName()
  {
    return mName;
  }

  public String[] getStyleSheets()
  {
    return mStyleSheets;
  }
  
  /**
   * Matches names exactly and case-sensitively. A null or unknown name returns the default, never
   * null.
   */
  public static LinkStyle forName(
    String name)
  {
    for (LinkStyle linkStyle : values())
    {
      if (linkStyle.getName().equals(name))
      {
        return linkStyle;
      }
    }
    return getDefault();
  }
  
  public static LinkStyle getDefault()
  {
    return DIRECT;
  }

  /**
   * The internal name of the link style.
   */
  private String mName;

  /**
   * The style sheets that correspond to the link style.
   */
  private String[] mStyleSheets;
}

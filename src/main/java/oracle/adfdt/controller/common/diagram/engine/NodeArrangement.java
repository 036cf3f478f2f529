package oracle.adfdt.controller.common.diagram.engine;

import oracle.adfdt.controller.common.diagram.styles.StyleSheetConstants;

/**
 * A way of arranging the nodes of a diagram.
 */
public enum NodeArrangement
{
  /**
   * These sheets are applied only for the span of one arrangement, then replaced by the regular
   * sheets.
   */
  HORIZONTAL(StyleSheetConstants.ARRANGE_NODES_HORIZONTAL_STYLE_SHEETS),
  VERTICAL(StyleSheetConstants.ARRANGE_NODES_VERTICAL_STYLE_SHEETS);

  /**
   * Initialization constructor.  See arguments documented on fields.
   */
  NodeArrangement(
    String[] styleSheets)
  {
    mStyleSheets = styleSheets;
  }

  public String[] getStyleSheets()
  {
    return mStyleSheets;
  }

  /**
   * The style sheets that correspond to the arrangement.
   */
  private String[] mStyleSheets;
}

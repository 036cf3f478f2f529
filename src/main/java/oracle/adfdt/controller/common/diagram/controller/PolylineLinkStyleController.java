package oracle.adfdt.controller.common.diagram.controller;

import oracle.adfdt.controller.common.diagram.engine.LinkStyle;

/**
 * Handler for the polyline link style.
 */
public class PolylineLinkStyleController
   extends BaseLinkStyleController 
{
  /**
   * Constructs PolylineLinkStyleController that sets LinkStyle.POLYLINE.
   */
  PolylineLinkStyleController()
  {
    // The constructor is package-private, and this subclass only fixes the style.
    super(LinkStyle.POLYLINE);
  }
}

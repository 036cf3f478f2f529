package oracle.adfdt.controller.common.diagram.controller;

import oracle.adfdt.controller.common.diagram.engine.LinkStyle;

/**
 * DirectLinkStyleController is a Controller that
 * handles the <b>DIRECT_LINK_STYLE</b> IdeAction to redraw the diagram in 
 * direct link style. 
 */
public class DirectLinkStyleController
  extends BaseLinkStyleController 
{

  /**
   * Constructs a DirectLinkStyleController that sets LinkStyle.DIRECT. 
   */
  DirectLinkStyleController()
  {
    // The constructor is package-private. All behavior is inherited, and this subclass only fixes
    // the style to DIRECT.
    super(LinkStyle.DIRECT);
  }
}

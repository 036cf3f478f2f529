package oracle.adfdt.controller.common.diagram.controller;

import oracle.adfdt.controller.common.diagram.engine.LinkStyle;

/**
 * OrthogonalLinkStyleController is a Controller that
 * handles the <b>ORTHOGONAL_LINK_STYLE</b> IdeAction to redraw the diagram
 * in orthogonal link style. 
 */
public class OrthogonalLinkStyleController 
  extends BaseLinkStyleController 
{
  /**
   * Construct an OrthogonalLinkStyleController that sets LinkStyle.ORTHOGONAL.
   */
  OrthogonalLinkStyleController()
  {
    // The constructor is package-private. This subclass only supplies LinkStyle.ORTHOGONAL, and
    // all behavior is inherited.
    super(LinkStyle.ORTHOGONAL);
  }
}

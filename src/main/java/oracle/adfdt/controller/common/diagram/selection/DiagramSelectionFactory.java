/*
 * Chooses the selection graphic drawn for a selected diagram item. A composite graphic whose first
 * child is a general node gets a node outline, a poly-point graphic gets a link outline, and
 * anything else gets null. In both cases the SDM engine's model object is checked for the
 * __highlighted pseudo-class to choose the highlighted style over the selected one.
 */
package oracle.adfdt.controller.common.diagram.selection;

import ilog.views.IlvGraphic;
import ilog.views.IlvPolyPointsInterface;
import ilog.views.IlvSelection;
import ilog.views.IlvSelectionFactory;
import ilog.views.graphic.composite.IlvCompositeGraphic;
import ilog.views.sdm.IlvSDMEngine;
import ilog.views.sdm.graphic.IlvGeneralLink;
import ilog.views.sdm.graphic.IlvGeneralNode;

public class DiagramSelectionFactory 
       implements IlvSelectionFactory
{
  /**
   * This implementation creates DiagramNodeSelection and
   * DiagramLinkSelection instances for diagram nodes and links.
   */
  public IlvSelection makeSelection(IlvGraphic selectedGraphic) 
  {
    // Create node or link selection
    if (selectedGraphic instanceof IlvCompositeGraphic)
    {
      // Get child of composite graphic
      IlvCompositeGraphic compositeGraphic = (IlvCompositeGraphic) selectedGraphic;
      // Only the child at index 0 is tested; a composite whose first child is not a general node
      // falls through to the final return of null.
      IlvGraphic childGraphic = compositeGraphic.getChildren(0);

      // Check for node graphic
      if (childGraphic instanceof IlvGeneralNode)
      {
        IlvSDMEngine ilvSDMEngine = IlvSDMEngine.getSDMEngine(selectedGraphic);
        Object o = ilvSDMEngine.getObject(selectedGraphic);
        boolean highlighted = ilvSDMEngine.hasPseudoClass(o, "__highlighted");
        return new DiagramNodeSelection(selectedGraphic, 
                                        (IlvGeneralNode)childGraphic, 
                                        highlighted);
      }
    }
    else if (selectedGraphic instanceof IlvPolyPointsInterface)
    {
      IlvSDMEngine ilvSDMEngine = IlvSDMEngine.getSDMEngine(selectedGraphic);
      Object o = ilvSDMEngine.getObject(selectedGraphic);
      boolean highlighted = ilvSDMEngine.hasPseudoClass(o, "__highlighted");
      // The same object is passed twice, cast once to poly points and once to a general link, so
      // any poly-point graphic reaching this line must also be an IlvGeneralLink.
      return new DiagramLinkSelection((IlvPolyPointsInterface)selectedGraphic, 
                                      (IlvGeneralLink)selectedGraphic, 
                                      highlighted);      
    }
    
    // Graphics of any other kind, and composites without a node as their first child, get no
    // selection object from this factory.
    return null;
  }
}

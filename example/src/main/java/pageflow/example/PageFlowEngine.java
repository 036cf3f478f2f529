package pageflow.example;

import ilog.views.IlvGraphic;
import ilog.views.sdm.IlvSDMEngine;
import ilog.views.sdm.renderer.IlvFilterSDMRenderer;

import oracle.adfdt.controller.common.diagram.engine.DiagramEngine;
import oracle.adfdt.controller.common.diagram.model.OverallPropertiesNode;

/**
 * The engine of the page flow: the library's sheets only.
 */
public class PageFlowEngine extends DiagramEngine
{
  public PageFlowEngine()
  {
    super(null);
    // The overall properties hold the diagram's settings; they get no shape of their own.
    setRenderer(new IlvFilterSDMRenderer()
    {
      public IlvGraphic createNodeGraphic(IlvSDMEngine engine, Object node)
      {
        return (node instanceof OverallPropertiesNode) ? null : super.createNodeGraphic(engine, node);
      }
    });
  }
}

// Stand-in for the host's SDM in-place edit context: the edited graphic with the engine and model object behind it.
package oracle.diagram.sdm.interaction;

import ilog.views.IlvGraphic;
import ilog.views.IlvManagerView;
import ilog.views.sdm.IlvSDMEngine;

import oracle.diagram.framework.interaction.InPlaceEditContext;
import oracle.diagram.sdm.context.SDMDiagramContextUtil;

public class SDMInPlaceEditContext
  extends InPlaceEditContext
{
  public SDMInPlaceEditContext(IlvManagerView managerView, IlvGraphic graphic)
  {
    super(managerView, graphic);
  }

  public IlvSDMEngine getSDMEngine()
  {
    return SDMDiagramContextUtil.getSDMEngine(getManagerView());
  }

  // The model object of the edited graphic, or null when no engine made it.
  public Object getObject()
  {
    IlvSDMEngine engine = getSDMEngine();
    return (engine != null) ? engine.getObject(getGraphic()) : null;
  }
}

// Stand-in for the host's renderer utilities: customizes one object's graphic again through the
// engine's renderer.
package ilog.views.sdm.renderer;

import ilog.views.IlvGraphic;
import ilog.views.sdm.IlvSDMEngine;

public class IlvRendererUtil
{
  private IlvRendererUtil()
  {
  }

  /**
   * A null graphic means the object's current graphic; an object without one is left alone.
   */
  public static void customize(IlvSDMEngine engine, Object object, IlvGraphic graphic, boolean redraw)
  {
    IlvGraphic target = (graphic != null) ? graphic : engine.getGraphic(object, false);
    IlvSDMRenderer renderer = engine.getRenderer();
    if (target == null || renderer == null)
    {
      return;
    }
    renderer.customize(engine, object, target);
    if (redraw)
    {
      target.reDraw();
    }
  }
}

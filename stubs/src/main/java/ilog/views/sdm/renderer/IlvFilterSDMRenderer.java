// Stand-in for the host's filter renderer: passes each request to the renderer it filters, or does
// the plain rendering itself when it filters none.
package ilog.views.sdm.renderer;

import ilog.views.IlvGraphic;
import ilog.views.IlvRect;
import ilog.views.IlvTransformer;
import ilog.views.sdm.IlvSDMEngine;

import java.util.List;

public class IlvFilterSDMRenderer
  extends IlvSDMRenderer
{
  public IlvFilterSDMRenderer()
  {
  }

  public IlvFilterSDMRenderer(IlvSDMRenderer filteredRenderer)
  {
    mFilteredRenderer = filteredRenderer;
  }

  public IlvGraphic createNodeGraphic(IlvSDMEngine engine, Object node)
  {
    return (mFilteredRenderer != null) ? mFilteredRenderer.createNodeGraphic(engine, node) :
           super.createNodeGraphic(engine, node);
  }

  public IlvGraphic createLinkGraphic(IlvSDMEngine engine, Object link, IlvGraphic from, IlvGraphic to)
  {
    return (mFilteredRenderer != null) ? mFilteredRenderer.createLinkGraphic(engine, link, from, to) :
           super.createLinkGraphic(engine, link, from, to);
  }

  public void customize(IlvSDMEngine engine, Object object, IlvGraphic graphic)
  {
    if (mFilteredRenderer != null)
    {
      mFilteredRenderer.customize(engine, object, graphic);
    }
    else
    {
      super.customize(engine, object, graphic);
    }
  }

  public void propertiesChanged(IlvSDMEngine engine, Object object, List<String> propertyNames, IlvGraphic graphic)
  {
    if (mFilteredRenderer != null)
    {
      mFilteredRenderer.propertiesChanged(engine, object, propertyNames, graphic);
    }
    else
    {
      super.propertiesChanged(engine, object, propertyNames, graphic);
    }
  }

  public IlvRect getLinkConnectionRectangle(IlvSDMEngine engine, IlvGraphic graphic, IlvTransformer transformer)
  {
    return (mFilteredRenderer != null) ? mFilteredRenderer.getLinkConnectionRectangle(engine, graphic, transformer) :
           super.getLinkConnectionRectangle(engine, graphic, transformer);
  }

  private IlvSDMRenderer mFilteredRenderer;
}

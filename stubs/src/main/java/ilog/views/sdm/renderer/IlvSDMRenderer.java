// Stand-in for the host's diagram renderer: makes plain graphics for model objects (a composite
// node holding a labelled rectangle, a labelled link between the end graphics) and keeps their
// labels in step with the model; it reads no style sheet.
package ilog.views.sdm.renderer;

import ilog.views.IlvGraphic;
import ilog.views.IlvRect;
import ilog.views.IlvTransformer;
import ilog.views.graphic.composite.IlvCompositeGraphic;
import ilog.views.sdm.IlvSDMEngine;
import ilog.views.sdm.graphic.IlvGeneralLink;
import ilog.views.sdm.graphic.IlvGeneralNode;
import ilog.views.sdm.graphic.IlvSDMCompositeNode;

import java.util.List;

public class IlvSDMRenderer
{
  public IlvSDMRenderer()
  {
  }

  /**
   * An IlvSDMCompositeNode whose first child is an IlvGeneralNode at the origin, labelled with the
   * object's "label" property.
   */
  public IlvGraphic createNodeGraphic(IlvSDMEngine engine, Object node)
  {
    IlvSDMCompositeNode composite = new IlvSDMCompositeNode();
    composite.setChildren(0, new IlvGeneralNode(new IlvRect(0, 0, NODE_WIDTH, NODE_HEIGHT), label(engine, node)));
    return composite;
  }

  /**
   * An IlvGeneralLink between the graphics of the ends, labelled with the "label" property.
   */
  public IlvGraphic createLinkGraphic(IlvSDMEngine engine, Object link, IlvGraphic from, IlvGraphic to)
  {
    IlvGeneralLink graphic = new IlvGeneralLink(from, to);
    graphic.setLabel(label(engine, link));
    return graphic;
  }

  /**
   * Brings the label of the graphic in step with the object's "label" property.
   */
  public void customize(IlvSDMEngine engine, Object object, IlvGraphic graphic)
  {
    IlvGraphic labelled = graphic;
    if (graphic instanceof IlvCompositeGraphic)
    {
      labelled = ((IlvCompositeGraphic)graphic).getChildren(0);
    }
    if (labelled instanceof IlvGeneralNode)
    {
      ((IlvGeneralNode)labelled).setLabel(label(engine, object));
    }
    else if (labelled instanceof IlvGeneralLink)
    {
      ((IlvGeneralLink)labelled).setLabel(label(engine, object));
    }
  }

  /**
   * Told by the engine which properties (or "__PSEUDO__" pseudo classes) of the object changed.
   */
  public void propertiesChanged(IlvSDMEngine engine, Object object, List<String> propertyNames, IlvGraphic graphic)
  {
    customize(engine, object, graphic);
  }

  /**
   * The rectangle that links to the graphic attach to.
   */
  public IlvRect getLinkConnectionRectangle(IlvSDMEngine engine, IlvGraphic graphic, IlvTransformer transformer)
  {
    return graphic.boundingBox(transformer);
  }

  private static String label(IlvSDMEngine engine, Object object)
  {
    Object label = engine.getModel().getObjectProperty(object, LABEL_PROPERTY);
    return (label != null) ? label.toString() : null;
  }

  private static final String LABEL_PROPERTY = "label";
  private static final float NODE_WIDTH = 40;
  private static final float NODE_HEIGHT = 40;
}

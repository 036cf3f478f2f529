/*
 * Calls the style-sheet functions and the link-connection renderer directly against a bare
 * IlvSDMEngine. The call helper passes the arguments, the engine and the node to
 * IlvSDMCSSFunction.call, as a style-sheet call would. The tests check that Common.css binds node
 * labels to the label property and that the context, label-size, status and resource functions
 * return the expected values. They also check how the resource function reports bad arguments, and
 * which rectangle links connect to for composite and plain graphics.
 */
package oracle.adfdt.controller.common.diagram.styles;

import static org.junit.jupiter.api.Assertions.*;

import ilog.views.IlvLabelInterface;
import ilog.views.IlvManagerView;
import ilog.views.IlvRect;
import ilog.views.IlvTransformer;
import ilog.views.graphic.composite.IlvCompositeGraphic;
import ilog.views.sdm.IlvSDMEngine;
import ilog.views.sdm.IlvSDMModel;
import ilog.views.sdm.graphic.IlvGeneralNode;
import ilog.views.sdm.renderer.IlvSDMCSSFunction;

import oracle.adfdt.controller.common.diagram.model.DiagramNode;
import oracle.diagram.core.context.DiagramContext;
import oracle.diagram.core.context.IdeContextPlugin;
import oracle.ide.Context;

import org.junit.jupiter.api.Test;

class StyleFunctionsTest
{
  /**
   * Bundle base name passed as the resource function's first argument.
   */
  private static final String ARB = "oracle.adfdt.controller.common.diagram.resources.DiagramArb";

  private final IlvSDMEngine mEngine = new IlvSDMEngine();
  private final IlvSDMModel mModel = mEngine.getModel();

  private Object add(Object o)
  {
    mModel.addObject(o, null, null);
    return o;
  }

  private Object call(IlvSDMCSSFunction f, Object node, Object... args)
  {
    return f.call(args, Object.class, mEngine, node, null);
  }

  @Test
  void nodesTakeTheirLabelFromTheLabelProperty() throws Exception
  {
    String common = new String(getClass().getResourceAsStream("Common.css").readAllBytes(), "UTF-8");
    // Checks the style-sheet text itself, not its rendering.
    assertTrue(common.contains("label : \"@" + DiagramNode.LABEL_PROPERTY + "\";"));
  }

  @Test
  void functionsAsTheStyleSheetsCallThem()
  {
    Context ide = Context.newIdeContext();
    // The DiagramContext is built on a view of this engine's grapher and carries the IDE context;
    // ContextFunction gets only the engine and still returns that same Context.
    new DiagramContext(new IlvManagerView(mEngine.getGrapher()))
      .addPlugin(IdeContextPlugin.class, new IdeContextPlugin(ide));
    assertSame(ide, call(new ContextFunction(), null));

    Object a = add(mModel.createNode("page"));
    Object link = mModel.createLink("flow");
    mModel.setFrom(link, a);
    mModel.setTo(link, add(mModel.createNode("page")));
    // The label is set before the link is added, so its graphic is created with the text.
    mModel.setObjectProperty(link, "label", "go to the next page");
    add(link);
    IlvRect box = ((IlvLabelInterface)mEngine.getGraphic(link, false)).getLabelBBox(null);
    assertTrue(box.width > 20);
    // Values are the floor of the link's label box size.
    assertEquals(box.widthFloor(), call(new LabelWidthFunction(), link));
    assertEquals(box.heightFloor(), call(new LabelHeightFunction(), link));
    // a node's composite graphic has no label of its own
    assertEquals(0, call(new LabelWidthFunction(), a));
    assertEquals(0, call(new LabelHeightFunction(), a));

    StatusDescriptionFunction status = new StatusDescriptionFunction();
    assertNull(call(status, a));
    mEngine.addPseudoClass(a, "selected");
    mEngine.addPseudoClass(a, "statusDescription:");
    // An empty statusDescription: class is skipped. Of two with text, "Missing page", added first,
    // is returned.
    mEngine.addPseudoClass(a, "statusDescription:Missing page");
    mEngine.addPseudoClass(a, "statusDescription:Other");
    assertEquals("Missing page", call(status, a));

    // Key "22" gives "Create {0}", and "Page" fills the placeholder.
    assertEquals("Create Page", call(new ResourceFunction(), null, ARB, "22", "Page"));
  }

  @Test
  void resourceErrors()
  {
    ResourceFunction f = new ResourceFunction();
    // Fewer than two arguments give "--". With no substitution values the raw pattern comes back.
    // A missing bundle or key gives text naming it.
    assertEquals("--", call(f, null));
    assertEquals("--", call(f, null, ARB));
    assertEquals("Create {0}", call(f, null, ARB, "22"));
    assertTrue(((String)call(f, null, "no.such.Bundle", "1")).contains("no.such.Bundle"));
    assertTrue(((String)call(f, null, ARB, "nokey")).contains("nokey"));
    // substitution values must be strings
    assertEquals(Integer.class.getName(), call(f, null, ARB, "22", 7));
  }

  @Test
  void linkConnectionRectangle()
  {
    LinkConnectionRectangleRenderer r = new LinkConnectionRectangleRenderer();
    IlvCompositeGraphic g = new IlvCompositeGraphic();
    g.setChildren(0, new IlvGeneralNode(new IlvRect(0, 0, 40, 40), null));
    g.setChildren(1, new IlvGeneralNode(new IlvRect(100, 10, 20, 30), null));
    IlvTransformer twice = new IlvTransformer(2, 0, 0, 2, 0, 0);
    // The default child index is 0; its box is taken under the given transformer, here a scale of
    // 2.
    assertEquals(g.getChildren(0).boundingBox(twice), r.getLinkConnectionRectangle(mEngine, g, twice));
    r.setChildIndex(1);
    assertEquals(g.getChildren(1).boundingBox(null), r.getLinkConnectionRectangle(mEngine, g, null));
    r.setChildIndex(2);
    // Index 2 is past the two children, so the whole composite's box is used.
    assertEquals(g.boundingBox(null), r.getLinkConnectionRectangle(mEngine, g, null));
    IlvGeneralNode plain = new IlvGeneralNode(new IlvRect(5, 5, 10, 10), null);
    // A graphic that is not composite uses its own box.
    assertEquals(plain.boundingBox(null), r.getLinkConnectionRectangle(mEngine, plain, null));
  }
}

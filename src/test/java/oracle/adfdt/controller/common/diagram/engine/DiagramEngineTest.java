/*
 * Exercises DiagramEngine directly on a fresh DiagramModel, with no editor. It covers pseudo
 * classes for debugger marks, placing objects in free space, overall diagram properties and
 * emptiness, and an arrange that fails. setUp installs a renderer whose propertiesChanged only
 * collects the property names it is told about, so tests can count change notifications. node
 * creates an object, adds it and moves it; at reads back the top-left corner of its graphic's
 * bounding box.
 */
package oracle.adfdt.controller.common.diagram.engine;

import static org.junit.jupiter.api.Assertions.*;

import ilog.views.IlvGraphic;
import ilog.views.IlvRect;
import ilog.views.sdm.IlvSDMEngine;
import ilog.views.sdm.renderer.IlvSDMRenderer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import oracle.adfdt.controller.common.diagram.model.DiagramModel;
import oracle.adfdt.controller.common.diagram.model.OverallPropertiesNode;
import oracle.ide.Context;
import oracle.ide.controller.CommandProcessor;
import oracle.ide.runner.DebuggerBreakpoint.BreakpointState;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class DiagramEngineTest
{
  private DiagramEngine mEngine;
  private DiagramModel mModel;
  /**
   * Property names passed to propertiesChanged, appended in call order; tests clear it to count
   * only later notifications.
   */
  private final List<String> mTold = new ArrayList<String>();

  @BeforeEach
  void setUp()
  {
    mEngine = new DiagramEngine(null);
    mModel = new DiagramModel();
    mEngine.setModel(mModel);
    mEngine.setRenderer(new IlvSDMRenderer()
    {
      @Override
      public void propertiesChanged(IlvSDMEngine e, Object o, List<String> names, IlvGraphic g)
      {
        mTold.addAll(names);
      }
    });
  }

  private Object node(String tag, float x, float y)
  {
    Object node = mModel.createNode(tag);
    mModel.addObject(node, null, null);
    mEngine.moveObject(node, null, x, y, false, 5, false);
    return node;
  }

  private List<Float> at(Object node)
  {
    IlvRect r = mEngine.getGraphic(node, false).boundingBox();
    // The coordinates are boxed to Float, so the list compares equal to List.of(120f, 34f).
    return Arrays.asList(r.x, r.y);
  }

  @Test
  void debuggerMarks()
  {
    Object page = node("page", 0, 0);
    mEngine.refreshBreakpointPseudoClasses(page, BreakpointState.ENABLED);
    assertArrayEquals(new String[] {"enabledBreakpoint"}, mEngine.getPseudoClasses(page));
    // Setting one enabled state produces four property names, including the disabledBreakpoint
    // pseudo name even though only enabledBreakpoint ends up set.
    assertEquals(4, mTold.size());
    assertTrue(mTold.contains("__PSEUDO__enabledBreakpoint") && mTold.contains("__PSEUDO__disabledBreakpoint"));
    mEngine.refreshBreakpointPseudoClasses(page, BreakpointState.VERIFIED);
    assertArrayEquals(new String[] {"verifiedBreakpoint"}, mEngine.getPseudoClasses(page));
    mEngine.addExecutionPointPseudoClass(page);
    assertTrue(mEngine.hasPseudoClass(page, "executionPoint"));
    // A null state clears the breakpoint classes but keeps executionPoint.
    mEngine.refreshBreakpointPseudoClasses(page, null);
    assertArrayEquals(new String[] {"executionPoint"}, mEngine.getPseudoClasses(page));
    mTold.clear();
    mEngine.removeExecutionPointPseudoClass(page);
    assertEquals(0, mEngine.getPseudoClasses(page).length);
    // Removing the execution point notifies exactly one name.
    assertEquals(List.of("__PSEUDO__executionPoint"), mTold);
  }

  @Test
  void moveToUnoccupiedRealEstate()
  {
    // Bounds 0..440 x 0..340 give 4 places a row: (30,34) (120,34) (210,34) (300,34), then (30,136).
    node("page", 0, 0);
    node("page", 400, 300);
    node(OverallPropertiesNode.TAG, 120, 34);
    node("page", 300, 34);
    Object a = node("page", 300, 250);
    Object b = node("page", 350, 250);
    Object c = node("page", 300, 200);
    // The pages at (0,0) and (300,34) already cover two of the first row's places, while the
    // overall properties node at (120,34) does not block its place. So a, b and c, taken in list
    // order, land on (120,34), (210,34) and (30,136).
    mEngine.moveToUnoccupiedRealEstate(Arrays.asList(a, b, c));
    assertEquals(List.of(120f, 34f), at(a));
    assertEquals(List.of(210f, 34f), at(b));
    assertEquals(List.of(30f, 136f), at(c));
  }

  @Test
  void overallPropertiesAndEmptiness()
  {
    // An empty model counts as effectively empty, and so does one holding only the overall
    // properties node.
    assertTrue(mEngine.isEffectivelyEmpty());
    OverallPropertiesNode opn = (OverallPropertiesNode)node(OverallPropertiesNode.TAG, 0, 0);
    assertTrue(mEngine.isEffectivelyEmpty());
    opn.setShowProperty("showDataBindings", false);
    // "Orthogonal" maps to LinkStyle.ORTHOGONAL, but the lower-case "orthogonal" applied later
    // yields DIRECT, so the match is case-sensitive.
    opn.setLinkStyle("Orthogonal");
    mEngine.applyOverallProperties();
    assertFalse(mEngine.getShowValue(ShowSetting.DATA_BINDINGS));
    assertTrue(mEngine.getShowValue(ShowSetting.ERROR_STATUS));
    assertSame(LinkStyle.ORTHOGONAL, mEngine.getLinkStyle());
    // Hiding data bindings adds that setting's hide style sheets to the engine's style sheets.
    assertTrue(Arrays.asList(mEngine.getStyleSheets()).containsAll(Arrays.asList(ShowSetting.DATA_BINDINGS.getHideStyleSheets())));
    opn.setLinkStyle("orthogonal");
    mEngine.applyOverallProperties();
    assertSame(LinkStyle.DIRECT, mEngine.getLinkStyle());
    node("page", 0, 0);
    assertFalse(mEngine.isEffectivelyEmpty());
    mModel.removeObject(opn);
    // Once a page is present, removing the overall properties node does not make the diagram empty
    // again.
    assertFalse(mEngine.isEffectivelyEmpty());
  }

  @Test
  void arrangeFailureIsAborted()
  {
    // A fresh engine is built on a style sheet URL that does not exist and attached to the same
    // model.
    mEngine = new DiagramEngine(new String[] {"file:/no/such/sheet.css"});
    mEngine.setModel(mModel);
    Object page = node("page", 200, 200);
    node("page", 0, 0);
    CommandProcessor.getInstance().flush(null);
    mEngine.arrangeNodes(new Context(), NodeArrangement.VERTICAL);
    assertFalse(CommandProcessor.getInstance().canUndo());
    // The failed arrange leaves nothing to undo, and the page stays at (200,200).
    assertEquals(List.of(200f, 200f), at(page));
  }
}

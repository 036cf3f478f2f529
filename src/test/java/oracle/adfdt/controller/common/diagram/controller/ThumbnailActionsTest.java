/*
 * Runs the four thumbnail expand and collapse actions against the example page flow, much as the
 * host would. The editor's nodes are selected first, then each action is run in turn. The engine's
 * renderer is wrapped in a filter that records each object it customizes while the engine is not
 * adjusting, so a test can count the redraws one action caused. Node state is read back as a
 * space-separated list of expanded IDs in model order, and it is checked together with the shared
 * command processor's undo name, undo and redo.
 */
package oracle.adfdt.controller.common.diagram.controller;

import static oracle.adfdt.controller.common.diagram.controller.DiagramActions.*;
import static org.junit.jupiter.api.Assertions.*;

import ilog.views.IlvGraphic;
import ilog.views.sdm.IlvSDMEngine;
import ilog.views.sdm.renderer.IlvFilterSDMRenderer;

import java.io.File;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import oracle.adfdt.controller.common.diagram.model.DiagramNode;
import oracle.diagram.sdm.context.SDMDiagramContextUtil;
import oracle.ide.Context;
import oracle.ide.controller.CommandProcessor;
import oracle.ide.controller.IdeAction;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import pageflow.example.PageFlowEditor;
import pageflow.example.PageFlowMain;

class ThumbnailActionsTest
{
  private PageFlowEditor mEd;
  private IlvSDMEngine mEngine;
  /**
   * The IDE's single command processor; undo names, undo and redo are all checked against it.
   */
  private final CommandProcessor mCp = CommandProcessor.getInstance();
  // The objects customized while the engine was not adjusting.
  private final List<Object> mCustomized = new ArrayList<Object>();

  @BeforeEach
  void open()
  {
    mEd = PageFlowMain.openEditor(new File("example/pageflow.xml"));
    mEngine = SDMDiagramContextUtil.getSDMEngine(mEd.getActiveManagerView());
    // The filter passes every renderer call on to the renderer it wraps; only customize is
    // intercepted, and it records the object before delegating.
    mEngine.setRenderer(new IlvFilterSDMRenderer(mEngine.getRenderer())
    {
      public void customize(IlvSDMEngine engine, Object object, IlvGraphic graphic)
      {
        if (!engine.isAdjusting())
          mCustomized.add(object);
        super.customize(engine, object, graphic);
      }
    });
  }

  /**
   * Linear scan by model ID; returns null when no object has the ID, and the cast assumes a match
   * is a DiagramNode.
   */
  private DiagramNode node(String id)
  {
    for (Enumeration e = mEngine.getModel().getObjects(); e.hasMoreElements();)
    {
      Object o = e.nextElement();
      if (id.equals(mEngine.getModel().getID(o)))
        return (DiagramNode)o;
    }
    return null;
  }

  // As the host runs an action: update, then perform, in the editor's context.
  private boolean run(IdeAction action, Context context)
  {
    action.updateAction(context);
    assertTrue(action.isEnabled());
    // If updateAction left the action disabled, the assertion fails before anything is performed.
    // Clearing here means mCustomized afterwards holds only what this one action customized.
    mCustomized.clear();
    return action.performAction(context);
  }

  private String expanded()
  {
    String s = "";
    for (Enumeration e = mEngine.getModel().getObjects(); e.hasMoreElements();)
    {
      // Every model object is cast to DiagramNode, so this helper would throw ClassCastException
      // on a model holding any other kind of object.
      DiagramNode n = (DiagramNode)e.nextElement();
      s += n.isThumbnailExpanded() ? mEngine.getModel().getID(n) + " " : "";
    }
    // trim drops the trailing space, so with login and cart expanded the result is "login cart",
    // and with none expanded it is "".
    return s.trim();
  }

  @Test
  void expandCollapse() throws Exception
  {
    Context ctx = mEd.getContext();
    mEngine.setSelected(node("login"), true);
    mEngine.setSelected(node("cart"), true);
    // With both login and cart selected, only login is expected to end up expanded. The expected
    // redraw count of seven covers only this one action, because run clears the record first.
    assertTrue(run(ACTION_EXPAND_THUMBNAIL, ctx));
    assertEquals("login", expanded());
    assertEquals("Expand Thumbnail", mCp.getUndoName());
    assertFalse(mEngine.isAdjusting());
    assertEquals(7, mCustomized.size());
    assertTrue(run(ACTION_EXPAND_ALL_THUMBNAILS, ctx));
    assertEquals("home login cart", expanded());
    assertEquals("Expand Thumbnails", mCp.getUndoName());
    // Undoing expand-all returns to the single expanded login; redo restores all three, so the
    // collapse that follows starts from "home login cart".
    mCp.undo();
    assertEquals("login", expanded());
    mCp.redo();
    // Collapse acts on the still-selected login only, leaving home and cart expanded.
    assertTrue(run(ACTION_COLLAPSE_THUMBNAIL, ctx));
    assertEquals("home cart", expanded());
    assertEquals("Collapse Thumbnail", mCp.getUndoName());
    assertTrue(run(ACTION_COLLAPSE_ALL_THUMBNAILS, ctx));
    assertEquals("", expanded());
    assertEquals("Collapse Thumbnails", mCp.getUndoName());
    assertFalse(mEngine.isAdjusting());
    assertEquals(7, mCustomized.size());
    mCp.undo();
    assertEquals("home cart", expanded());
  }

  /**
   * Each action is rebuilt as a local action bound to the editor and run with an empty Context.
   * Each still reports success, but nothing expands and no new undo entry appears.
   */
  @Test
  void noEditor()
  {
    mEngine.setSelected(node("login"), true);
    String undo = mCp.getUndoName();
    for (IdeAction a : new IdeAction[] { ACTION_EXPAND_THUMBNAIL, ACTION_EXPAND_ALL_THUMBNAILS,
                                         ACTION_COLLAPSE_THUMBNAIL, ACTION_COLLAPSE_ALL_THUMBNAILS })
      assertTrue(run(a.newLocalAction(mEd), new Context()));
    assertEquals("", expanded());
    assertEquals(undo, mCp.getUndoName());
  }

  /**
   * With nothing selected, expand and collapse both succeed but change nothing. Login, expanded
   * directly on the node rather than through an action, stays expanded.
   */
  @Test
  void nothingSelected()
  {
    node("login").setThumbnailExpanded(true);
    String undo = mCp.getUndoName();
    assertTrue(run(ACTION_EXPAND_THUMBNAIL, mEd.getContext()));
    assertTrue(run(ACTION_COLLAPSE_THUMBNAIL, mEd.getContext()));
    assertEquals("login", expanded());
    assertEquals(undo, mCp.getUndoName());
  }
}

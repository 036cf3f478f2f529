/*
 * Exercises the diagram controller's actions on the example flow: show and hide settings, link
 * styles, node arrangement, select all, note deletion, help, read-only files and contexts with no
 * editor. The host starts and the example file is copied to a temporary directory once per class.
 * Each test opens a fresh editor on that copy and closes it afterwards. Most tests perform an
 * action, check the engine, the overall properties node and the undo name, then undo and check
 * that the earlier state is back.
 */
package oracle.adfdt.controller.common.diagram.controller;

import static oracle.adfdt.controller.common.diagram.controller.DiagramActions.*;
import static org.junit.jupiter.api.Assertions.*;

import ilog.views.IlvRect;
import ilog.views.sdm.IlvSDMModel;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.*;

import oracle.adfdt.controller.common.diagram.engine.DiagramEngine;
import oracle.adfdt.controller.common.diagram.engine.LinkStyle;
import oracle.adfdt.controller.common.diagram.engine.ShowSetting;
import oracle.adfdt.controller.common.diagram.model.OverallPropertiesNode;
import oracle.adfdt.controller.common.diagram.model.NoteNode;
import oracle.diagram.sdm.context.SDMDiagramContextUtil;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controller.CommandProcessor;
import oracle.ide.controller.IdeAction;
import oracle.ide.controller.IdeActions;
import oracle.ide.editor.EditorManager;
import oracle.ide.help.HelpSystem;

import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

import pageflow.example.PageFlowEditor;
import pageflow.example.PageFlowMain;

class DiagramControllersTest
{
  /**
   * Static, so one temporary directory and one copy of the flow serve every test in the class.
   */
  @TempDir
  static Path sDir;
  static File sFlow;
  PageFlowEditor mEditor;
  Context mCtx;
  DiagramEngine mEngine;
  IlvSDMModel mModel;
  /**
   * The host's command processor, whose undo name and undo the tests check after each action.
   */
  final CommandProcessor mCp = CommandProcessor.getInstance();

  @BeforeAll
  static void copyExample() throws Exception
  {
    Ide.startup();
    sFlow = Files.copy(Path.of("example/pageflow.xml"), sDir.resolve("pageflow.xml")).toFile();
  }

  @BeforeEach
  void open()
  {
    // openEditor also calls Ide.startup, so the host is started again before each test.
    mEditor = PageFlowMain.openEditor(sFlow);
    mCtx = mEditor.getContext();
    mEngine = (DiagramEngine)SDMDiagramContextUtil.getSDMEngine(mEditor.getActiveManagerView());
    mModel = mEngine.getModel();
    // Flushes the command processor, so the undo name checked later comes from this test's own
    // commands.
    mCp.flush(null);
  }

  @AfterEach
  void close()
  {
    // Undoes the read-only setting of mutatingReadOnlyNode before the next test opens the same
    // file.
    sFlow.setWritable(true);
    EditorManager.getEditorManager().closeEditor(mEditor);
  }

  /**
   * Linear search by id. It returns null when no object has that id, which the tests use to check
   * removal.
   */
  private Object obj(String id)
  {
    for (Object o : Collections.list(mModel.getObjects()))
    {
      if (id.equals(mModel.getID(o)))
        return o;
    }
    return null;
  }

  /**
   * The first overall properties node in the model, or null once it has been removed.
   */
  private OverallPropertiesNode opn()
  {
    for (Enumeration e = mModel.getObjects(); e.hasMoreElements(); )
    {
      Object o = e.nextElement();
      if (o instanceof OverallPropertiesNode)
        return (OverallPropertiesNode)o;
    }
    return null;
  }

  private List<String> sheets()
  {
    return Arrays.asList(mEngine.getStyleSheets());
  }

  /**
   * Every sheet in `in` must be in use, and no sheet in `out` may be.
   */
  private void hasSheets(String[] in, String[] out)
  {
    assertTrue(sheets().containsAll(Arrays.asList(in)));
    assertFalse(sheets().stream().anyMatch(Arrays.asList(out)::contains));
  }

  @Test
  void showSettings() throws Exception
  {
    // Both arrays are indexed by ShowSetting ordinal, so their six entries must follow the enum's
    // declaration order.
    IdeAction[] actions = {ACTION_SHOW_DESCRIPTION, ACTION_SHOW_DATA_BINDINGS, ACTION_SHOW_METHOD_BINDINGS,
                           ACTION_SHOW_ERROR_STATUS, ACTION_SHOW_INCOMPLETE_STATUS, ACTION_SHOW_WARNING_STATUS};
    String[] names = {"Description", "Data Bindings", "Method Bindings", "Error Status", "Incomplete Status",
                      "Warning Status"};
    for (ShowSetting s : ShowSetting.values())
    {
      IdeAction a = actions[s.ordinal()];
      String name = names[s.ordinal()];
      List<Object> heard = new ArrayList<Object>();
      // Records the engine's show property changes for this setting. Each setting has its own
      // property, so earlier listeners do not hear this one.
      mEngine.addPropertyChangeListener(s.getEngineShowProperty(), e -> heard.add(e.getNewValue()));
      assertShown(s, a, true);
      a.performAction(mCtx);
      assertShown(s, a, false);
      // Hiding writes the show property explicitly into the overall properties node.
      assertTrue(opn().isShowPropertySet(s.getModelShowProperty()));
      assertEquals("Hide " + name, mCp.getUndoName());
      mCp.undo();
      assertShown(s, a, true);
      // Hide then undo must fire exactly false then true.
      assertEquals(List.of(false, true), heard);
      // Hide again, then show, so the top undo entry is the show.
      a.performAction(mCtx);
      a.performAction(mCtx);
      assertEquals("Show " + name, mCp.getUndoName());
      assertShown(s, a, true);
    }
  }

  private void assertShown(ShowSetting s, IdeAction a, boolean v)
  {
    assertEquals(v, mEngine.getShowValue(s));
    // For an expected true, an unset property also passes, since unset counts as shown; an
    // expected false needs the property set to false.
    assertEquals(v, opn().getShowProperty(s.getModelShowProperty()) || !opn().isShowPropertySet(s.getModelShowProperty()));
    hasSheets(v ? s.getShowStyleSheets() : s.getHideStyleSheets(), v ? s.getHideStyleSheets() : s.getShowStyleSheets());
    // updateAction returning true means the controller took the update, and the action's toggle
    // state mirrors the setting.
    assertTrue(a.updateAction(mCtx));
    assertEquals(v, a.getState());
  }

  @Test
  void linkStyle() throws Exception
  {
    // Indexed by LinkStyle ordinal, in the enum's order.
    IdeAction[] actions = {ACTION_DIRECT_LINK_STYLE, ACTION_POLYLINE_LINK_STYLE, ACTION_ORTHOGONAL_LINK_STYLE};
    // The example file starts with direct links.
    assertStyle(LinkStyle.DIRECT, actions);
    // Each pass redoes the style after the undo, so the next pass starts from it. The passes run
    // DIRECT to POLYLINE, POLYLINE to ORTHOGONAL, then ORTHOGONAL to DIRECT.
    for (LinkStyle style : new LinkStyle[] {LinkStyle.POLYLINE, LinkStyle.ORTHOGONAL, LinkStyle.DIRECT})
    {
      LinkStyle old = mEngine.getLinkStyle();
      actions[style.ordinal()].performAction(mCtx);
      assertStyle(style, actions);
      // The style is stored by name in the overall properties node.
      assertEquals(style.getName(), opn().getLinkStyle());
      assertEquals("Set Link Style", mCp.getUndoName());
      mCp.undo();
      assertStyle(old, actions);
      actions[style.ordinal()].performAction(mCtx);
    }
  }

  private void assertStyle(LinkStyle style, IdeAction[] actions)
  {
    assertSame(style, mEngine.getLinkStyle());
    for (LinkStyle other : LinkStyle.values())
    {
      // The current style's sheets must be in use and each other style's sheets absent. Every
      // style's action must report a state matching whether it is the current one.
      if (other != style)
        hasSheets(style.getStyleSheets(), other.getStyleSheets());
      assertTrue(actions[other.ordinal()].updateAction(mCtx));
      assertEquals(other == style, actions[other.ordinal()].getState());
    }
  }

  /**
   * Boxes of the non-link objects that have a graphic, in the engine's order. The overall
   * properties node has no graphic, so it is left out.
   */
  private Map<Object, IlvRect> bounds()
  {
    Map<Object, IlvRect> bounds = new LinkedHashMap<Object, IlvRect>();
    for (Enumeration e = mEngine.getAllObjects(); e.hasMoreElements(); )
    {
      Object o = e.nextElement();
      if (!mModel.isLink(o) && mEngine.getGraphic(o, false) != null)
        bounds.put(o, mEngine.getGraphic(o, false).boundingBox());
    }
    return bounds;
  }

  /**
   * In a row, consecutive boxes share y and each starts at or right of the previous right edge. In
   * a column they share x and each starts at or below the previous bottom edge.
   */
  private void assertLine(boolean row)
  {
    IlvRect last = null;
    for (IlvRect r : bounds().values())
    {
      if (last != null)
      {
        assertEquals(row ? last.y : last.x, row ? r.y : r.x);
        assertTrue(row ? r.x >= last.x + last.width : r.y >= last.y + last.height);
      }
      last = r;
    }
  }

  @Test
  void arrangeNodes() throws Exception
  {
    List<String> regular = sheets();
    Map<Object, IlvRect> row = bounds();
    // The example's four shaped nodes.
    assertEquals(4, row.size());
    ACTION_ARRANGE_NODES_VERTICAL.performAction(mCtx);
    assertLine(false);
    // Arranging moves nodes but leaves the style sheets as they were.
    assertEquals(regular, sheets());
    assertEquals("Arrange Nodes", mCp.getUndoName());
    mCp.undo();
    // Undo must restore every box exactly.
    assertEquals(row, bounds());
    ACTION_ARRANGE_NODES_VERTICAL.performAction(mCtx);
    Map<Object, IlvRect> column = bounds();
    ACTION_ARRANGE_NODES_HORIZONTAL.performAction(mCtx);
    assertLine(true);
    assertEquals(regular, sheets());
    mCp.undo();
    assertEquals(column, bounds());
  }

  @Test
  void selectAll() throws Exception
  {
    IdeAction selectAll = IdeAction.get(22);
    List<Object> all = Collections.list(mEngine.getAllObjects());
    // The overall properties node is never part of what select all selects.
    all.remove(opn());
    assertTrue(selectAll.performAction(mCtx));
    assertEquals(all, mEngine.getSelectedObjectsAsList());
    mEngine.deselectAllObjects();
    // Once the node is removed, select all must bring it back while still leaving it unselected.
    mModel.removeObject(opn());
    selectAll.performAction(mCtx);
    assertNotNull(opn());
    assertEquals(all, mEngine.getSelectedObjectsAsList());
  }

  @Test
  void deleteNotes() throws Exception
  {
    IdeAction delete = IdeActions.getEditDeleteAction();
    // With nothing selected, the controller takes the update and disables delete.
    assertTrue(delete.updateAction(mCtx));
    assertFalse(delete.isEnabled());
    mEngine.setSelected(obj("home"), true);
    // Disabled first, so a wrong enable would show. With only a page selected, the controller
    // declines the update and leaves the action as it is.
    delete.setEnabled(false);
    assertFalse(delete.updateAction(mCtx));
    assertFalse(delete.isEnabled());
    // With a note also selected, delete removes the note and its attachment but keeps the page.
    mEngine.setSelected(obj("homeNote"), true);
    delete.performAction(mCtx);
    assertNull(obj("homeNote"));
    assertNull(obj("homeNoteLink"));
    assertNotNull(obj("home"));
    assertEquals("Delete", mCp.getUndoName());
    mCp.undo();
    assertNotNull(obj("homeNote"));
    // Undo must restore the attachment with its end on the page again.
    assertSame(obj("home"), mModel.getTo(obj("homeNoteLink")));

    // An attachment left with one end goes with the next note deletion.
    Object note = mModel.createNode(NoteNode.TAG);
    mModel.addObject(note, null, null);
    // Removing the page through the model directly leaves the attachment with only its note end.
    mModel.removeObject(obj("home"));
    mEngine.deselectAllObjects();
    mEngine.setSelected(note, true);
    delete.performAction(mCtx);
    assertFalse(mModel.contains(note));
    assertNull(obj("homeNoteLink"));
    assertNotNull(obj("homeNote"));
  }

  @Test
  void help()
  {
    List<?> shown = HelpSystem.getHelpSystem().getShownHelp();
    // With an empty context, the controller declines the help command and no help is shown.
    assertFalse(mEditor.getController().handleEvent(ACTION_HELP, new Context()));
    assertEquals(shown, HelpSystem.getHelpSystem().getShownHelp());
    assertTrue(ACTION_HELP.performAction(mCtx));
    shown = HelpSystem.getHelpSystem().getShownHelp();
    // Through the editor's context, the last help shown carries the editor's help id.
    assertEquals(mEditor.getHelpInfo().getHelpId(), ((oracle.ide.help.HelpInfo)shown.get(shown.size() - 1)).getHelpId());
  }

  @Test
  void mutatingReadOnlyNode()
  {
    // Calls the controller's update directly with a local copy of the arrange action.
    MutatingDiagramController c = new MutatingDiagramController();
    IdeAction a = ACTION_ARRANGE_NODES_HORIZONTAL.newLocalAction(mEditor);
    a.setEnabled(true);
    // While the file is writable, the controller declines the update and leaves the action
    // enabled. After the file is made read-only, it takes the update and disables the action.
    assertFalse(c.update(a, mCtx));
    assertTrue(a.isEnabled());
    sFlow.setWritable(false);
    assertTrue(c.update(a, mCtx));
    assertFalse(a.isEnabled());
  }

  @Test
  void noDiagramEditorLeavesActionsToOthers()
  {
    Context none = new Context();
    // With an empty context, the controller neither updates nor handles any of these actions, so
    // each stays disabled. Help alone is updated and enabled without an editor.
    for (IdeAction a : new IdeAction[] {ACTION_SHOW_ERROR_STATUS, ACTION_ORTHOGONAL_LINK_STYLE,
         ACTION_ARRANGE_NODES_VERTICAL, IdeAction.get(22), IdeActions.getEditDeleteAction()})
    {
      a.setEnabled(false);
      assertFalse(mEditor.getController().update(a, none));
      assertFalse(mEditor.getController().handleEvent(a, none));
      assertFalse(a.isEnabled());
    }
    assertTrue(mEditor.getController().update(ACTION_HELP, none));
    assertTrue(ACTION_HELP.isEnabled());
  }
}

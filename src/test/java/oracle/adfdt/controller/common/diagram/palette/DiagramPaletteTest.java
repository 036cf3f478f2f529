/*
 * Drives the example page-flow editor's palette as a user would. It invokes an item, dispatches
 * mouse presses and releases on the manager view, and then looks at which objects appeared in the
 * SDM model. Each test opens a fresh editor. mUndo comes from CommandProcessor.getInstance(), so
 * undo names are compared with the name seen before instead of being assumed empty. The tests
 * check which items create which model types, which leave the new object's label in edit mode,
 * which record an undoable command under what name, and that undo removes the object again.
 */
package oracle.adfdt.controller.common.diagram.palette;

import static org.junit.jupiter.api.Assertions.*;
import static pageflow.example.PageFlowPalette.ITEMS;
import static pageflow.example.PageFlowPalette.newItem;

import ilog.views.IlvManagerView;
import ilog.views.IlvRect;
import ilog.views.sdm.IlvSDMEngine;
import ilog.views.sdm.IlvSDMModel;

import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import oracle.adfdt.controller.common.diagram.interactor.DiagramSelectInteractor;
import oracle.adfdt.controller.common.diagram.model.NoteAttachmentLink;
import oracle.adfdt.controller.common.diagram.model.NoteNode;
import oracle.diagram.framework.palette.PalettePlugin;
import oracle.diagram.framework.palette.modular.ModularPalettePlugin;
import oracle.diagram.sdm.context.SDMDiagramContextUtil;
import oracle.diagram.sdm.interaction.SDMEditInteractor;
import oracle.ide.controller.CommandProcessor;
import oracle.ide.palette2.PaletteItem;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import pageflow.example.FlowLink;
import pageflow.example.PageFlowEditor;
import pageflow.example.PageFlowMain;
import pageflow.example.PageNode;

class DiagramPaletteTest
{
  private final CommandProcessor mUndo = CommandProcessor.getInstance();
  private IlvManagerView mView;
  private IlvSDMModel mModel;
  private IlvSDMEngine mEngine;
  private ModularPalettePlugin mPalette;

  @BeforeEach
  void open()
  {
    PageFlowEditor editor = PageFlowMain.openEditor(new File("example/pageflow.xml"));
    mView = editor.getActiveManagerView();
    mEngine = SDMDiagramContextUtil.getSDMEngine(mView);
    mModel = mEngine.getModel();
    mPalette = (ModularPalettePlugin)editor.getDiagram().getDiagramContext().getPlugin(PalettePlugin.class);
  }

  // Uses the item on the view: a press and a release at each pair of points; returns what it made.
  private Object use(PaletteItem item, int... xy)
  {
    // A snapshot taken before the gesture; the difference afterwards is what the item made.
    List<Object> before = Collections.list(mModel.getObjects());
    mPalette.invokePaletteItem(item);
    for (int i = 0; i < xy.length; i += 2)
    {
      // Values go in pairs, and pairs alternate press and release: offsets 0, 4, 8 are presses and
      // 2, 6 are releases. With four values (x1, y1, x2, y2) that is a press at the first point
      // and a release at the second, which is a drag.
      int id = (i % 4 == 0) ? MouseEvent.MOUSE_PRESSED : MouseEvent.MOUSE_RELEASED;
      mView.dispatchEvent(new MouseEvent(mView, id, 0, InputEvent.BUTTON1_DOWN_MASK, xy[i], xy[i + 1], 1,
                                         false, MouseEvent.BUTTON1));
    }
    List<Object> made = new ArrayList<Object>(Collections.list(mModel.getObjects()));
    made.removeAll(before);
    // Only the first new object is returned; null means the gesture created nothing.
    return made.isEmpty() ? null : made.get(0);
  }

  private int[] at(String id)
  {
    for (Object o : Collections.list(mModel.getObjects()))
    {
      if (id.equals(mModel.getID(o)))
      {
        IlvRect box = mEngine.getGraphic(o, false).boundingBox(mView.getTransformer());
        // The horizontal centre of the graphic's view box, 20 pixels below its top.
        return new int[] { (int)box.getCenterX(), (int)box.y + 20 };
      }
    }
    // An unknown id fails the test with the id as the message.
    throw new AssertionError(id);
  }

  // Whether the new object's label is being edited; the edit is dropped.
  private boolean editing()
  {
    boolean editing = mView.getInteractor() instanceof SDMEditInteractor;
    if (editing)
    {
      // Popping the edit interactor drops the label edit.
      mView.popInteractor();
    }
    // True only when the select interactor lies underneath, so the view is back in selection mode.
    return editing && mView.getInteractor() instanceof DiagramSelectInteractor;
  }

  @Test
  void noteFromThePalette() throws Exception
  {
    // ITEMS[2] makes a note. A drag from (400,200) to (460,240) puts its left edge at x=400,
    // within one unit.
    Object note = use(ITEMS[2], 400, 200, 460, 240);
    assertTrue(note instanceof NoteNode);
    assertEquals(400, mEngine.getGraphic(note, false).boundingBox(null).x, 1);
    assertTrue(editing());
    assertEquals("Create Note", mUndo.getUndoName());
    mUndo.undo();
    assertFalse(mModel.contains(note));
  }

  @Test
  void pagesFlowsAndAttachments() throws Exception
  {
    String lastUndo = mUndo.getUndoName();
    // A press and a release at the same point, a click, are enough to create a page.
    Object page = use(ITEMS[0], 400, 200, 400, 200);
    assertTrue(page instanceof PageNode);
    assertTrue(editing());
    int[] cart = at("cart"), home = at("home"), note = at("homeNote");
    // The flow is dragged from the cart page to the home page; its target is checked below.
    Object flow = use(ITEMS[1], cart[0], cart[1], home[0], home[1]);
    assertTrue(flow instanceof FlowLink);
    assertEquals("home", mModel.getID(mModel.getTo(flow)));
    assertTrue(editing());
    // pages and flows ask for no model undo
    assertEquals(lastUndo, mUndo.getUndoName());

    Object attachment = use(ITEMS[3], note[0], note[1], cart[0], cart[1]);
    assertTrue(attachment instanceof NoteAttachmentLink);
    // Unlike pages and flows, an attachment is not put into label editing.
    assertFalse(editing());
    assertEquals("Create Attachment", mUndo.getUndoName());
    mUndo.undo();
    assertFalse(mModel.contains(attachment));
  }

  @Test
  void undoableAndWildcardHandlers() throws Exception
  {
    // Anonymous subclasses make instances of the handler classes; the type names registered here
    // are the ones the newItem calls below pass.
    mPalette.registerPaletteItemTypeHandler("undoable", new UndoableCreateDiagramNodePaletteItemHandler() {});
    mPalette.registerPaletteItemTypeHandler("any", new CreateWildcardNodePaletteItemHandler() {});
    mPalette.registerPaletteItemTypeHandler("undoableAny", new UndoableCreateWildcardNodePaletteItemHandler() {});
    String lastUndo = mUndo.getUndoName();
    // The plain wildcard handler creates an object, starts no edit and records no undo.
    assertNotNull(use(newItem("Any", "any", "page"), 400, 100, 400, 100));
    assertFalse(editing());
    assertEquals(lastUndo, mUndo.getUndoName());

    Object start = use(newItem("Start Page", "undoable", "page"), 400, 200, 400, 200);
    assertTrue(editing());
    // The undoable handler names the command "Create " plus the item's label: "Start Page" gives
    // "Create Start Page".
    assertEquals("Create Start Page", mUndo.getUndoName());
    Object any = use(newItem("Any Page", "undoableAny", "page"), 500, 200, 500, 200);
    assertFalse(editing());
    assertEquals("Create Any Page", mUndo.getUndoName());
    // Two undos remove both objects, newest first.
    mUndo.undo();
    mUndo.undo();
    assertFalse(mModel.contains(any) || mModel.contains(start));
  }
}

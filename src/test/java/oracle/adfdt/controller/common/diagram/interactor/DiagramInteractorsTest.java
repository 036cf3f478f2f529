/*
 * Drives the diagram's interactors with synthetic AWT events on the example page flow's view. at
 * turns a target into a view point. mouse and click dispatch button-1 events at that point, and
 * key routes key presses through the keyboard focus manager. draw and reconnect build link
 * gestures from those events. The tests cover which ends an attachment or a flow link may join,
 * in-place label editing with its undo, a refused label, selection rules and default actions, and
 * hiding the thumbnail peek.
 */
package oracle.adfdt.controller.common.diagram.interactor;

import static org.junit.jupiter.api.Assertions.*;
import static pageflow.example.PageFlowPalette.ITEMS;

import ilog.views.IlvManagerView;
import ilog.views.IlvPoint;
import ilog.views.IlvRect;
import ilog.views.graphic.IlvGeneralPath;
import ilog.views.sdm.IlvSDMEngine;
import ilog.views.sdm.IlvSDMModel;
import ilog.views.sdm.graphic.IlvGeneralLink;

import java.awt.Component;
import java.awt.KeyboardFocusManager;
import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.Collections;

import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.text.JTextComponent;

import oracle.adfdt.controller.common.diagram.controller.DiagramActions;
import oracle.adfdt.controller.common.diagram.model.DiagramNode;
import oracle.adfdt.controller.common.diagram.thumbnail.ThumbnailPeekPlugin;
import oracle.diagram.core.context.DiagramContext;
import oracle.diagram.framework.palette.PalettePlugin;
import oracle.diagram.sdm.context.SDMDiagramContextUtil;
import oracle.ide.controller.CommandProcessor;
import oracle.ide.controller.IdeAction;
import oracle.ide.palette2.PaletteItem;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import pageflow.example.PageFlowEditor;
import pageflow.example.PageFlowMain;
import pageflow.example.PageNode;

class DiagramInteractorsTest
{
  private final CommandProcessor mUndo = CommandProcessor.getInstance();
  private DiagramContext mContext;
  private IlvManagerView mView;
  private IlvSDMEngine mEngine;
  private IlvSDMModel mModel;

  @BeforeEach
  void open()
  {
    PageFlowEditor editor = PageFlowMain.openEditor(new File("example/pageflow.xml"));
    mView = editor.getActiveManagerView();
    // The points the tests use, such as (500,280) for empty space, fall inside this 600 by 300
    // area.
    mView.setSize(600, 300);
    mContext = editor.getDiagram().getDiagramContext();
    mEngine = SDMDiagramContextUtil.getSDMEngine(mView);
    mModel = mEngine.getModel();
  }

  private Object get(String id)
  {
    for (Object o : Collections.list(mModel.getObjects()))
    {
      if (id.equals(mModel.getID(o)))
      {
        return o;
      }
    }
    return null;
  }

  /**
   * The node is labelled, added without a parent, then moved so its left and top sit at (x, 150),
   * below the objects the tests pick from the example.
   */
  private Object add(DiagramNode node, String label, int x)
  {
    node.setLabel(label);
    mModel.addObject(node, null, null);
    mEngine.moveObject(node, null, x, 150, false, IlvSDMEngine.LEFT | IlvSDMEngine.TOP, true);
    return node;
  }

  // A point on the node's shape, or a fraction of the way along the link.
  private int[] at(Object o, float along)
  {
    // A bare point is used as given. A link is interpolated from its first point toward its
    // second. A node maps to the horizontal centre of its bounding box, 20 below the top; for
    // example, a box at x 100, y 150, width 80 gives (140, 170).
    if (o instanceof IlvPoint)
    {
      return new int[] { (int)((IlvPoint)o).x, (int)((IlvPoint)o).y };
    }
    if (mModel.isLink(o))
    {
      IlvGeneralLink link = (IlvGeneralLink)mEngine.getGraphic(o, false);
      IlvPoint a = link.getPointAt(0, null), b = link.getPointAt(1, null);
      return new int[] { (int)(a.x + along * (b.x - a.x)), (int)(a.y + along * (b.y - a.y)) };
    }
    IlvRect box = mEngine.getGraphic(o, false).boundingBox(null);
    return new int[] { (int)box.getCenterX(), (int)box.y + 20 };
  }

  private void mouse(int id, Object o, int clicks)
  {
    // Links are always hit 0.8 of the way along, nearer their second point, which is where
    // reconnect presses.
    int[] p = at(o, 0.8f);
    mView.dispatchEvent(new MouseEvent(mView, id, 0, InputEvent.BUTTON1_DOWN_MASK, p[0], p[1], clicks, false,
                                       MouseEvent.BUTTON1));
  }

  private void click(Object o, int clicks)
  {
    // Press, release and click are sent with the same click count. labelEditedInPlace sends
    // click(o, 1) and then click(o, 2), while other tests send click(o, 2) alone.
    mouse(MouseEvent.MOUSE_PRESSED, o, clicks);
    mouse(MouseEvent.MOUSE_RELEASED, o, clicks);
    mouse(MouseEvent.MOUSE_CLICKED, o, clicks);
  }

  private void key(Component c, int code, int modifiers)
  {
    // Delivered as to the focus owner, which a headless run has none of.
    KeyboardFocusManager.getCurrentKeyboardFocusManager()
      .redispatchEvent(c, new KeyEvent(c, KeyEvent.KEY_PRESSED, 0, modifiers, code, KeyEvent.CHAR_UNDEFINED));
  }

  // Drags a palette item's link from one object to another; the new link or null.
  private Object draw(PaletteItem item, Object from, Object to)
  {
    // The object count is taken before drawing. A larger count afterwards is the only sign that a
    // link was made.
    int count = Collections.list(mModel.getObjects()).size();
    // Invoking the palette item installs its drawing interactor, which then receives a press on
    // from and a release on to.
    mContext.getPlugin(PalettePlugin.class).invokePaletteItem(item);
    mouse(MouseEvent.MOUSE_PRESSED, from, 1);
    mouse(MouseEvent.MOUSE_RELEASED, to, 1);
    // Interactors are popped until the select interactor is back, so every draw, successful or
    // refused, leaves the view ready for the next gesture.
    while (!(mView.getInteractor() instanceof DiagramSelectInteractor))
    {
      mView.popInteractor();
    }
    // The first selected object is returned as the new link; null means the gesture was refused.
    return Collections.list(mModel.getObjects()).size() > count ? mEngine.getSelectedObjects().nextElement() : null;
  }

  // Presses the selected link near its end and releases on target.
  private void reconnect(Object link, Object target)
  {
    // Only the link is selected, so the press 0.8 along it acts on that link's handle.
    mEngine.deselectAllObjects();
    mEngine.setSelected(link, true);
    mouse(MouseEvent.MOUSE_PRESSED, link, 1);
    mouse(MouseEvent.MOUSE_RELEASED, target, 1);
  }

  private JTextComponent editor()
  {
    // Returns the first text component child of the view, the in-place editor while one is open,
    // or null when none is.
    for (Component c : mView.getComponents())
    {
      if (c instanceof JTextComponent)
      {
        return (JTextComponent)c;
      }
    }
    return null;
  }

  private void type(String text, int modifiers)
  {
    // The whole text is replaced before Enter is sent, and the modifiers decide which kind of
    // commit the editor sees.
    JTextComponent field = editor();
    field.setText(text);
    key(field, KeyEvent.VK_ENTER, modifiers);
  }

  @Test
  void attachmentDrawnFromNoteToFlow()
  {
    // ITEMS[3] draws an attachment. It may run from a note to a flow link, here signIn.
    Object link = draw(ITEMS[3], get("homeNote"), get("signIn"));
    assertSame(get("homeNote"), mModel.getFrom(link));
    assertSame(get("signIn"), mModel.getTo(link));
  }

  @Test
  void linkRules()
  {
    Object note = get("homeNote"), home = get("home"), login = get("login"), signIn = get("signIn");
    Object other = add((DiagramNode)mModel.createNode("note"), "Other", 400);
    IlvPoint empty = new IlvPoint(500, 280);
    // Attachments are refused from a note to another note, to an attachment link, between two
    // pages, and with either end in empty space.
    assertNull(draw(ITEMS[3], note, other));
    assertNull(draw(ITEMS[3], note, get("homeNoteLink")));
    assertNull(draw(ITEMS[3], home, login));
    assertNull(draw(ITEMS[3], note, empty));
    assertNull(draw(ITEMS[3], empty, home));
    // A graphic of no model object is neither end of an attachment.
    IlvPoint bare = new IlvPoint(520, 220);
    mView.getManager().addObject(new IlvGeneralPath(new Rectangle(500, 200, 40, 40)), false);
    assertNull(draw(ITEMS[3], bare, home));
    assertNull(draw(ITEMS[3], note, bare));
    // ITEMS[1] draws a flow link. It is refused with a note or empty space at either end, but
    // accepted from cart to home.
    assertNull(draw(ITEMS[1], home, note));
    assertNull(draw(ITEMS[1], note, home));
    assertNull(draw(ITEMS[1], empty, home));
    assertNull(draw(ITEMS[1], home, empty));
    Object flow = draw(ITEMS[1], get("cart"), home);
    assertSame(home, mModel.getTo(flow));
    // The new flow link is removed so the reconnect checks start from the example's links.
    mModel.removeObject(flow);

    // "Below" is a page placed at x 205, the target signIn may be reconnected to.
    Object below = add(new PageNode(), "Below", 205);
    // Dropping signIn's end on a note or in empty space leaves it on login; dropping it on the new
    // page moves it there.
    reconnect(signIn, note);
    assertSame(login, mModel.getTo(signIn));
    reconnect(signIn, empty);
    assertSame(login, mModel.getTo(signIn));
    reconnect(signIn, below);
    assertSame(below, mModel.getTo(signIn));
    Object attachment = get("homeNoteLink");
    // The attachment cannot be moved onto the other note but can be moved onto the success link.
    reconnect(attachment, other);
    assertSame(home, mModel.getTo(attachment));
    reconnect(attachment, get("success"));
    assertSame(get("success"), mModel.getTo(attachment));
  }

  @Test
  void labelEditedInPlace() throws Exception
  {
    // The page rename is committed yet the undo name stays the same, as the assertion after the
    // commit checks.
    String lastUndo = mUndo.getUndoName();
    click(get("home"), 1);
    click(get("home"), 2);
    assertTrue(editor() instanceof JTextField);
    type("Start", 0);
    assertEquals("Start", ((DiagramNode)get("home")).getLabel());
    assertNull(editor());
    // A plain Enter commits the page label and closes the editor.
    assertEquals(lastUndo, mUndo.getUndoName());

    // A note opens a JTextArea rather than a text field, and the commit there is sent with Ctrl
    // held, so the newline stays in the label.
    click(get("homeNote"), 2);
    assertTrue(editor() instanceof JTextArea);
    type("Start\nhere", InputEvent.CTRL_DOWN_MASK);
    assertEquals("Start\nhere", ((DiagramNode)get("homeNote")).getLabel());
    mUndo.undo();
    assertEquals("Start here", ((DiagramNode)get("homeNote")).getLabel());
  }

  @Test
  void refusedLabelReopensTheEditor()
  {
    // This page refuses labels that are blank after trimming, and stores accepted ones trimmed.
    Object page = add(new PageNode()
    {
      public boolean validateNewLabel(String label)
      {
        return label.trim().length() > 0;
      }

      public String scrubNewLabel(String label)
      {
        return label.trim();
      }
    }, "Pay", 100);
    click(page, 2);
    type("  ", 0);
    assertEquals("Pay", ((DiagramNode)page).getLabel());
    // After the refused blank label, the old label is kept and the edit interactor stays active,
    // so the user can type again.
    assertTrue(mView.getInteractor() instanceof DiagramEditInteractor);
    type(" Pay now ", 0);
    assertEquals("Pay now", ((DiagramNode)page).getLabel());
    // An accepted label is stored trimmed, and the view returns to the select interactor.
    assertTrue(mView.getInteractor() instanceof DiagramSelectInteractor);
  }

  @Test
  void selectAndDefaultAction()
  {
    // A page that refuses selection: clicking it after selecting home leaves nothing selected.
    Object hidden = add(new PageNode()
    {
      public boolean isSelectionAllowed()
      {
        return false;
      }
    }, "Hidden", 100);
    Object acting = add(new PageNode()
    {
      public IdeAction getDefaultAction()
      {
        return DiagramActions.ACTION_EXPAND_THUMBNAIL;
      }
    }, "Acting", 200);
    click(get("home"), 1);
    click(hidden, 1);
    assertFalse(mEngine.getSelectedObjects().hasMoreElements());

    // Double-clicking a node with a default action runs that action, here expanding its thumbnail,
    // instead of opening the label editor.
    click(acting, 2);
    assertTrue(((DiagramNode)acting).isThumbnailExpanded());
    assertTrue(mView.getInteractor() instanceof DiagramSelectInteractor);
    // The thumbnail is reset through the model property, written as the string "false", so the
    // Enter below has something to expand again.
    mModel.setObjectProperty(acting, "thumbnailExpanded", "false");
    // With the acting node still selected, Enter runs its default action once more.
    key(mView, KeyEvent.VK_ENTER, 0);
    assertTrue(((DiagramNode)acting).isThumbnailExpanded());

    // home has no default action, so Enter opens its in-place editor instead.
    click(get("home"), 1);
    key(mView, KeyEvent.VK_ENTER, 0);
    assertTrue(mView.getInteractor() instanceof DiagramEditInteractor);
  }

  @Test
  void peekHiddenOnPressOrExit()
  {
    ThumbnailPeekPlugin peek = mContext.getPlugin(ThumbnailPeekPlugin.class);
    int[] home = at(get("home"), 0);
    peek.showThumbnailPeek(new IlvPoint(home[0], home[1]));
    assertTrue(peek.isThumbnailPeekShowing());
    // Leaving the view at (300,200), which is inside the 600 by 300 view, keeps the peek; leaving
    // at (300,400), which is below it, hides it.
    mouse(MouseEvent.MOUSE_EXITED, new IlvPoint(300, 200), 0);
    assertTrue(peek.isThumbnailPeekShowing());
    mouse(MouseEvent.MOUSE_EXITED, new IlvPoint(300, 400), 0);
    assertFalse(peek.isThumbnailPeekShowing());
    peek.showThumbnailPeek(new IlvPoint(home[0], home[1]));
    // A mouse press anywhere also hides a showing peek.
    mouse(MouseEvent.MOUSE_PRESSED, new IlvPoint(500, 250), 1);
    assertFalse(peek.isThumbnailPeekShowing());
  }
}

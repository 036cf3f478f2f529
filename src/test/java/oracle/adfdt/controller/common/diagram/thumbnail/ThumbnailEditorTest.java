/*
 * Tests the page-flow diagram's thumbnail features on the example page flow, which is reopened
 * before every test: the hover control that expands or collapses a node's thumbnail, the thumbnail
 * peek popup, and the overview panel. Helpers find model objects by ID and convert manager
 * coordinates to view pixels through the view's transformer. They then dispatch synthetic mouse
 * events straight to the manager view, so each test goes through the view's own event handling.
 * control() fails the test if more than one icon lies in the manager, and peek() fails if more
 * than one peek palette is open in the root pane.
 */
package oracle.adfdt.controller.common.diagram.thumbnail;

import static oracle.adfdt.controller.common.diagram.controller.DiagramActions.*;
import static org.junit.jupiter.api.Assertions.*;

import ilog.views.IlvGraphic;
import ilog.views.IlvGraphicEnumeration;
import ilog.views.IlvManager;
import ilog.views.IlvManagerView;
import ilog.views.IlvPoint;
import ilog.views.IlvRect;
import ilog.views.graphic.IlvIcon;
import ilog.views.sdm.IlvSDMEngine;
import ilog.views.swing.IlvJManagerViewControlBar;
import ilog.views.swing.IlvJScrollManagerView;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JRootPane;

import oracle.adfdt.controller.common.diagram.model.DiagramNode;
import oracle.diagram.core.context.DiagramContext;
import oracle.diagram.sdm.context.SDMDiagramContextUtil;
import oracle.ide.Context;
import oracle.ide.controller.CommandProcessor;
import oracle.ide.controller.IdeAction;
import oracle.ide.peek.Peekable;
import oracle.javatools.ui.ghost.GhostPointingPalette;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import pageflow.example.PageFlowEditor;
import pageflow.example.PageFlowMain;
import pageflow.example.PageNode;

class ThumbnailEditorTest
{
  private PageFlowEditor mEd;
  private IlvManagerView mView;
  private IlvSDMEngine mEngine;
  private DiagramContext mDc;

  @BeforeEach
  void open()
  {
    // The view, SDM engine and diagram context are all taken from the editor's active manager
    // view, so every helper below works on the same diagram.
    mEd = PageFlowMain.openEditor(new File("example/pageflow.xml"));
    mView = mEd.getActiveManagerView();
    mEngine = SDMDiagramContextUtil.getSDMEngine(mView);
    mDc = DiagramContext.getDiagramContext(mView);
  }

  /**
   * Linear search over the SDM model's objects, comparing each object's model ID; returns null
   * when no object has that ID.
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

  private IlvRect box(Object node)
  {
    // The box is in manager coordinates, so callers pass it through at() before using it as a
    // mouse position.
    return mEngine.getGraphic(node, false).boundingBox();
  }

  // A view point: the manager point (x, y) through the view's transformer.
  private IlvPoint at(double x, double y)
  {
    IlvPoint p = new IlvPoint((float)x, (float)y);
    // apply changes p in place; the copy below then truncates each coordinate toward zero, because
    // mouse events take whole pixels (for example 12.7 becomes 12).
    mView.getTransformer().apply(p);
    return new IlvPoint((int)p.x, (int)p.y);
  }

  private IlvPoint center(Object node)
  {
    return at(box(node).getCenterX(), box(node).getCenterY());
  }

  private void mouse(int id, IlvPoint p)
  {
    // Button 1, one click, no modifiers, with the view as both source and target, so the view's
    // own listeners and interactors see the event.
    mView.dispatchEvent(new MouseEvent(mView, id, 0, 0, (int)p.x, (int)p.y, 1, false, MouseEvent.BUTTON1));
  }

  private IlvIcon control()
  {
    IlvIcon icon = null;
    // Every graphic in the manager is checked, and the assertNull in the loop fails as soon as a
    // second icon appears, so a null result means no control is shown.
    for (IlvGraphicEnumeration e = mView.getManager().getObjects(); e.hasMoreElements();)
    {
      IlvGraphic g = e.nextElement();
      if (g instanceof IlvIcon)
      {
        assertNull(icon);
        icon = (IlvIcon)g;
      }
    }
    return icon;
  }

  private void click(IlvIcon control)
  {
    // The move comes first so the pointer is over the control before the press and release at the
    // same point.
    IlvPoint p = at(control.boundingBox().getCenterX(), control.boundingBox().getCenterY());
    mouse(MouseEvent.MOUSE_MOVED, p);
    mouse(MouseEvent.MOUSE_PRESSED, p);
    mouse(MouseEvent.MOUSE_RELEASED, p);
  }

  @Test
  void mouseOver()
  {
    DiagramNode login = node("login");
    mouse(MouseEvent.MOUSE_MOVED, center(login));
    IlvIcon c = control();
    IlvRect b = box(login);
    // For a collapsed node the 9 x 9 control sits 26 left of the node's centre and 4 below its
    // top; a node spanning x 100 to 300 gives a control starting at x 174.
    assertEquals(new IlvRect((float)b.getCenterX() - 26, b.y + 4, 9, 9), c.boundingBox());
    assertEquals("Expand Thumbnail", c.getToolTipText());
    // Over the control the node stays entered; a press and release on it expands the node.
    click(c);
    assertTrue(login.isThumbnailExpanded());
    // The expansion is recorded as an undoable command named like the control's tooltip.
    assertEquals("Expand Thumbnail", CommandProcessor.getInstance().getUndoName());
    assertNull(control());
    mouse(MouseEvent.MOUSE_MOVED, center(login));
    mouse(MouseEvent.MOUSE_MOVED, center(login));
    // The first move after a click counts as leaving the node and the second re-enters it; moving
    // far outside every node then leaves, so no control remains.
    mouse(MouseEvent.MOUSE_MOVED, at(-500, -500));
    assertNull(control());
  }

  @Test
  void mouseOverRules()
  {
    DiagramNode login = node("login");
    login.setThumbnailExpanded(true);
    mouse(MouseEvent.MOUSE_MOVED, center(login));
    IlvRect b = box(login);
    // An expanded node puts the control 94 left of its centre instead of 26, at the same height.
    assertEquals(new IlvRect((float)b.getCenterX() - 94, b.y + 4, 9, 9), control().boundingBox());
    assertEquals("Collapse Thumbnail", control().getToolTipText());
    IlvManager m = mView.getManager();
    // The control sits on the layer directly above the node's graphic, so it is drawn on top of
    // the node.
    assertEquals(m.getLayer(mEngine.getGraphic(login, false)) + 1, m.getLayer(control()));
    click(control());
    assertFalse(login.isThumbnailExpanded());
    assertEquals("Collapse Thumbnail", CommandProcessor.getInstance().getUndoName());
    // The first move after a click counts as leaving; the start node gets it lower; a note none.
    b = box(node("home"));
    mouse(MouseEvent.MOUSE_MOVED, center(node("home")));
    assertNull(control());
    mouse(MouseEvent.MOUSE_MOVED, center(node("home")));
    assertEquals(new IlvRect((float)b.getCenterX() - 26, b.y + 20, 9, 9), control().boundingBox());
    mouse(MouseEvent.MOUSE_MOVED, center(node("homeNote")));
    assertNull(control());
    mouse(MouseEvent.MOUSE_MOVED, center(login));
    // Removing the plugin takes away the control shown over login, and later moves show none.
    mDc.removePlugin(ThumbnailExpansionPlugin.class);
    assertNull(control());
    mouse(MouseEvent.MOUSE_MOVED, center(node("cart")));
    assertNull(control());
  }

  /**
   * Filled by peek() with the palettes found on its last call, so a test can reach the open
   * palette after the label check.
   */
  private List<GhostPointingPalette> mPeeks = new ArrayList<GhostPointingPalette>();

  // The label of the one peek open on the editor's window.
  private String peek(JRootPane root)
  {
    mPeeks.clear();
    for (Component c : root.getLayeredPane().getComponents())
      if (c instanceof GhostPointingPalette)
        mPeeks.add((GhostPointingPalette)c);
    assertTrue(mPeeks.size() < 2);
    // The label is read from the first child of the palette's first child, which is cast to
    // JLabel, so a change to the palette's component layout breaks this helper.
    return mPeeks.isEmpty() ? null : ((JLabel)((Container)mPeeks.get(0).getComponent(0)).getComponent(0)).getText();
  }

  private void show(IlvPoint p)
  {
    Context ctx = mEd.getContext();
    // A new local action bound to this editor receives the view point as its "point" value; the
    // final assertion shows the action clears that value once it has run.
    IdeAction a = ACTION_SHOW_THUMBNAIL_PEEK.newLocalAction(mEd);
    a.putValue("point", p);
    a.updateAction(ctx);
    assertTrue(a.performAction(ctx));
    assertNull(a.getValue("point"));
  }

  @Test
  void peek()
  {
    // A bare root pane hosts the editor GUI so that open peeks can be found among its layered
    // pane's components.
    JRootPane root = new JRootPane();
    root.getContentPane().add(mEd.getGUI());
    show(center(node("login")));
    assertEquals("Login", peek(root));
    GhostPointingPalette gpp = mPeeks.get(0);
    assertTrue(gpp.isCloseVisible() && gpp.isMovable());
    assertTrue(gpp.getComponent(1) instanceof PageThumbnailPanel);
    // The palette's rectangle is the node's bounding box transformed into view pixels, which
    // places the peek over the node it shows.
    assertEquals(mEngine.getGraphic(node("login"), false).boundingBox(mView.getTransformer()).getBounds(),
                 gpp.getRectangle());
    show(center(node("login")));
    // Showing the same node again keeps the palette that is already open instead of opening a
    // second one.
    assertSame(gpp, mPeeks.get(0));
    show(center(node("cart")));
    assertEquals("Cart", peek(root));
  }

  @Test
  void peekRules()
  {
    JRootPane root = new JRootPane();
    root.getContentPane().add(mEd.getGUI());
    show(center(node("cart")));
    // A show at a point outside every node leaves the open peek in place.
    show(at(-500, -500));
    assertEquals("Cart", peek(root));
    // The manager view opens one only when none is open, over a peekable node.
    Peekable view = (Peekable)mView;
    assertNull(view.peek(awt(center(node("login")))));
    assertEquals("Cart", peek(root));
    // Hiding through the plugin removes the palette from the layered pane, so view.peek can open a
    // new one again.
    mDc.getPlugin(ThumbnailPeekPlugin.class).hideThumbnailPeek();
    assertNull(peek(root));
    // Neither empty space nor the note opens a peek.
    view.peek(new Point(-500, -500));
    view.peek(awt(center(node("homeNote"))));
    assertNull(peek(root));
    view.peek(awt(center(node("login"))));
    assertEquals("Login", peek(root));
    // A double-click in the peek runs the node's default action (here: expand the selection).
    PageNode page = new PageNode()
    {
      public IdeAction getDefaultAction()
      {
        return ACTION_EXPAND_THUMBNAIL;
      }
    };
    page.setPageURL(((PageNode)node("login")).getPageURL());
    mEngine.getModel().setID(page, "extra");
    mEngine.getModel().setObjectProperty(page, "label", "Extra");
    mEngine.getModel().addObject(page, null, null);
    mEngine.moveObject(page, null, 600, 400, false, 0, false);
    // Selection matters because the default action here expands the selected nodes.
    mEngine.setSelected(page, true);
    show(center(page));
    assertEquals("Extra", peek(root));
    GhostPointingPalette gpp = mPeeks.get(0);
    // A single click on the palette and a double click on the second child of its first child both
    // leave the node collapsed; only a double click on the palette itself runs the action.
    press(gpp, 1);
    press((Component)((Container)gpp.getComponent(0)).getComponent(1), 2);
    assertFalse(page.isThumbnailExpanded());
    press(gpp, 2);
    assertTrue(page.isThumbnailExpanded());
  }

  private static Point awt(IlvPoint p)
  {
    // Truncates toward zero, matching the pixel rounding done by at().
    return new Point((int)p.x, (int)p.y);
  }

  private static void press(Component c, int clicks)
  {
    // The press lands at (1, 1) in the component; a count of 2 makes it a double click.
    c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_PRESSED, 0, 0, 1, 1, clicks, false, MouseEvent.BUTTON1));
  }

  @Test
  void overview()
  {
    // The panel puts the control bar to the north and a scroll view, whose viewport holds the
    // thumbnail view, in the centre.
    ThumbnailManagerViewPanel panel = new ThumbnailManagerViewPanel(mView.getManager());
    BorderLayout layout = (BorderLayout)panel.getLayout();
    IlvJManagerViewControlBar bar = (IlvJManagerViewControlBar)layout.getLayoutComponent(BorderLayout.NORTH);
    IlvJScrollManagerView scroll = (IlvJScrollManagerView)layout.getLayoutComponent(BorderLayout.CENTER);
    ThumbnailManagerView view = (ThumbnailManagerView)scroll.getViewport().getView();
    assertFalse(bar.isSelectButtonAvailable());
    assertSame(view, bar.getView());
    assertSame(mView.getManager(), view.getManager());
    IlvRect all = null;
    // Union of the bounding boxes of the four nodes in the example diagram; all starts as the
    // first box and each later box is added to it.
    for (String id : new String[] { "homeNote", "home", "login", "cart" })
    {
      if (all == null)
        all = box(node(id));
      else
        all.add(box(node(id)));
    }
    // The preferred size is the floored union plus 50 each way, for example a 400 x 300 union
    // gives 450 x 350.
    assertEquals(new Dimension(all.widthFloor() + 50, all.heightFloor() + 50), view.getPreferredSize());
  }
}

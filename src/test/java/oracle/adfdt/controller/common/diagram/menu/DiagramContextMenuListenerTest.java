/*
 * Checks which thumbnail items the editor's context menu offers for different selections and
 * thumbnail states. It also checks that Show Thumbnail remembers the clicked point. menu builds a
 * context from the editor's context, adds a right-button release event at the given point when
 * there is one, and lets the menu prepare itself as the host would. It then keeps the menu's items
 * in mItems and returns their texts, each followed by ";". That string is compared against the
 * items expected for each state.
 */
package oracle.adfdt.controller.common.diagram.menu;

import static org.junit.jupiter.api.Assertions.*;

import ilog.views.IlvManagerView;
import ilog.views.IlvPoint;
import ilog.views.IlvRect;
import ilog.views.sdm.IlvSDMEngine;
import ilog.views.sdm.model.IlvDefaultSDMLink;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import javax.swing.JMenuItem;

import oracle.adfdt.controller.common.diagram.model.DiagramNode;
import oracle.adfdt.controller.common.diagram.thumbnail.ThumbnailPeekPlugin;
import oracle.diagram.core.context.DiagramContext;
import oracle.diagram.sdm.context.SDMDiagramContextUtil;
import oracle.ide.Context;
import oracle.ide.controller.IdeAction;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import pageflow.example.PageFlowEditor;
import pageflow.example.PageFlowMain;

class DiagramContextMenuListenerTest
{
  private PageFlowEditor mEd;
  private IlvManagerView mView;
  private IlvSDMEngine mEngine;

  @BeforeEach
  void open()
  {
    mEd = PageFlowMain.openEditor(new File("example/pageflow.xml"));
    mView = mEd.getActiveManagerView();
    mEngine = SDMDiagramContextUtil.getSDMEngine(mView);
  }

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

  private IlvPoint center(String id)
  {
    // The bounding box is transformed to view coordinates, and its centre is truncated to whole
    // pixels, like a real click.
    IlvRect r = mEngine.getGraphic(node(id), false).boundingBox(mView.getTransformer());
    return new IlvPoint((int)r.getCenterX(), (int)r.getCenterY());
  }

  /**
   * Set by each call to menu, so it holds the items of the last prepared menu only.
   */
  private List<JMenuItem> mItems;

  // Right click at the point (none: a menu opened without the mouse), as the host fills the menu.
  private String menu(IlvPoint at)
  {
    Context ctx = new Context(mEd.getContext());
    // The mouse event is a right-button release with one click and the popup trigger flag set, at
    // the given view point.
    if (at != null)
      ctx.setEvent(new MouseEvent(mView, MouseEvent.MOUSE_RELEASED, 0, MouseEvent.META_DOWN_MASK,
                                  (int)at.x, (int)at.y, 1, true, MouseEvent.BUTTON3));
    mEd.getContextMenu().prepare(ctx);
    mItems = new ArrayList<JMenuItem>();
    String s = "";
    for (Component c : mEd.getContextMenu().getGUI().getComponents())
      if (c instanceof JMenuItem)
      {
        mItems.add((JMenuItem)c);
        s += ((JMenuItem)c).getText() + ";";
      }
    return s;
  }

  @Test
  void oneNode()
  {
    mEngine.setSelected(node("login"), true);
    IlvPoint at = center("login");
    // One selected, collapsed node gives Show Thumbnail and Expand Thumbnail, in that order.
    assertEquals("Show Thumbnail...;Expand Thumbnail;", menu(at));
    IdeAction show = (IdeAction)mItems.get(0).getAction();
    // The Show action holds the clicked point under "point" until it runs. After the click the
    // peek is showing and the point has been cleared.
    assertEquals(at, show.getValue("point"));
    mItems.get(0).doClick();
    assertTrue(DiagramContext.getDiagramContext(mView).getPlugin(ThumbnailPeekPlugin.class).isThumbnailPeekShowing());
    assertNull(show.getValue("point"));
  }

  @Test
  void rules()
  {
    mEngine.setSelected(node("login"), true);
    node("login").setThumbnailExpanded(true);
    // With the selected node expanded, a click away from any node at (2,2) and a menu opened
    // without the mouse both offer only Collapse Thumbnail.
    assertEquals("Collapse Thumbnail;", menu(new IlvPoint(2, 2)));
    assertEquals("Collapse Thumbnail;", menu(null));
    // Adding the note to the selection empties the menu, and it stays empty when the note is the
    // only object selected.
    mEngine.setSelected(node("homeNote"), true);
    assertEquals("", menu(center("homeNote")));
    mEngine.setSelected(node("login"), false);
    assertEquals("", menu(center("homeNote")));
    mEngine.deselectAllObjects();
    // With nothing selected, both all-thumbnail items appear while login is expanded and the other
    // nodes are not.
    assertEquals("Expand All Thumbnails;Collapse All Thumbnails;", menu(center("login")));
    node("home").setThumbnailExpanded(true);
    node("cart").setThumbnailExpanded(true);
    // A model object that is no DiagramNode is passed over.
    mEngine.getModel().addObject(new IlvDefaultSDMLink("plain"), null, null);
    // With login, home and cart all expanded, only Collapse All remains, and the plain link added
    // above does not change the result.
    assertEquals("Collapse All Thumbnails;", menu(null));
    node("login").setThumbnailExpanded(false);
    node("home").setThumbnailExpanded(false);
    node("cart").setThumbnailExpanded(false);
    // Once all three are collapsed, only Expand All remains.
    assertEquals("Expand All Thumbnails;", menu(null));
  }
}

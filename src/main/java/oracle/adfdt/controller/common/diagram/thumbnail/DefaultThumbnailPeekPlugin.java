/*
 * Shows and hides a thumbnail peek popup for the diagram node under a given point. Both the check
 * and the show hit-test the point against the manager view's graphics and map the graphic found to
 * its model object through the SDM engine; only a DiagramNode can peek. The plugin holds at most
 * one peek and its node at a time, and hideThumbnailPeek clears both.
 */
package oracle.adfdt.controller.common.diagram.thumbnail;

import ilog.views.IlvGraphic;
import ilog.views.IlvManager;
import ilog.views.IlvManagerView;
import ilog.views.IlvPoint;
import ilog.views.IlvTransformer;
import ilog.views.sdm.IlvSDMEngine;

import javax.swing.JComponent;

import oracle.adfdt.controller.common.diagram.model.DiagramNode;
import oracle.diagram.core.context.DiagramContext;
import oracle.diagram.framework.graphic.GraphicUtils;
import oracle.diagram.sdm.context.SDMDiagramContextUtil;
import oracle.ide.Context;
import oracle.ide.editor.EditorManager;

public class DefaultThumbnailPeekPlugin extends AbstractThumbnailPeekPlugin
{
  public DefaultThumbnailPeekPlugin(Context context,
                                    DiagramContext diagramContext)
  {
    super();
    mContext = context;
    mDiagramContext = diagramContext;
  }

  public boolean isThumbnailPeekable(IlvPoint point)
  {
    IlvManagerView managerView = mDiagramContext.getManagerView();

    IlvManager mgr = managerView.getManager(); 
    // A point over no graphic yields null, so clickedObject stays null, the instanceof test fails
    // and false is returned.
    IlvGraphic clickedGraphic = GraphicUtils.getObject(point,
                                                       mgr,
                                                       managerView, true);
    Object clickedObject = null;
    if (clickedGraphic != null)
    {
      IlvSDMEngine sdmEngine = SDMDiagramContextUtil.getSDMEngine(mDiagramContext);
      clickedObject = sdmEngine.getObject(clickedGraphic);
    }
    if(clickedObject instanceof DiagramNode)
    {
      return ((DiagramNode)clickedObject).isThumbnailPeekable();
    }
    
    return false;
  }

  public void showThumbnailPeek(IlvPoint point)
  {
    IlvManagerView managerView = mDiagramContext.getManagerView();

    IlvManager mgr = managerView.getManager(); 
    IlvGraphic clickedGraphic = GraphicUtils.getObject(point,
                                                       mgr,
                                                       managerView, true);
    Object clickedObject = null;
    if (clickedGraphic != null)
    {
      IlvSDMEngine sdmEngine = SDMDiagramContextUtil.getSDMEngine(mDiagramContext);
      clickedObject = sdmEngine.getObject(clickedGraphic);
    }
 
    // Pointing again at the node already being peeked does nothing, so repeated calls over one
    // node keep the same popup rather than rebuilding it.
    if(clickedObject instanceof DiagramNode && mThumbnailDiagramNode != clickedObject)
    {
      // The earlier peek is hidden before the new node's thumbnail is requested, so if that comes
      // back null, no peek remains at all.
      hideThumbnailPeek();
      DiagramNode dn = (DiagramNode)clickedObject;
      JComponent peekComp = dn.getThumbnail(mContext);
      if(peekComp != null)
      {
        // The popup is hosted on the current editor's component and is given the view's current
        // transformer along with the graphic.
        JComponent hostingComp = (JComponent)EditorManager.getEditorManager().getCurrentEditor().getGUI();
        IlvTransformer peekTransformer = managerView.getTransformer();
        mThumbnailPeek = new ThumbnailPeek(mContext,hostingComp, clickedGraphic, peekTransformer, dn, peekComp);
        // With autohide off, the peek stays until hideThumbnailPeek is called.
        mThumbnailPeek.setAutohide(false);
        mThumbnailDiagramNode = dn;
        mThumbnailPeek.showPeek();
      }
    }
  }

  public boolean isThumbnailPeekShowing()
  {
    // True from a successful show until the next hide, because only those two methods set this
    // field.
    return (mThumbnailPeek != null);
  }

  public void hideThumbnailPeek()
  {
    if(mThumbnailPeek != null)
    {
      if(mThumbnailPeek.isShowing())
      {
        mThumbnailPeek.hidePeek();
      }
      // The node is cleared along with the peek, so a later show for that same node builds a new
      // peek instead of being skipped.
      mThumbnailDiagramNode = null;
      mThumbnailPeek = null;
    }
  }


  private Context  mContext;
  private DiagramContext mDiagramContext;
  
  private DiagramNode mThumbnailDiagramNode = null;
  private ThumbnailPeek mThumbnailPeek = null;
}

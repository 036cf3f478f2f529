/*
 * Shows a small disclosure icon on a diagram node whose thumbnail can be expanded while the mouse
 * is over that node, and turns a click on the icon into an expand or collapse of that thumbnail.
 * graphicEntered adds the icon to the node's manager one layer above the node and remembers the
 * node in mHit, and graphicExited removes the icon again. While the pointer is on the icon,
 * getNotificationGraphic reports the node instead. After a click it reports one null graphic, so
 * the tracker treats the next notification as an exit. The model change itself is done by
 * ThumbnailExpansionUtils.
 */
package oracle.adfdt.controller.common.diagram.thumbnail;

import ilog.views.IlvGraphic;
import ilog.views.IlvManager;
import ilog.views.IlvManagerView;
import ilog.views.IlvPoint;
import ilog.views.IlvRect;
import ilog.views.graphic.IlvIcon;
import ilog.views.objectinteractor.IlvButtonInteractor;
import ilog.views.sdm.IlvSDMEngine;

import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Icon;

import oracle.adfdt.controller.common.diagram.model.DiagramNode;
import oracle.adfdt.controller.common.diagram.resources.DiagramArb;
import oracle.diagram.framework.interaction.MouseOverGraphicTracker;
import oracle.diagram.sdm.context.SDMDiagramContextUtil;
import oracle.ide.Context;
import oracle.javatools.icons.OracleIcons;

class ThumbnailExpansionMouseOverGraphicTracker extends MouseOverGraphicTracker
{
  /**
   * The context is kept only to be passed on to the expand and collapse calls made when the icon
   * is clicked.
   */
  public ThumbnailExpansionMouseOverGraphicTracker(Context context, IlvManagerView view)
  {
    super(view);
    mContext = context;
  }
    
  /**
   * Does nothing unless hit maps through the view's SDM engine to a DiagramNode that reports
   * isThumbnailExpandable. A null hit leaves diagramObject null, which fails the instanceof test.
   * The engine, node and manager are final locals because the click listeners created here capture
   * them.
   */
  protected void graphicEntered(IlvGraphic hit)
  {
    IlvManagerView view = this.getManagerView();
    final IlvSDMEngine diagramEngine = SDMDiagramContextUtil.getSDMEngine(view);
    Object diagramObject = null;
    if (hit != null)
    {
      diagramObject = diagramEngine.getObject(hit);
    }
    
    if (diagramObject instanceof DiagramNode)
    {
      final DiagramNode diagramNode = (DiagramNode) diagramObject;
        
      if (diagramNode.isThumbnailExpandable())
      {
        final IlvManager manager = view.getManager();
        IlvRect bbox = hit.boundingBox();

        ActionListener expansionControlAction;

        // An expanded node gets the expanded disclosure icon and a collapse action. The 9 by 9
        // icon sits 94 units left of the node's horizontal center and 4 below its top, so a node
        // with center x 200 and top 50 gets the icon at (106, 54).
        if (diagramNode.isThumbnailExpanded())
        {
          // Place the control relative to the horizontal center of the node
          IlvRect bboxIcon = new IlvRect((float) (bbox.getCenterX() - 94), bbox.y + 4, 9, 9);
          // retrieve the icon and create the IlvIcon
          Icon icon = OracleIcons.getIcon("blafplus/disclosure_expanded.png");
          Image image = OracleIcons.toImage(icon);
          mExpansionControl = new IlvIcon(image, bboxIcon);
          
          mExpansionControl.setToolTipText(COLLAPSE_THUMBNAIL_TOOL_TIP_TEXT);

          expansionControlAction = new ActionListener()
          {
            public void actionPerformed(ActionEvent event)
            {
              // After the collapse, the listener removes the icon itself and clears the field, so
              // a later graphicExited finds no control and does nothing.
              ThumbnailExpansionUtils.collapseThumbnail(mContext, diagramEngine, diagramNode);
              
              // The control is not part of the model, so it is removed here and
              // the next notification is forced to act as a graphic exit.
              if (mExpansionControl != null)
              {
                manager.removeObject(mExpansionControl, true);
                mExpansionControl = null;
              }                  
              forceGraphicExited();
            }
          };
        }
        else
        {
          // Place the control relative to the horizontal center of the node;
          // the start node gets it further down.
          IlvRect bboxIcon;
          // A collapsed node puts the icon 26 left of center. For center x 200 and top 50 this
          // gives (174, 54) for an ordinary node and (174, 70) for the start node.
          if (!diagramNode.isStart())
          {
            bboxIcon = new IlvRect((float) (bbox.getCenterX() - 26), bbox.y + 4, 9, 9);
          }
          else
          {
            bboxIcon = new IlvRect((float) (bbox.getCenterX() - 26), bbox.y + 20, 9, 9);
          }

          // retrieve the icon and create the IlvIcon
          Icon icon = OracleIcons.getIcon("blafplus/disclosure_collapsed.png");
          Image image = OracleIcons.toImage(icon);
          mExpansionControl = new IlvIcon(image, bboxIcon);

          mExpansionControl.setToolTipText(EXPAND_THUMBNAIL_TOOL_TIP_TEXT);

          expansionControlAction = new ActionListener()
          {
            public void actionPerformed(ActionEvent event)
            {
              ThumbnailExpansionUtils.expandThumbnail(mContext, diagramEngine, diagramNode);

              // for more information check the same block above for Collapse condition!
              if (mExpansionControl != null)
              {
                manager.removeObject(mExpansionControl, true);
                mExpansionControl = null;                  
              }
              forceGraphicExited();
            }
          };
        }
        
        // One layer above the node keeps the icon drawn over it. The button interactor is what
        // lets a click on the icon fire the action listener attached next.
        int layer = manager.getLayer(hit);
        manager.addObject(mExpansionControl, layer + 1, true);
        mExpansionControl.setObjectInteractor(new IlvButtonInteractor());
        mExpansionControl.addActionListener(expansionControlAction);

        // Remembered so that getNotificationGraphic can report this node while the pointer is over
        // the icon.
        mHit = hit;
      }
    }
  }
  
  /**
   * Clears the remembered node and removes the icon only if the manager still holds it. When a
   * click listener has already removed the icon, the field is null and nothing happens here.
   */
  protected void graphicExited(IlvGraphic hit)
  {
    if (mExpansionControl != null)
    {
      mHit = null;
      IlvManagerView view = this.getManagerView();
      IlvManager manager = view.getManager();
      if (manager.isManaged(mExpansionControl))
      {
        manager.removeObject(mExpansionControl, true);
      }
      mExpansionControl = null;
    }
  }  
  
  /**
   * Makes the next notification report no graphic, so that it is treated
   * as a graphic exit. Used after the expansion control has been clicked.
   */
  private void forceGraphicExited()
  {
    mForceGraphicExited = true;
  }
  
  protected IlvGraphic getNotificationGraphic(IlvGraphic hit,
                                              IlvPoint location,
                                              IlvManagerView view)
  {
    // One-shot: the flag is cleared on first use, so only the single notification after a click
    // reports no graphic.
    if (mForceGraphicExited)
    {
      mForceGraphicExited = false;
      return null; 
    }
    else if (hit == mExpansionControl)
    {
      // Reporting the owning node while the pointer is on the icon means moving from the node onto
      // its icon is not seen as a change of graphic.
      return mHit;
    }
    
    return super.getNotificationGraphic(hit, location, view);
  }
    
  private static final String EXPAND_THUMBNAIL_TOOL_TIP_TEXT =
    DiagramArb.getString(DiagramArb.EXPAND_THUMBNAIL_TOOL_TIP_TEXT);
  private static final String COLLAPSE_THUMBNAIL_TOOL_TIP_TEXT =
    DiagramArb.getString(DiagramArb.COLLAPSE_THUMBNAIL_TOOL_TIP_TEXT);
  private Context mContext;
  /**
   * Node that the current icon belongs to; null when no icon is shown.
   */
  private IlvGraphic mHit                       = null;
  /**
   * Disclosure icon currently added to the manager, or null when none is shown.
   */
  private IlvGraphic mExpansionControl          = null;
  private boolean    mForceGraphicExited        = false;
}

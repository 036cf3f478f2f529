package oracle.adfdt.controller.common.diagram.selection;

import ilog.views.IlvLinkImageSelection;
import ilog.views.IlvPolyPointsInterface;
import ilog.views.IlvRect;
import ilog.views.IlvTransformer;
import ilog.views.graphic.IlvGeneralPath;
import ilog.views.sdm.graphic.IlvGeneralLink;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;

/**
 * Adds a label outline on top of the standard link selection, in either the selected or the
 * highlighted style.
 */
class DiagramLinkSelection extends IlvLinkImageSelection
{
  // Item Selected
  private IlvGeneralLink mSelectedGeneralLink;

  // Highlighted or Selected
  private boolean mHighlighted;

  /**
   * @param highlighted whether the highlighted style is drawn instead of the selected style
   */
  DiagramLinkSelection(IlvPolyPointsInterface selectedGraphic, 
                       IlvGeneralLink selectedGeneralLink, 
                       boolean highlighted)
  {
    super(selectedGraphic);
    mSelectedGeneralLink = selectedGeneralLink;
    mHighlighted = highlighted;
  }

  @Override
  public void draw(Graphics destinationGraphics, 
                   IlvTransformer ilvTransformer)
  {
    // The base selection is drawn first so that the label outline and any highlight recolouring
    // are painted over it.
    super.draw(destinationGraphics, ilvTransformer);

    // A link without a label gets only the base selection and no outline.
    IlvRect bbox = mSelectedGeneralLink.getLabelBBox(null);
    if (bbox == null) 
      return;
      
    // Calculate outline of the label    
    int y1 = (int) bbox.getMinY() - DiagramSelectionConstants.OUTLINE_SPACING;
    // The outline extends the label box by OUTLINE_SPACING on every side. For a label box with x
    // 10..50 and y 20..30, the outline is x 5, y 15, width 50, height 20.
    int y2 = (int) bbox.getMaxY() + DiagramSelectionConstants.OUTLINE_SPACING;
    int x2 = (int) bbox.getMaxX() + DiagramSelectionConstants.OUTLINE_SPACING;
    int x1 = (int) bbox.getMinX() - DiagramSelectionConstants.OUTLINE_SPACING;
    int width = x2 - x1;
    int height = y2 - y1;
    Rectangle rect = new Rectangle(x1, y1, width, height);
    
    // Create selection graphic
    IlvGeneralPath path = new IlvGeneralPath(rect);
    path.setStrokeOn(true);
    path.setFillOn(false);
    
    // Apply highlighted or selected style
    if (mHighlighted)
    {
      path.setForeground(DiagramSelectionConstants.HIGHLIGHTED_COLOR);
      path.setStroke(DiagramSelectionConstants.HIGHLIGHTED_STROKE);

      // Redraw the link in the highlight color
      Color foreground = mSelectedGeneralLink.getForeground();
      mSelectedGeneralLink.setForeground(DiagramSelectionConstants.HIGHLIGHTED_COLOR);
      // The link is redrawn over the base selection, this time with the highlight colour set as
      // its foreground, which is then given back to the link.
      mSelectedGeneralLink.draw(destinationGraphics, ilvTransformer);
      mSelectedGeneralLink.setForeground(foreground);
    }
    else
    {
      path.setForeground(DiagramSelectionConstants.SELECTED_COLOR);
      path.setStroke(DiagramSelectionConstants.SELECTED_STROKE);
    }

    // Draw
    path.draw(destinationGraphics, ilvTransformer);
  }
}

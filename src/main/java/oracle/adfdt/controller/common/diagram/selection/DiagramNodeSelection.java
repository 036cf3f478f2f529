package oracle.adfdt.controller.common.diagram.selection;

import ilog.views.IlvGraphic;
import ilog.views.IlvRect;
import ilog.views.IlvSelection;
import ilog.views.IlvTransformer;
import ilog.views.graphic.IlvGeneralPath;
import ilog.views.sdm.graphic.IlvGeneralNode;

import java.awt.Graphics;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.Shape;

/**
 * Outlines a node's shape and the label below it as one figure. When the label is wider than the
 * shape, the outline steps out around the label.
 */
class DiagramNodeSelection extends IlvSelection
{
  // Item Selected
  private IlvGeneralNode mSelectedGeneralNode;

  // Highlighted or Selected
  private boolean mHighlighted;

  /**
   * @param highlighted whether the highlighted style is drawn instead of the selected style
   */
  DiagramNodeSelection(IlvGraphic selectedGraphic, 
                       IlvGeneralNode selectedGeneralNode, 
                       boolean highlighted)
  {
    super(selectedGraphic);
    mSelectedGeneralNode = selectedGeneralNode;
    mHighlighted = highlighted;
  }

  public void draw(Graphics destinationGraphics, 
                   IlvTransformer ilvTransformer)
  {
    Shape shape;
    
    // Get bounding boxes for the shape and label
    IlvRect shapeBBox = mSelectedGeneralNode.getShape().boundingBox(null);
    // A node without a label box is outlined around its shape alone.
    IlvRect labelBBox = mSelectedGeneralNode.getLabelBBox(null);
    if (labelBBox == null)
      labelBBox = shapeBBox;

    // Check to see if label is wider than shape
    double shapeWidth = shapeBBox.getWidth();
    double labelWidth = labelBBox.getWidth();    

    // Calculate outline of the shape, to any case select it.
    int shapeMaxX = (int) shapeBBox.getMaxX() + DiagramSelectionConstants.OUTLINE_SPACING;
    // The bounds are cast to int before the spacing is added, so fractional bounds are truncated.
    int shapeMinY = (int) shapeBBox.getMinY() - DiagramSelectionConstants.OUTLINE_SPACING;
    int shapeMinX = (int) shapeBBox.getMinX() - DiagramSelectionConstants.OUTLINE_SPACING;
    int labelMaxY = (int) labelBBox.getMaxY() + DiagramSelectionConstants.OUTLINE_SPACING;

    // Calculate outline of the label together with the Shape
    if (labelWidth > shapeWidth)
    {
      // Label is wider than shape, select it as well
      int labelMaxX = (int) labelBBox.getMaxX() + DiagramSelectionConstants.OUTLINE_SPACING;
      int labelMinX = (int) labelBBox.getMinX() - DiagramSelectionConstants.OUTLINE_SPACING;
      int labelMinY = (int) labelBBox.getMinY() - DiagramSelectionConstants.OUTLINE_SPACING;
      
      // Traces the shape's top edge, then widens at the label's top outline. With spacing 5, a
      // shape at x 0..40, y 0..30 and a label at x -10..50, y 32..42 give these points: (-5,-5),
      // (45,-5), (45,27), (55,27), (55,47), (-15,47), (-15,27), (-5,27).
      Polygon p = new Polygon();
      p.addPoint(shapeMinX, shapeMinY);
      p.addPoint(shapeMaxX, shapeMinY);
      p.addPoint(shapeMaxX, labelMinY);
      p.addPoint(labelMaxX, labelMinY);
      p.addPoint(labelMaxX, labelMaxY);
      p.addPoint(labelMinX, labelMaxY);
      p.addPoint(labelMinX, labelMinY);
      p.addPoint(shapeMinX, labelMinY);

      shape = p;
    }
    else
    {
      // Shape is at least as wide as label - one rectangle covers both
      int width = shapeMaxX - shapeMinX;
      // The height runs from the shape's top to the label's bottom, which assumes the label sits
      // below the shape.
      int height = labelMaxY - shapeMinY;
      shape = new Rectangle(shapeMinX, shapeMinY, width, height);
    }

    IlvGeneralPath path = new IlvGeneralPath(shape);
    path.setStrokeOn(true);
    path.setFillOn(false);

    if (mHighlighted)
    {
      path.setForeground(DiagramSelectionConstants.HIGHLIGHTED_COLOR);
      path.setStroke(DiagramSelectionConstants.HIGHLIGHTED_STROKE);
    }
    else
    {
      path.setForeground(DiagramSelectionConstants.SELECTED_COLOR);
      path.setStroke(DiagramSelectionConstants.SELECTED_STROKE);      
    }
    path.draw(destinationGraphics, ilvTransformer);
  }
  
  /**
   * This method returns the boundaries of this DiagramNodeSelection instance.
   *
   * @param ilvTransformer     the transformer to apply, or null.
   * @return the bounding box relative to this DiagramNodeSelection instance.
   */
  public IlvRect boundingBox(IlvTransformer ilvTransformer)
  {
    // Get bounding boxes for the shape and label
    IlvRect shapeBBox = mSelectedGeneralNode.getShape().boundingBox(null);
    // This must cover both outline forms that draw can produce, so it recomputes the same bounds.
    IlvRect labelBBox = mSelectedGeneralNode.getLabelBBox(null);
    if (labelBBox == null)
      labelBBox = shapeBBox;

    // Calculate all the outlines
    float shapeMaxX = (float)shapeBBox.getMaxX() + DiagramSelectionConstants.OUTLINE_SPACING;
    float shapeMinX = (float)shapeBBox.getMinX() - DiagramSelectionConstants.OUTLINE_SPACING;
    float shapeMinY = (float)shapeBBox.getMinY() - DiagramSelectionConstants.OUTLINE_SPACING;
    float labelMaxX = (float)labelBBox.getMaxX() + DiagramSelectionConstants.OUTLINE_SPACING;
    float labelMinX = (int)labelBBox.getMinX() - DiagramSelectionConstants.OUTLINE_SPACING;
    float labelMaxY = (float)labelBBox.getMaxY() + DiagramSelectionConstants.OUTLINE_SPACING;

    // The horizontal extent comes from whichever box is wider. In the draw example this gives minX
    // -15 and maxX 55, so the width is 70 and the height is 52.
    float minX = Math.min(shapeMinX, labelMinX);
    float maxX = Math.max(shapeMaxX, labelMaxX);
    
    float width = maxX - minX;
    float height = labelMaxY - shapeMinY;    
    
    IlvRect r = new IlvRect(minX, shapeMinY, width, height);
    // The rectangle is transformed in place; with a null transformer it is returned in the node's
    // own coordinates.
    if (ilvTransformer != null)
    {
      ilvTransformer.apply(r);
    }    
    return r;
  }  
}

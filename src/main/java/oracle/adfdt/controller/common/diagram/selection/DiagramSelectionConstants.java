/*
 * Holds the colors, strokes and outline spacing shared by the node and link selection graphics,
 * which draw a dashed black outline for a selected item and a thicker solid blue one for a
 * highlighted item.
 */
package oracle.adfdt.controller.common.diagram.selection;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Stroke;

final class DiagramSelectionConstants
{
  private DiagramSelectionConstants()
  {
    super();
  }
  
  static final Color SELECTED_COLOR = Color.black;
  /**
   * The dash array {3,3} draws 3 units of line and then 3 of gap, starting at phase 0.
   */
  static final Stroke SELECTED_STROKE = new BasicStroke(1, 
                                                        BasicStroke.CAP_BUTT,
                                                        BasicStroke.JOIN_BEVEL,
                                                        1.0f, 
                                                        new float[]{3,3}, 
                                                        0.0f);

  static final Color HIGHLIGHTED_COLOR = new Color(0, 0, 255);
  /**
   * With no dash array given, this 3-wide line is solid.
   */
  static final Stroke HIGHLIGHTED_STROKE = new BasicStroke(3, 
                                                           BasicStroke.CAP_BUTT,
                                                           BasicStroke.JOIN_BEVEL,
                                                           1.0f);
  /**
   * This spacing is added on every side of a bounding box, so a box 20 units wide gets an outline
   * 30 wide.
   */
  static final int OUTLINE_SPACING = 5;
}

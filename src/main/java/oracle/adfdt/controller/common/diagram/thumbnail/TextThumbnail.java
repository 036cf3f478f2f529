/*
 * A label that shows the given text centered, marked with the same veto client property as the
 * other thumbnail components.
 */
package oracle.adfdt.controller.common.diagram.thumbnail;

import javax.swing.JLabel;
import javax.swing.SwingConstants;

import oracle.javatools.ui.ghost.UIConstants;

public class TextThumbnail extends JLabel
{
  public TextThumbnail(String text)
  {
    super(text, SwingConstants.CENTER);
    putClientProperty(UIConstants.VETO_HIERARCHY_CONVERSION, Boolean.TRUE);
  }
}

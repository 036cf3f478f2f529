/*
 * Paints one image at its top-left corner, with preferred, minimum, maximum and current size all
 * fixed to the image's pixel size and no layout manager.
 */
package oracle.adfdt.controller.common.diagram.thumbnail;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;

import javax.swing.JPanel;

import oracle.javatools.ui.ghost.UIConstants;

public class ImageThumbnail extends JPanel
{
  public ImageThumbnail(Image image)
  {
    super();
    
    mImage = image;
    // The size is taken from the image as it is loaded now; AWT reports -1 for a dimension that is
    // not yet known.
    Dimension size = new Dimension(image.getWidth(null), image.getHeight(null));
    setPreferredSize(size);
    setMinimumSize(size);
    setMaximumSize(size);
    setSize(size);
    setLayout(null);
    putClientProperty(UIConstants.VETO_HIERARCHY_CONVERSION, Boolean.TRUE);
  }

  /*
   * @see javax.swing.JComponent#paintComponent(java.awt.Graphics)
   */
  public void paintComponent(Graphics g)
  {
    g.drawImage(mImage, 0, 0, null);
  }

  private Image mImage;
}

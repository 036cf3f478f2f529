// Stand-in for the host's icon library: a blank placeholder icon per name, since the host's images are not here.
package oracle.javatools.icons;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.util.HashMap;
import java.util.Map;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public final class OracleIcons
{
  private OracleIcons()
  {
  }

  // The same name always gives the same icon; its description is the name asked for.
  public static synchronized Icon getIcon(String name)
  {
    ImageIcon icon = ICONS.get(name);
    if (icon == null)
    {
      icon = new ImageIcon(new BufferedImage(SIZE, SIZE, BufferedImage.TYPE_INT_ARGB), name);
      ICONS.put(name, icon);
    }
    return icon;
  }

  public static Image toImage(Icon icon)
  {
    if (icon instanceof ImageIcon)
    {
      return ((ImageIcon)icon).getImage();
    }
    BufferedImage image = new BufferedImage(Math.max(1, icon.getIconWidth()),
                                            Math.max(1, icon.getIconHeight()),
                                            BufferedImage.TYPE_INT_ARGB);
    Graphics2D g = image.createGraphics();
    try
    {
      icon.paintIcon(null, g, 0, 0);
    }
    finally
    {
      g.dispose();
    }
    return image;
  }

  private static final int SIZE = 16;

  private static final Map<String, ImageIcon> ICONS = new HashMap<String, ImageIcon>();
}

// Stand-in for the host's thumbnail constants: the rendering hint set to TRUE while painting the thumbnail window.
package oracle.diagram.thumbnail;

import java.awt.RenderingHints;

public final class ThumbnailConstants
{
  private ThumbnailConstants()
  {
  }

  public static final RenderingHints.Key THUMBNAIL_RENDERING_HINT = new RenderingHints.Key(1)
  {
    public boolean isCompatibleValue(Object value)
    {
      return value instanceof Boolean;
    }

    public String toString()
    {
      return "Thumbnail rendering";
    }
  };
}

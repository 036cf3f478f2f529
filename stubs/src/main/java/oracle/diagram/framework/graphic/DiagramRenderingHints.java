// Stand-in for the host's diagram rendering hints: the key and values that switch shape shadows on or off.
package oracle.diagram.framework.graphic;

import java.awt.RenderingHints;

public final class DiagramRenderingHints
{
  private DiagramRenderingHints()
  {
  }

  public static final Object VALUE_SHAPE_SHADOW_ON = "ShapeShadowOn";
  public static final Object VALUE_SHAPE_SHADOW_OFF = "ShapeShadowOff";

  public static final RenderingHints.Key KEY_SHAPE_SHADOW = new RenderingHints.Key(1)
  {
    public boolean isCompatibleValue(Object value)
    {
      return value == VALUE_SHAPE_SHADOW_ON || value == VALUE_SHAPE_SHADOW_OFF;
    }

    public String toString()
    {
      return "Shape shadow";
    }
  };
}

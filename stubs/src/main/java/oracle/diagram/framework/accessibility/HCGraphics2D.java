// Stand-in for the host's high-contrast graphics wrapper: gives a separate copy of the graphics to paint with.
package oracle.diagram.framework.accessibility;

import java.awt.Graphics2D;

public final class HCGraphics2D
{
  private HCGraphics2D()
  {
  }

  // A copy, so the caller may change hints or dispose it without touching g.
  public static Graphics2D get(Graphics2D g)
  {
    return (Graphics2D)g.create();
  }
}

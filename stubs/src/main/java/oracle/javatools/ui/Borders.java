// Stand-in for the host's border utilities: marks a component with an error or warning border and restores its own.
package oracle.javatools.ui;

import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.border.Border;

public final class Borders
{
  private Borders()
  {
  }

  public static void attachErrorBorder(JComponent component)
  {
    attach(component, ERROR_COLOR);
  }

  public static void attachWarningBorder(JComponent component)
  {
    attach(component, WARNING_COLOR);
  }

  // Puts back the border the component had before the first attach; no-op if none was attached.
  public static void restoreBorder(JComponent component)
  {
    Object original = component.getClientProperty(ORIGINAL_BORDER);
    if (original != null)
    {
      component.setBorder(original == NO_BORDER ? null : (Border)original);
      component.putClientProperty(ORIGINAL_BORDER, null);
    }
  }

  // The original border is saved once, so attaching again (error after warning) still restores it.
  private static void attach(JComponent component, Color color)
  {
    Object saved = component.getClientProperty(ORIGINAL_BORDER);
    if (saved == null)
    {
      saved = component.getBorder() == null ? NO_BORDER : component.getBorder();
      component.putClientProperty(ORIGINAL_BORDER, saved);
    }
    Border line = BorderFactory.createLineBorder(color, 2);
    component.setBorder(saved == NO_BORDER ? line
                                           : BorderFactory.createCompoundBorder(line, (Border)saved));
  }

  private static final Color ERROR_COLOR = Color.RED;
  private static final Color WARNING_COLOR = new Color(255, 165, 0);

  private static final String ORIGINAL_BORDER = "Borders.originalBorder";
  private static final Object NO_BORDER = new Object();
}

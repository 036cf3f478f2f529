// Stand-in for the host's diagram preference catalogue: the definitions of the look preferences diagram objects share.
package oracle.diagram.framework.preference;

import java.awt.Color;
import java.awt.Font;

public final class Preferences
{
  private Preferences()
  {
  }

  public static final PreferenceDefinition NOTE_FILL_COLOR =
    new PreferenceDefinition("noteFillColor", "Fill Color", Color.class, new Color(255, 255, 204));
  public static final PreferenceDefinition NOTE_LINE_COLOR =
    new PreferenceDefinition("noteLineColor", "Line Color", Color.class, Color.gray);
  public static final PreferenceDefinition FONT_COLOR =
    new PreferenceDefinition("fontColor", "Font Color", Color.class, Color.black);
  public static final PreferenceDefinition FONT =
    new PreferenceDefinition("font", "Font", Font.class, new Font("Dialog", Font.PLAIN, 11));
}

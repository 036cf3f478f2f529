/*
 * Groups the preference definitions for note shapes: fill colour, line colour, font colour and
 * font, in that order.
 */
package oracle.adfdt.controller.common.diagram.preferences;

import oracle.diagram.framework.preference.PreferenceDefinition;
import oracle.diagram.framework.preference.Preferences;

public final class DiagramPreferenceConstants {
  /**
   * The constructor is private, so the class only holds constants.
   */
  private DiagramPreferenceConstants(){}
    
  public static final PreferenceDefinition[] NOTE_PREFERENCES = new PreferenceDefinition[]{Preferences.NOTE_FILL_COLOR, Preferences.NOTE_LINE_COLOR, Preferences.FONT_COLOR, Preferences.FONT};
  
}

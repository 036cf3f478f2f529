package oracle.adfdt.controller.common.diagram.editor;

import java.awt.Color;

import oracle.diagram.core.plugin.Plugin;

/**
 * Diagram plug-in which paints a text description in the upper left-hand corner of the diagram.
 */

public interface DiagramDescriptionPlugin
       extends Plugin
{
  /**
   * Returns true if the text description is enabled. 
   * @return true if the text description is enabled
   */
  boolean getShowsDescription();

  /**
   * Returns the text description to be shown.
   * @return the text description to be shown
   */
  String getDescriptionText();

  /**
   * Returns the background color for the text description or null if no background color is to be
   * painted. The foreground color used for the text description cannot be customized.
   * @return the background color for the text description
   */
  Color getDescriptionBackground();
}

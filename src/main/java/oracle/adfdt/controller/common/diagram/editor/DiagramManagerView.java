/*
 * Paints the diagram view and then, on top of it, an optional text description in the upper
 * left-hand corner. The description is drawn only when the description plug-in is present and
 * enabled, the engine's DESCRIPTION show setting is on, and the text is not null. The view also
 * answers IDE peek requests by asking the thumbnail peek plug-in to show a thumbnail at the
 * pointer, and it never returns a Peek itself.
 */
package oracle.adfdt.controller.common.diagram.editor;

import ilog.views.IlvManager;
import ilog.views.IlvPoint;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.geom.Rectangle2D;

import javax.swing.SwingUtilities;

import oracle.adfdt.controller.common.diagram.engine.DiagramEngine;
import oracle.adfdt.controller.common.diagram.engine.ShowSetting;
import oracle.adfdt.controller.common.diagram.thumbnail.ThumbnailPeekPlugin;
import oracle.diagram.core.context.DiagramContext;
import oracle.diagram.framework.accessibility.AccessibleManagerView;
import oracle.diagram.sdm.context.SDMDiagramContextUtil;
import oracle.ide.peek.Peek;
import oracle.ide.peek.Peekable;

/**
 * Manager view for the diagram.
 */
class DiagramManagerView
      extends AccessibleManagerView
      implements Peekable
{
  DiagramManagerView(IlvManager manager)
  {
    super(manager);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void paint(Graphics graphics)
  {
    // Double buffering is switched on before each paint, so the diagram and the description
    // overlay are composed off screen.
    setDoubleBuffering(true);
    super.paint(graphics);

    // Paint the optional text description in the upper left-hand corner.
    DiagramContext diagramContext = DiagramContext.getDiagramContext(this);
    DiagramDescriptionPlugin plugin =
      (DiagramDescriptionPlugin)diagramContext.getPlugin(DiagramDescriptionPlugin.class);
    // Both the plug-in's own switch and the engine's show setting must be on. Because getShowValue
    // is only called when the plug-in allows it, diagrams without a description plug-in never
    // query that setting.
    if ((plugin != null) && plugin.getShowsDescription())
    {
      DiagramEngine engine = (DiagramEngine)SDMDiagramContextUtil.getSDMEngine(this);
      boolean showDescription = engine.getShowValue(ShowSetting.DESCRIPTION);
      if (showDescription)
      {
        String text = plugin.getDescriptionText();
        if (text != null)
        {
          FontMetrics fm = graphics.getFontMetrics(FONT);
          int fontHeight = fm.getAscent();
          Rectangle2D stringBounds = fm.getStringBounds(text, graphics);

          Color backgroundColor = plugin.getDescriptionBackground();
          if (backgroundColor != null)
          {
            graphics.setColor(backgroundColor);
            // The box starts 4 pixels in and is 9 pixels wider and taller than the text's width
            // and ascent. For example, a 100-pixel-wide string with an ascent of 10 gets a box
            // from (4,4) that is 109 by 19.
            graphics.fillRect(EDITOR_SPACING,
                              EDITOR_SPACING,
                              (int)stringBounds.getWidth() + COMBINED_SPACING,
                              fontHeight + COMBINED_SPACING);
          }
          graphics.setColor(FONT_COLOR);
          graphics.setFont(FONT);
          // The text starts at x = 9, which leaves 5 pixels of padding on the left. Its baseline
          // is at ascent + 8, so with an ascent of 10 the glyph tops sit at y = 8, 4 pixels below
          // the top of the box.
          graphics.drawString(text,
                              INTERIOR_SPACING + EDITOR_SPACING,
                              fontHeight + COMBINED_SPACING -1);
        }
      }
    }
  }

  /**
   * {@inheritDoc}
   */
  public Peek peek(Point pointAsAwt)
  {
    DiagramContext diagramContext = DiagramContext.getDiagramContext(this);
    ThumbnailPeekPlugin thumbnailPeekPlugin =
      (ThumbnailPeekPlugin)diagramContext.getPlugin(ThumbnailPeekPlugin.class);
    if ((thumbnailPeekPlugin != null) && !thumbnailPeekPlugin.isThumbnailPeekShowing())
    {
      // The caller's Point is changed in place from screen coordinates to this view's coordinates.
      SwingUtilities.convertPointFromScreen(pointAsAwt, this);
      IlvPoint ilvPoint = new IlvPoint(pointAsAwt.x, pointAsAwt.y);
      if (thumbnailPeekPlugin.isThumbnailPeekable(ilvPoint))
      {
        thumbnailPeekPlugin.showThumbnailPeek(ilvPoint);
      }
    }
    // Always null: the thumbnail plug-in shows the thumbnail itself, and the IDE gets no Peek from
    // this view.
    return null;
  }

  private static final Font FONT = new Font(Font.SANS_SERIF, Font.PLAIN, 11);
  private static final Color FONT_COLOR = Color.black;
  private static final int EDITOR_SPACING = 4;
  private static final int INTERIOR_SPACING = 5;
  private static final int DOUBLE_INTERIOR_SPACING = 9;
  private static final int COMBINED_SPACING = EDITOR_SPACING + INTERIOR_SPACING;
}

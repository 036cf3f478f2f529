/*
 * Sets up the editor for a Diagram: it fixes the preferred layout base name at construction and,
 * on top of the inherited layout, switches on the palette, inspector and unified thumbnail
 * windows.
 */
package oracle.adfdt.controller.common.diagram.editor;

import oracle.diagram.sdm.xmlef.editor.XmlSDMDiagramEditor;
import oracle.ide.layout.Layout;

/**
 * A diagram-based editor.
 */
public abstract class DiagramEditor
              extends XmlSDMDiagramEditor
{
  public DiagramEditor(Diagram diagram)
  {
    super(diagram);
    setPreferredLayoutBaseName(PREFERRED_LAYOUT_BASE_NAME);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void initializeLayout(Layout layout)
  {
    super.initializeLayout(layout);
    // Layout property values are strings, so the flags are stored as the text "true".
    layout.setProperty("Layout.ShowPalette2", Boolean.TRUE.toString());
    layout.setProperty("Layout.ShowInspector", Boolean.TRUE.toString());
    layout.setProperty("Layout.ShowUnifiedThumbnail", Boolean.TRUE.toString());
  }

  private static final String PREFERRED_LAYOUT_BASE_NAME =
    "Page Flow Editing";
}

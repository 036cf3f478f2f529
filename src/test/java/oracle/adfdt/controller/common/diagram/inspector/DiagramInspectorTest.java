/*
 * Opens the example flow and checks how the inspector handles the note "homeNote". It first
 * selects every object except the note and expects nothing to be inspected. It then selects only
 * the note, after giving it a red fill colour in the model. The inspector should offer one
 * NoteNodeInspectorElement with a single property page listing fill colour, line colour, font
 * colour and font in that order, with defaults for those never set. Setting a row value on that
 * page is expected to write the matching model property.
 */
package oracle.adfdt.controller.common.diagram.inspector;

import static oracle.diagram.framework.preference.Preferences.*;
import static org.junit.jupiter.api.Assertions.*;

import ilog.views.sdm.IlvSDMEngine;
import ilog.views.sdm.IlvSDMModel;

import java.awt.Color;
import java.io.File;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;

import oracle.bali.inspector.PropertyModel;
import oracle.diagram.core.context.DiagramContext;
import oracle.diagram.framework.inspector.InspectorPlugin;
import oracle.diagram.framework.selection.DiagramIdeSelectionPlugin;
import oracle.diagram.sdm.context.SDMDiagramContextUtil;
import oracle.ide.Context;
import oracle.ide.model.Element;

import org.junit.jupiter.api.Test;

import pageflow.example.PageFlowEditor;
import pageflow.example.PageFlowMain;

class DiagramInspectorTest
{
  @Test
  void noteInspectedWithItsPreferences()
  {
    PageFlowEditor editor = PageFlowMain.openEditor(new File("example/pageflow.xml"));
    DiagramContext dc = editor.getDiagram().getDiagramContext();
    IlvSDMEngine engine = SDMDiagramContextUtil.getSDMEngine(dc);
    IlvSDMModel model = engine.getModel();
    Context context = editor.getContext();
    InspectorPlugin inspector = dc.getPlugin(InspectorPlugin.class);
    Object note = null;
    for (Object o : Collections.list(model.getObjects()))
    {
      // The loop selects every object except the note, deselects the note, and remembers it in
      // note.
      engine.setSelected(o, !"homeNote".equals(model.getID(o)));
      note = "homeNote".equals(model.getID(o)) ? o : note;
    }
    assertEquals(0, inspector.getInspectedElements(context).length);

    // The fill colour is set in the model before the note is selected, so the page shows red for
    // that row and defaults for the others.
    model.setObjectProperty(note, NOTE_FILL_COLOR.getId(), Color.red);
    engine.deselectAllObjects();
    engine.setSelected(note, true);
    Element[] elements = inspector.getInspectedElements(context);
    assertEquals(1, elements.length);
    NoteNodeInspectorElement element = (NoteNodeInspectorElement)elements[0];
    assertEquals("homeNote", element.getShortLabel());
    Collection<PropertyModel> pages = element.getPropertyModels(context);
    assertEquals(1, pages.size());
    PropertyModel page = pages.iterator().next();
    assertEquals("homeNote", page.getTitle());
    // Row values are read in row order, giving the array compared against the expected fill, line,
    // font colour and font.
    Object[] values = new Object[page.getRowCount()];
    for (int row = 0; row < values.length; row++)
    {
      values[row] = page.getValue(row);
    }
    assertEquals(Arrays.asList(Color.red, NOTE_LINE_COLOR.getDefaultValue(), FONT_COLOR.getDefaultValue(),
                               FONT.getDefaultValue()), Arrays.asList(values));
    // Row 2 is the font colour in that order, so setting blue there is expected to write
    // FONT_COLOR's property on the note.
    page.setValue(2, Color.blue);
    assertEquals(Color.blue, model.getObjectProperty(note, FONT_COLOR.getId()));

    // The IDE selection plugin is expected to report an empty selection even while the note is
    // selected in the engine.
    assertEquals(0, dc.getPlugin(DiagramIdeSelectionPlugin.class).getSelection().length);
  }
}

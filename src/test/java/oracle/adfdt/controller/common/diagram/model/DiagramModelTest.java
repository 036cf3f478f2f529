/*
 * Exercises DiagramModel and its node types through a listener that records each propertyChanged
 * event as "name=value" in mHeard. The listener is attached before every test, so mHeard holds
 * exactly the property events the model sends. The tests check four things: setters reach
 * listeners only while the node is in the model and only on a real change; a formatted description
 * twin is kept; createNode and createLink return the package's classes only for their own tags;
 * and OverallPropertiesNode has the expected properties.
 */
package oracle.adfdt.controller.common.diagram.model;

import static oracle.adfdt.controller.common.diagram.model.OverallPropertiesNode.*;
import static org.junit.jupiter.api.Assertions.*;

import ilog.views.sdm.event.SDMModelEvent;
import ilog.views.sdm.event.SDMModelListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class DiagramModelTest
{
  private final DiagramModel mModel = new DiagramModel();
  // What the model's listeners (the engine, the undo recorder) hear.
  private final List<String> mHeard = new ArrayList<String>();

  @BeforeEach
  void listen()
  {
    mModel.addSDMModelListener(new SDMModelListener()
    {
      public void objectAdded(SDMModelEvent e)
      {
      }

      public void objectRemoved(SDMModelEvent e)
      {
      }

      public void propertyChanged(SDMModelEvent e)
      {
        mHeard.add(e.getPropertyName() + "=" + e.getNewValue());
      }
    });
  }

  @Test
  void settersGoThroughTheModelWhileAdded()
  {
    NoteNode note = (NoteNode)mModel.createNode(NoteNode.TAG);
    // Set before addObject, so listeners hear nothing.
    note.setLabel("draft");
    mModel.addObject(note, null, null);
    note.setLabel("draft");
    // A distinct but equal String counts as no change, so values are compared with equals, not
    // identity.
    mModel.setObjectProperty(note, "label", new String("draft"));
    // Setting finish to null while it was never set fires nothing either.
    mModel.setObjectProperty(note, FINISH_PROPERTY, null);
    note.setLabel("Note 1");
    note.setStart(true);
    note.setStart(true);
    // Of the six sets after adding, only the two real changes were heard; the second
    // setStart(true) was a repeat.
    assertEquals(Arrays.asList("label=Note 1", "start=true"), mHeard);

    mModel.removeObject(note);
    // After removal the setter still stores the value, but no event is sent, so the count stays at
    // 2.
    note.setLabel("gone");
    assertEquals("gone", note.getLabel());
    assertEquals(2, mHeard.size());
  }

  @Test
  void descriptionWithItsFormattedTwin()
  {
    // A concrete diagram's node keeps a two-line copy of its description for display.
    DiagramNode page = new DiagramNode("page")
    {
      public DiagramNode createFromPrototype()
      {
        return null;
      }

      public void setDescription(String description)
      {
        setFormattedPropertyInternal(DESCRIPTION_PROPERTY, "shortDescription", description);
      }
    };
    mModel.addObject(page, null, null);
    page.setDescription("Signs in\nthe user\n\nthen shows the cart");
    // The same text a second time fires no events.
    page.setDescription("Signs in\nthe user\n\nthen shows the cart");
    assertEquals("Signs in\nthe user\n\nthen shows the cart", page.getDescription());
    // The twin keeps the single line break but joins the text after the blank line with a space:
    // "the user\n\nthen" becomes "the user then".
    assertEquals("Signs in\nthe user then shows the cart", page.getProperty("shortDescription"));
    page.setDescription(null);
    // Each change fires two events, the raw value first and then its twin; clearing to null clears
    // both.
    assertEquals(Arrays.asList("description=Signs in\nthe user\n\nthen shows the cart",
                               "shortDescription=Signs in\nthe user then shows the cart", "description=null",
                               "shortDescription=null"), mHeard);
  }

  @Test
  void createsByTag()
  {
    assertTrue(mModel.createNode(OverallPropertiesNode.TAG) instanceof OverallPropertiesNode);
    assertTrue(mModel.createLink(NoteAttachmentLink.TAG) instanceof NoteAttachmentLink);
    // Tags without a class of this package, and a null tag, give objects that are not DiagramNode.
    assertFalse(mModel.createNode("page") instanceof DiagramNode);
    assertFalse(mModel.createNode(null) instanceof DiagramNode);
    assertFalse(mModel.createLink("flow") instanceof DiagramNode);
  }

  @Test
  void overallProperties()
  {
    OverallPropertiesNode overall = (OverallPropertiesNode)mModel.createNode(OverallPropertiesNode.TAG);
    mModel.addObject(overall, null, null);
    // An unset show flag reads false; isShowPropertySet tells unset apart from an explicit false.
    assertFalse(overall.isShowPropertySet(SHOW_ERROR_STATUS_PROPERTY));
    assertFalse(overall.getShowProperty(SHOW_ERROR_STATUS_PROPERTY));
    assertNull(overall.getLinkStyle());
    overall.setShowProperty(SHOW_ERROR_STATUS_PROPERTY, false);
    overall.setShowProperty(SHOW_DESCRIPTION_PROPERTY, true);
    overall.setLinkStyle("orthogonal");
    overall.setLabel("Overall");
    assertTrue(overall.isShowPropertySet(SHOW_ERROR_STATUS_PROPERTY));
    assertFalse(overall.getShowProperty(SHOW_ERROR_STATUS_PROPERTY));
    assertTrue(overall.getShowProperty(SHOW_DESCRIPTION_PROPERTY));
    assertEquals("orthogonal", overall.getLinkStyle());
    // Four events: setting error status to false still counts as a change from unset, and the
    // other three setters add one each.
    assertEquals(4, mHeard.size());

    List<String> names = Arrays.asList(overall.getPropertyNames());
    Set<String> expected = new HashSet<String>(Arrays.asList(
      "label", "description", "start", "finish", "thumbnailExpanded", "linkStyle", "showDescription",
      "showPageThumbnails", "showDataBindings", "showMethodBindings", "showErrorStatus",
      "showIncompleteStatus", "showWarningStatus"));
    // The size check catches duplicate names that the set comparison would hide.
    assertEquals(expected.size(), names.size());
    assertEquals(expected, new HashSet<String>(names));
  }
}

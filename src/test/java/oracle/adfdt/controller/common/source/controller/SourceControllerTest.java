/*
 * Tests the source controllers. MutatingController disables actions on read-only files and
 * immutable selected elements, and CompositeController runs its child controllers as one undo step
 * and only handles XMLSourceNode contexts. CantUndoUtils prompting and flushing are tested as
 * well. Actions run through contexts whose view returns the given controller. edit() builds
 * undoable commands that record text in mDoc. editor() builds controllers that note each update in
 * mAsked and invoke an edit from handleEvent. setUp gives every test a new XML file node, enables
 * the shared action again and flushes the processor's undo history.
 */
package oracle.adfdt.controller.common.source.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import oracle.bali.xml.addin.XMLSourceNode;
import oracle.bali.xml.model.XmlModel;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controller.Command;
import oracle.ide.controller.CommandProcessor;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.view.View;
import oracle.javatools.dialogs.MessageDialog;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.w3c.dom.Element;

class SourceControllerTest
{
  private static final CommandProcessor CP = CommandProcessor.getInstance();
  /**
   * Numbers the files so each test's node comes from a file of its own.
   */
  private static int sCount;

  @TempDir
  static Path sDir;

  /**
   * One command ID for all tests; setUp enables it again because several tests disable it.
   */
  private final IdeAction mAction = IdeAction.get(Ide.findOrCreateCmdID("src4.test"));
  private final List<String> mDoc = new ArrayList<String>();
  private final List<String> mAsked = new ArrayList<String>();
  private XMLSourceNode mNode;

  @BeforeEach
  void setUp() throws Exception
  {
    mNode = node("<r><a/><b/></r>");
    mAction.setEnabled(true);
    CP.flush(null);
  }

  private static XMLSourceNode node(String text) throws Exception
  {
    Path file = Files.writeString(sDir.resolve("n" + sCount++ + ".xml"), text);
    return (XMLSourceNode)NodeFactory.findOrCreate(file.toUri().toURL());
  }

  // The context of an action in a view whose controller is the given one.
  private static Context context(Node node, final Controller controller)
  {
    Context context = new Context(node);
    context.setView(new View()
    {
      public Component getGUI()
      {
        return null;
      }

      public Controller getController()
      {
        return controller;
      }
    });
    return context;
  }

  // Adds text to mDoc by an undoable command in the context's node; a null text fails instead.
  private Command edit(final String text, Context context)
  {
    Command command = new Command(1)
    {
      public int doit()
      {
        mDoc.add(text);
        return OK;
      }

      public int undo()
      {
        mDoc.remove(text);
        return OK;
      }
    };
    command.setContext(context);
    return command;
  }

  private Controller editor(final String text, final boolean claim)
  {
    return new Controller()
    {
      public boolean update(IdeAction action, Context context)
      {
        mAsked.add(text);
        return claim;
      }

      public boolean handleEvent(IdeAction action, Context context)
      {
        // A null text throws before any command runs, which lets compositeRules make one child
        // fail.
        if (text == null)
          throw new IllegalStateException("failed");
        try
        {
          CP.invoke(edit(text, context));
        }
        catch (Exception e)
        {
          // Wrapped so the failure passes out of handleEvent as an unchecked exception.
          throw new IllegalStateException(e);
        }
        return true;
      }
    };
  }

  @Test
  void readOnlyNothingSelectedDisables() throws Exception
  {
    URLFileSystem.setReadOnly(mNode.getURL(), true);
    // The controller handles the update (true) and disables the action, because the file is
    // read-only and nothing is selected.
    assertTrue(mAction.updateAction(context(mNode, new MutatingController())));
    assertFalse(mAction.isEnabled());
  }

  @Test
  void mutatingRules()
  {
    Context context = context(mNode, new MutatingController());
    XmlModel model = XMLSourceNode.getXmlContext(context).getModel();
    Element a = (Element)model.getDocument().getDocumentElement().getFirstChild();
    Element b = (Element)a.getNextSibling();
    model.getXmlMetadataResolver().setImmutable(a, true);
    // With the immutable element unselected, a mutable selection, or a plain non-XML node, the
    // update is not handled and the action stays enabled.
    assertFalse(mAction.updateAction(context));
    model.getSelection().set(b);
    assertFalse(mAction.updateAction(context));
    assertFalse(mAction.updateAction(context(new Node(), new MutatingController())));
    assertTrue(mAction.isEnabled());
    model.getSelection().set(a);
    // Selecting the immutable element makes the controller handle the update and disable the
    // action.
    assertTrue(mAction.updateAction(context));
    assertFalse(mAction.isEnabled());
    // One immutable element among several selected is enough.
    mAction.setEnabled(true);
    model.getSelection().set(b);
    model.getSelection().add(a);
    assertTrue(mAction.updateAction(context));
    assertFalse(mAction.isEnabled());
  }

  @Test
  void compositeEditsAreOneUndoStep() throws Exception
  {
    CompositeController composite = new CompositeController("Both Edits");
    composite.addController(editor("x", false));
    composite.addController(editor("y", false));
    // Each child adds its text; the composite wraps both commands in one step named after the
    // composite.
    assertTrue(mAction.performAction(context(mNode, composite)));
    assertEquals(List.of("x", "y"), mDoc);
    assertEquals("Both Edits", CP.getUndoName());
    // A single undo removes both texts and leaves nothing more to undo.
    CP.undo();
    assertEquals(List.of(), mDoc);
    assertFalse(CP.canUndo());
  }

  @Test
  void compositeRules()
  {
    CompositeController composite = new CompositeController("C", XMLSourceNode.class);
    composite.addController(editor("x", true));
    composite.addController(editor("y", true));
    assertTrue(composite.update(mAction, context(mNode, composite)));
    // Update stops at the first child that claims the action, so the second child is never asked.
    assertEquals(List.of("x"), mAsked);
    // A plain Node and a null node both fail the XMLSourceNode filter before any child is asked.
    for (Node other : new Node[] { new Node(), null })
    {
      assertFalse(composite.update(mAction, context(other, composite)));
      assertFalse(composite.handleEvent(mAction, context(other, composite)));
    }
    assertEquals(List.of("x"), mAsked);
    // The third child throws; afterwards the document holds neither earlier text and nothing is
    // left to undo.
    composite.addController(editor(null, false));
    composite.handleEvent(mAction, context(mNode, composite));
    assertEquals(List.of(), mDoc);
    assertFalse(CP.canUndo());
  }

  @Test
  void cantUndoAsksUnlessRemembered()
  {
    // The user answers No and asks not to be asked again.
    MessageDialog.setAnswer(Boolean.FALSE, true);
    try
    {
      assertFalse(CantUndoUtils.promptForNonUndoableOperation("First"));
      // The remembered answer is used without showing a dialog, so the last title stays "First".
      assertTrue(CantUndoUtils.promptForNonUndoableOperation("Second"));
      assertEquals("First", MessageDialog.getLastTitle());
    }
    finally
    {
      // Clears the canned answer and the remembered choice so later prompts are asked again.
      MessageDialog.setAnswer(null);
      MessageDialog.getPersistence().clear();
    }
  }

  @Test
  void flushLeavesNothingToUndo() throws Exception
  {
    Context context = new Context(mNode);
    CP.invoke(edit("a", context));
    CP.invoke(edit("b", context));
    CP.undo();
    // One command is still undoable and one redoable; flushing clears both.
    CantUndoUtils.flushCommandProcessor(mNode);
    assertFalse(CP.canUndo());
    assertFalse(CP.canRedo());
  }
}

/*
 * Opens the page flow editor on files written into a per-test temporary directory. It then checks
 * which plugins the diagram context installs, the editor's layout, what the view paints, and how
 * the read-only plugin answers. copy writes either the example flow or given XML text to a new
 * file, and open flushes the shared command processor before opening it. paint renders the active
 * view into a 400 by 300 image, and hintShown reports whether anything non-white lies in a band
 * across its middle.
 */
package oracle.adfdt.controller.common.diagram.editor;

import static oracle.diagram.framework.readonly.ModificationContext.OperationCode.*;
import static org.junit.jupiter.api.Assertions.*;

import ilog.views.IlvManagerView;

import java.awt.EventQueue;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;

import oracle.adfdt.controller.common.diagram.accessibility.DiagramNavigableGraphicPlugin;
import oracle.adfdt.controller.common.diagram.controller.DiagramActions;
import oracle.adfdt.controller.common.diagram.inspector.DiagramInspectorSelectionPlugin;
import oracle.adfdt.controller.common.diagram.interactor.DiagramInPlaceEditPlugin;
import oracle.adfdt.controller.common.diagram.model.DiagramNode;
import oracle.adfdt.controller.common.diagram.palette.DiagramPalettePlugin;
import oracle.diagram.core.context.DiagramContext;
import oracle.diagram.framework.accessibility.NavigableGraphicPlugin;
import oracle.diagram.framework.inspector.DefaultInspectorPlugin;
import oracle.diagram.framework.inspector.InspectorPlugin;
import oracle.diagram.framework.interaction.InPlaceEditPlugin;
import oracle.diagram.framework.palette.PalettePlugin;
import oracle.diagram.framework.readonly.DiagramReadOnlyPlugin;
import oracle.diagram.framework.readonly.ModificationContext;
import oracle.diagram.framework.selection.DiagramIdeSelectionPlugin;
import oracle.diagram.sdm.context.SDMDiagramContextUtil;
import oracle.ide.controller.CommandProcessor;
import oracle.ide.editor.EditorManager;
import oracle.ide.layout.Layout;
import oracle.ide.model.NodeFactory;
import oracle.ide.net.URLFactory;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import pageflow.example.PageFlowEditor;
import pageflow.example.PageFlowMain;

class DiagramEditorTest
{
  /**
   * JUnit injects a fresh temporary directory for each test and removes it with its files
   * afterwards.
   */
  @TempDir
  Path mDir;

  private File copy(String text) throws Exception
  {
    // The name is numbered by how many files the directory already holds, so successive calls give
    // flow0.xml, flow1.xml and so on. Files.copy would fail on an existing target.
    Path flow = mDir.resolve("flow" + mDir.toFile().list().length + ".xml");
    // With null text the example flow is copied; otherwise the given text becomes the whole file.
    return (text == null ? Files.copy(Path.of("example/pageflow.xml"), flow) : Files.writeString(flow, text)).toFile();
  }

  private PageFlowEditor open(File file)
  {
    // Undo state is flushed first, so getUndoName and canUndo afterwards reflect only what opening
    // the file did.
    CommandProcessor.getInstance().flush(null);
    return PageFlowMain.openEditor(file);
  }

  private static BufferedImage paint(IlvManagerView view) throws Exception
  {
    view.setSize(400, 300);
    // invokeAndWait with an empty task blocks until the events already queued on the event
    // dispatch thread, such as those from the resize, have been handled, and only then does the
    // view paint.
    EventQueue.invokeAndWait(() -> { });
    // TYPE_INT_RGB has no alpha, but getRGB still returns a value with alpha bits set, which is
    // why callers mask with 0xffffff.
    BufferedImage image = new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB);
    Graphics g = image.getGraphics();
    view.paint(g);
    g.dispose();
    return image;
  }

  private static boolean hintShown(BufferedImage image)
  {
    // Rows 140 to 159 form a 20-pixel band around the middle of the 300-pixel height. The first
    // pixel in it that is not pure white counts as the hint.
    for (int x = 0; x < 400; x++)
      for (int y = 140; y < 160; y++)
        if ((image.getRGB(x, y) & 0xffffff) != 0xffffff)
          return true;
    return false;
  }

  @Test
  void openExample() throws Exception
  {
    PageFlowEditor ed = open(copy(null));
    // Opening the example leaves an "Arrange Nodes" edit on the undo stack.
    assertEquals("Arrange Nodes", CommandProcessor.getInstance().getUndoName());
    DiagramContext dc = ed.getDiagram().getDiagramContext();
    assertTrue(dc.getPlugin(PalettePlugin.class) instanceof DiagramPalettePlugin);
    assertTrue(dc.getPlugin(DiagramReadOnlyPlugin.class) instanceof DiagramEditorReadOnlyPlugin);
    assertTrue(dc.getPlugin(InPlaceEditPlugin.class) instanceof DiagramInPlaceEditPlugin);
    assertTrue(dc.getPlugin(DiagramIdeSelectionPlugin.class) instanceof DiagramInspectorSelectionPlugin);
    assertTrue(dc.getPlugin(InspectorPlugin.class) instanceof DefaultInspectorPlugin);
    assertTrue(dc.getPlugin(NavigableGraphicPlugin.class) instanceof DiagramNavigableGraphicPlugin);
    Layout layout = EditorManager.getEditorManager().getLayout(ed);
    assertEquals("Page Flow Editing", layout.getBaseName());
    // Each pane name is appended to "Layout.Show", for example "Layout.ShowPalette2", and the
    // property value is the string "true".
    for (String pane : new String[] {"Palette2", "Inspector", "UnifiedThumbnail"})
      assertEquals("true", layout.getProperty("Layout.Show" + pane));

    BufferedImage image = paint(ed.getActiveManagerView());
    assertFalse(hintShown(image));
    // The corner pixel is expected to be a non-white colour at first and pure white once the
    // show-description action has run.
    assertEquals(0xffffe1, image.getRGB(5, 5) & 0xffffff);
    DiagramActions.ACTION_SHOW_DESCRIPTION.performAction(ed.getContext());
    assertEquals(0xffffff, paint(ed.getActiveManagerView()).getRGB(5, 5) & 0xffffff);

    // An empty <pageflow/> opens with nothing to undo, and its view paints the hint band, unlike
    // the populated example.
    PageFlowEditor empty = open(copy("<pageflow/>"));
    assertFalse(CommandProcessor.getInstance().canUndo());
    assertTrue(hintShown(paint(empty.getActiveManagerView())));
  }

  @Test
  void checkWritable() throws Exception
  {
    File flow = copy(null);
    PageFlowEditor ed = open(flow);
    DiagramContext dc = ed.getDiagram().getDiagramContext();
    DiagramReadOnlyPlugin plugin = dc.getPlugin(DiagramReadOnlyPlugin.class);
    ModificationContext mc = new ModificationContext(dc);
    assertTrue(plugin.checkWritable(Create, mc));

    // While the flow file is not writable, Create, Move and Delete are all refused. Writability is
    // restored before the next part of the test.
    flow.setWritable(false);
    for (Object code : new Object[] {Create, Move, Delete})
      assertFalse(plugin.checkWritable(code, mc));
    flow.setWritable(true);

    // The diagram's own file is read-only while its XML is writable: not writable, and it stays so.
    File diagramFile = copy("<pageflow/>");
    diagramFile.setWritable(false);
    // This plugin is built on the node for the read-only diagram file, while mc still refers to
    // the editor's diagram context.
    plugin = new DiagramEditorReadOnlyPlugin(dc, NodeFactory.findOrCreate(URLFactory.newFileURL(diagramFile)));
    assertFalse(plugin.checkWritable(Delete, mc));
    assertTrue(NodeFactory.findOrCreate(URLFactory.newFileURL(diagramFile)).isReadOnly());
    diagramFile.setWritable(true);

    // The loop keeps the last object whose ID is "home". The Edit context below is built on that
    // node's graphic.
    DiagramNode home = null;
    for (Object o : Collections.list(SDMDiagramContextUtil.getSDMEngine(dc).getModel().getObjects()))
      if ("home".equals(SDMDiagramContextUtil.getSDMEngine(dc).getModel().getID(o)))
        home = (DiagramNode)o;
    ModificationContext edit =
      new ModificationContext.EditContext(dc, SDMDiagramContextUtil.getSDMEngine(dc).getGraphic(home, false));
    assertTrue(plugin.checkWritable(Edit, edit));
    // Switching off edition on the node itself is enough to turn the Edit answer from true to
    // false.
    home.setEditionAllowed(false);
    assertFalse(plugin.checkWritable(Edit, edit));
  }
}

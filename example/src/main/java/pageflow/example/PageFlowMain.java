package pageflow.example;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JSplitPane;
import javax.swing.JToolBar;
import javax.swing.SwingUtilities;

import oracle.adfdt.controller.common.diagram.thumbnail.ThumbnailManagerViewPanel;
import oracle.diagram.core.context.DiagramContext;
import oracle.diagram.framework.menu.DefaultDiagramMainMenuPlugin;
import oracle.diagram.framework.palette.PalettePlugin;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.editor.EditorManager;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.net.URLFactory;
import oracle.ide.palette2.PaletteItem;

/**
 * Starts the stand-in host and shows the page flow editor over a flow file (default
 * example/pageflow.xml) with its palette, toolbar, main menu and overview.
 */
public class PageFlowMain
{
  public static void main(String[] args)
  {
    final File file = new File((args.length > 0) ? args[0] : "example/pageflow.xml");
    SwingUtilities.invokeLater(() -> show(openEditor(file)));
  }

  /**
   * Starts the host (actions and addins of the manifests) and opens a page flow editor over the
   * file, without showing it.
   */
  public static PageFlowEditor openEditor(File file)
  {
    Ide.startup();
    Node node;
    try
    {
      node = NodeFactory.findOrCreate(URLFactory.newFileURL(file.getAbsoluteFile()));
    }
    catch (ReflectiveOperationException e)
    {
      throw new IllegalStateException(e);
    }
    node.open();
    PageFlowEditor editor = new PageFlowEditor();
    EditorManager.getEditorManager().openEditor(editor, new Context(node));
    return editor;
  }

  private static void show(PageFlowEditor editor)
  {
    final DiagramContext dc = editor.getDiagram().getDiagramContext();
    JMenu menu = Ide.getMenubar().createSubMenu("Diagram", null, 0);
    ((DefaultDiagramMainMenuPlugin)dc.getPlugin(DefaultDiagramMainMenuPlugin.class))
      .addMenuItems(Ide.getMenubar(), menu);
    Ide.getMenubar().getGUI().add(menu);

    JToolBar palette = new JToolBar(JToolBar.VERTICAL);
    for (final PaletteItem item : PageFlowPalette.ITEMS)
    {
      JButton button = new JButton(item.getName());
      button.addActionListener(event -> dc.getPlugin(PalettePlugin.class).invokePaletteItem(item));
      palette.add(button);
    }
    ThumbnailManagerViewPanel overview =
      new ThumbnailManagerViewPanel(editor.getActiveManagerView().getManager());
    // The editor takes what the overview beside it leaves.
    JComponent gui = (JComponent)editor.getGUI();
    gui.setPreferredSize(new Dimension(600, 600));
    JSplitPane split = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, gui, overview);
    split.setResizeWeight(1);

    JFrame frame = Ide.getMainWindow();
    frame.setTitle("Page Flow - " + editor.getContext().getNode().getURL().getPath());
    frame.getContentPane().add(palette, BorderLayout.WEST);
    frame.getContentPane().add(split, BorderLayout.CENTER);
    frame.setSize(new Dimension(1200, 700));
    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    frame.setVisible(true);
    // The overview opens as wide as it asks, up to the 500 pixels to which its view scales a large
    // diagram down; the split pane would otherwise give it only its minimum.
    int overviewWidth = Math.min(overview.getPreferredSize().width, OVERVIEW_MAX_WIDTH);
    split.setDividerLocation(split.getWidth() - split.getInsets().right - split.getDividerSize() - overviewWidth);
  }

  private static final int OVERVIEW_MAX_WIDTH = 500;
}

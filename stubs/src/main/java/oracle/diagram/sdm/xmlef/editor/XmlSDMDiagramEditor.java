// Stand-in for the host's XML-backed SDM diagram editor: an IDE editor that opens its diagram and shows its manager view (under the diagram's toolbar), with the diagram plugins' controller and its help topic.
package oracle.diagram.sdm.xmlef.editor;

import ilog.views.IlvManagerView;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

import oracle.diagram.core.context.DiagramContext;
import oracle.diagram.core.context.DiagramView;
import oracle.diagram.core.plugin.Plugin;
import oracle.diagram.framework.controller.modular.ModularControllerPlugin;
import oracle.diagram.framework.toolbar.DefaultDiagramToolbarPlugin;
import oracle.ide.Context;
import oracle.ide.controller.ContextMenu;
import oracle.ide.controller.Controller;
import oracle.ide.editor.Editor;
import oracle.ide.help.HelpInfo;

public class XmlSDMDiagramEditor
  extends Editor
  implements DiagramView
{
  public XmlSDMDiagramEditor(XmlSDMDiagram diagram)
  {
    mDiagram = diagram;
  }

  public XmlSDMDiagram getDiagram()
  {
    return mDiagram;
  }

  // Opens the diagram in this editor's context and puts its view (and toolbar) in the GUI.
  public void open()
  {
    mDiagram.setContext(getContext());
    mDiagram.open();
    mGUI.removeAll();
    mGUI.add(new JScrollPane(getActiveManagerView()), BorderLayout.CENTER);
    getActiveManagerView().addMouseListener(mPopupListener);
    for (Plugin plugin : mDiagram.getDiagramContext().getPlugins())
    {
      if (plugin instanceof DefaultDiagramToolbarPlugin)
      {
        mGUI.add(((DefaultDiagramToolbarPlugin)plugin).createToolbar(this), BorderLayout.NORTH);
        break;
      }
    }
    mGUI.revalidate();
  }

  public void close()
  {
    mDiagram.close();
    mGUI.removeAll();
  }

  // The popup shown on a right click over the manager view; its listeners fill it for this
  // editor's context with the mouse event.
  public ContextMenu getContextMenu()
  {
    return mContextMenu;
  }

  public Component getGUI()
  {
    return mGUI;
  }

  // The diagram's manager view; null before open.
  public IlvManagerView getActiveManagerView()
  {
    DiagramContext diagramContext = mDiagram.getDiagramContext();
    return (diagramContext != null) ? diagramContext.getManagerView() : null;
  }

  // The topic set last; by default one named after the editor's class.
  public HelpInfo getHelpInfo()
  {
    return (mHelpInfo != null) ? mHelpInfo : new HelpInfo(getClass().getName());
  }

  // The controller of the first controller plugin registered on the diagram context.
  public Controller getController()
  {
    DiagramContext diagramContext = mDiagram.getDiagramContext();
    if (diagramContext != null)
    {
      for (Plugin plugin : diagramContext.getPlugins())
      {
        if (plugin instanceof ModularControllerPlugin)
        {
          return ((ModularControllerPlugin)plugin).getController();
        }
      }
    }
    return super.getController();
  }

  private final MouseAdapter mPopupListener = new MouseAdapter()
  {
    public void mousePressed(MouseEvent event)
    {
      mouseReleased(event);
    }

    public void mouseReleased(MouseEvent event)
    {
      if (event.isPopupTrigger())
      {
        Context context = new Context(getContext());
        context.setEvent(event);
        mContextMenu.show(context, event.getComponent(), event.getX(), event.getY());
      }
    }
  };

  private final XmlSDMDiagram mDiagram;
  private final ContextMenu mContextMenu = new ContextMenu();
  private final JPanel mGUI = new JPanel(new BorderLayout());
  private HelpInfo mHelpInfo;
}

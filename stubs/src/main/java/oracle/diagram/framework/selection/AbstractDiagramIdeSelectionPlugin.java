// Stand-in for the host's base IDE selection plugin: collects elements per selected graphic of the diagram's view.
package oracle.diagram.framework.selection;

import ilog.views.IlvGraphic;
import ilog.views.IlvGraphicEnumeration;
import ilog.views.IlvManagerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import oracle.diagram.core.context.DiagramContext;
import oracle.diagram.core.plugin.AbstractPlugin;
import oracle.ide.model.Element;

public abstract class AbstractDiagramIdeSelectionPlugin
  extends AbstractPlugin
  implements DiagramIdeSelectionPlugin
{
  public AbstractDiagramIdeSelectionPlugin(DiagramContext context)
  {
    mDiagramContext = context;
  }

  public DiagramContext getDiagramContext()
  {
    return mDiagramContext;
  }

  public Element[] getSelection()
  {
    List<Element> elements = new ArrayList<Element>();
    for (IlvGraphic graphic : getSelectedGraphics())
    {
      elements.addAll(Arrays.asList(getGraphicSelection(graphic)));
    }
    return elements.toArray(new Element[elements.size()]);
  }

  public Element[] getInspectorSelection()
  {
    List<Element> elements = new ArrayList<Element>();
    for (IlvGraphic graphic : getSelectedGraphics())
    {
      elements.addAll(Arrays.asList(getGraphicInspectorSelection(graphic)));
    }
    return elements.toArray(new Element[elements.size()]);
  }

  // Elements a selected graphic adds to the IDE selection.
  protected abstract Element[] getGraphicSelection(IlvGraphic graphic);

  // Elements a selected graphic adds to the inspector.
  protected abstract Element[] getGraphicInspectorSelection(IlvGraphic graphic);

  private List<IlvGraphic> getSelectedGraphics()
  {
    List<IlvGraphic> graphics = new ArrayList<IlvGraphic>();
    IlvManagerView view = mDiagramContext.getManagerView();
    if (view != null)
    {
      IlvGraphicEnumeration e = view.getManager().getSelectedObjects();
      while (e.hasMoreElements())
      {
        graphics.add(e.nextElement());
      }
    }
    return graphics;
  }

  private final DiagramContext mDiagramContext;
}

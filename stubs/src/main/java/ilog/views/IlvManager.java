// Stand-in for the host's graphic manager: holds graphics in layers, their selections and the
// views that show them.
package ilog.views;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class IlvManager
{
  public IlvManager()
  {
  }

  public void addObject(IlvGraphic graphic, boolean redraw)
  {
    addObject(graphic, 0, redraw);
  }

  public void addObject(IlvGraphic graphic, int layer, boolean redraw)
  {
    mLayers.put(graphic, layer);
    graphic.setGraphicBag(this);
    if (redraw)
    {
      reDraw();
    }
  }

  /**
   * Also drops the selection of the graphic.
   */
  public void removeObject(IlvGraphic graphic, boolean redraw)
  {
    if (mLayers.remove(graphic) != null)
    {
      mSelections.remove(graphic);
      graphic.setGraphicBag(null);
      if (redraw)
      {
        reDraw();
      }
    }
  }

  public boolean isManaged(IlvGraphic graphic)
  {
    return mLayers.containsKey(graphic);
  }

  /**
   * The layer of a managed graphic, -1 for any other.
   */
  public int getLayer(IlvGraphic graphic)
  {
    Integer layer = mLayers.get(graphic);
    return (layer != null) ? layer : -1;
  }

  /**
   * The graphics in drawing order: by layer, then in the order they were added.
   */
  public IlvGraphicEnumeration getObjects()
  {
    return enumerate(getObjectsInDrawingOrder());
  }

  private static IlvGraphicEnumeration enumerate(final List<IlvGraphic> graphics)
  {
    return new IlvGraphicEnumeration()
    {
      public boolean hasMoreElements()
      {
        return mIndex < graphics.size();
      }

      public IlvGraphic nextElement()
      {
        return graphics.get(mIndex++);
      }

      private int mIndex = 0;
    };
  }

  /**
   * The topmost visible graphic under the point, given in the coordinates of the view.
   */
  public IlvGraphic getObject(IlvPoint viewPoint, IlvManagerView view)
  {
    IlvTransformer transformer = (view != null) ? view.getTransformer() : new IlvTransformer();
    IlvPoint managerPoint = new IlvPoint(viewPoint);
    transformer.inverse(managerPoint);
    List<IlvGraphic> graphics = getObjectsInDrawingOrder();
    for (int i = graphics.size() - 1; i >= 0; i--)
    {
      IlvGraphic graphic = graphics.get(i);
      if (graphic.isVisible() && graphic.contains(managerPoint, viewPoint, transformer))
      {
        return graphic;
      }
    }
    return null;
  }

  /**
   * Moves the graphic so that its bounding box starts at (x, y).
   */
  public void moveObject(IlvGraphic graphic, float x, float y, boolean redraw)
  {
    graphic.move(x, y);
    if (redraw)
    {
      reDraw();
    }
  }

  /**
   * The union of the bounds of the visible graphics; an empty rectangle at the origin when there
   * are none.
   */
  public IlvRect boundingBox()
  {
    IlvRect result = null;
    for (IlvGraphic graphic : mLayers.keySet())
    {
      if (graphic.isVisible())
      {
        if (result == null)
        {
          result = graphic.boundingBox(null);
        }
        else
        {
          result.add(graphic.boundingBox(null));
        }
      }
    }
    return (result != null) ? result : new IlvRect();
  }

  public Enumeration getViews()
  {
    return Collections.enumeration(new ArrayList<IlvManagerView>(mViews));
  }

  void addView(IlvManagerView view)
  {
    mViews.add(view);
  }

  void removeView(IlvManagerView view)
  {
    mViews.remove(view);
  }

  public void setSelectionFactory(IlvSelectionFactory selectionFactory)
  {
    mSelectionFactory = selectionFactory;
  }

  /**
   * A selection is made once, when the graphic becomes selected: through the selection factory,
   * or a plain outline when there is none or it makes none.
   */
  public void setSelected(IlvGraphic graphic, boolean selected, boolean redraw)
  {
    if (selected && isManaged(graphic) && !mSelections.containsKey(graphic))
    {
      IlvSelection selection = (mSelectionFactory != null) ? mSelectionFactory.makeSelection(graphic) : null;
      mSelections.put(graphic, (selection != null) ? selection : new IlvSelection(graphic));
    }
    else if (!selected)
    {
      mSelections.remove(graphic);
    }
    if (redraw)
    {
      reDraw();
    }
  }

  public IlvSelection getSelection(IlvGraphic graphic)
  {
    return mSelections.get(graphic);
  }

  /**
   * The selected graphics, in the order they were selected.
   */
  public IlvGraphicEnumeration getSelectedObjects()
  {
    return enumerate(new ArrayList<IlvGraphic>(mSelections.keySet()));
  }

  /**
   * The selections in the order the graphics were selected.
   */
  public IlvSelection[] getSelections()
  {
    return mSelections.values().toArray(new IlvSelection[0]);
  }

  /**
   * Repaints every view of this manager.
   */
  public void reDraw()
  {
    for (IlvManagerView view : mViews)
    {
      view.repaint();
    }
  }

  private List<IlvGraphic> getObjectsInDrawingOrder()
  {
    List<IlvGraphic> graphics = new ArrayList<IlvGraphic>(mLayers.keySet());
    // The sort is stable, so graphics of one layer keep the order they were added in.
    Collections.sort(graphics, new Comparator<IlvGraphic>()
    {
      public int compare(IlvGraphic first, IlvGraphic second)
      {
        return Integer.compare(mLayers.get(first), mLayers.get(second));
      }
    });
    return graphics;
  }

  private final Map<IlvGraphic, Integer> mLayers = new LinkedHashMap<IlvGraphic, Integer>();
  private final Map<IlvGraphic, IlvSelection> mSelections = new LinkedHashMap<IlvGraphic, IlvSelection>();
  private final List<IlvManagerView> mViews = new ArrayList<IlvManagerView>();
  private IlvSelectionFactory mSelectionFactory;
}

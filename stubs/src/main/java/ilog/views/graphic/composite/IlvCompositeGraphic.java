// Stand-in for the host's composite graphic: an ordered list of child graphics drawn as one.
package ilog.views.graphic.composite;

import ilog.views.IlvGraphic;
import ilog.views.IlvManager;
import ilog.views.IlvPoint;
import ilog.views.IlvRect;
import ilog.views.IlvTransformer;

import java.awt.Graphics;
import java.util.ArrayList;
import java.util.List;

public class IlvCompositeGraphic
  extends IlvGraphic
{
  public IlvCompositeGraphic()
  {
  }

  public IlvCompositeGraphic(IlvCompositeGraphic source)
  {
    super(source);
    for (IlvGraphic child : source.mChildren)
    {
      mChildren.add(child.copy());
    }
  }

  public IlvGraphic copy()
  {
    return new IlvCompositeGraphic(this);
  }

  /**
   * The child at the index, or null when there is none there.
   */
  public IlvGraphic getChildren(int index)
  {
    return (index >= 0 && index < mChildren.size()) ? mChildren.get(index) : null;
  }

  /**
   * Replaces the child at the index; an index at the end appends.
   */
  public void setChildren(int index, IlvGraphic child)
  {
    child.setGraphicBag(getGraphicBag());
    if (index == mChildren.size())
    {
      mChildren.add(child);
    }
    else
    {
      mChildren.set(index, child);
    }
  }

  public void removeChildren(int index)
  {
    mChildren.remove(index).setGraphicBag(null);
  }

  /**
   * The children belong to the manager of their composite, so that they redraw through it.
   */
  public void setGraphicBag(IlvManager manager)
  {
    super.setGraphicBag(manager);
    for (IlvGraphic child : mChildren)
    {
      child.setGraphicBag(manager);
    }
  }

  public int getChildrenCount()
  {
    return mChildren.size();
  }

  public void draw(Graphics graphics, IlvTransformer transformer)
  {
    for (IlvGraphic child : mChildren)
    {
      if (child.isVisible())
      {
        child.draw(graphics, transformer);
      }
    }
  }

  public IlvRect boundingBox(IlvTransformer transformer)
  {
    IlvRect result = null;
    for (IlvGraphic child : mChildren)
    {
      if (result == null)
      {
        result = child.boundingBox(transformer);
      }
      else
      {
        result.add(child.boundingBox(transformer));
      }
    }
    return (result != null) ? result : new IlvRect();
  }

  public boolean contains(IlvPoint point, IlvPoint transformedPoint, IlvTransformer transformer)
  {
    for (IlvGraphic child : mChildren)
    {
      if (child.isVisible() && child.contains(point, transformedPoint, transformer))
      {
        return true;
      }
    }
    return false;
  }

  public void applyTransform(IlvTransformer transformer)
  {
    for (IlvGraphic child : mChildren)
    {
      child.applyTransform(transformer);
    }
  }

  private final List<IlvGraphic> mChildren = new ArrayList<IlvGraphic>();
}

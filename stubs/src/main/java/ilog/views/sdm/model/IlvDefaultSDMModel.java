// Stand-in for the host's default diagram model: keeps default nodes and links in order, with their
// parents, IDs and properties, and tells its listeners of every add, remove and property change.
package ilog.views.sdm.model;

import ilog.views.sdm.IlvSDMModel;
import ilog.views.sdm.event.SDMModelEvent;
import ilog.views.sdm.event.SDMModelListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class IlvDefaultSDMModel
  implements IlvSDMModel
{
  public IlvDefaultSDMModel()
  {
  }

  public Object createNode(String tag)
  {
    return new IlvDefaultSDMNode(tag);
  }

  public Object createLink(String tag)
  {
    return new IlvDefaultSDMLink(tag);
  }

  public void addObject(Object object, Object parent, Object before)
  {
    addObjectImpl(object, parent, before);
    fireEvent(ADDED, new SDMModelEvent(this, object, null, null, null));
  }

  /**
   * Stores the object without telling the listeners. An object without an ID gets its tag followed
   * by a number that no other object's ID uses.
   */
  protected void addObjectImpl(Object object, Object parent, Object before)
  {
    if (mObjects.contains(object))
    {
      return;
    }
    int index = (before != null) ? mObjects.indexOf(before) : -1;
    mObjects.add((index >= 0) ? index : mObjects.size(), object);
    if (parent != null)
    {
      mParents.put(object, parent);
    }
    IlvSDMNode node = (IlvSDMNode)object;
    if (node.getID() == null)
    {
      String id;
      do
      {
        id = node.getTag() + (++mLastIdNumber);
      }
      while (mIds.contains(id));
      node.setID(id);
    }
    mIds.add(node.getID());
  }

  /**
   * Removes the object and, first, its children. Links to it stay in the model.
   */
  public void removeObject(Object object)
  {
    if (!mObjects.contains(object))
    {
      return;
    }
    for (Object child : children(object))
    {
      removeObject(child);
    }
    mObjects.remove(object);
    mParents.remove(object);
    mIds.remove(((IlvSDMNode)object).getID());
    fireEvent(REMOVED, new SDMModelEvent(this, object, null, null, null));
  }

  public Enumeration getObjects()
  {
    return Collections.enumeration(children(null));
  }

  public Enumeration getChildren(Object parent)
  {
    return Collections.enumeration(children(parent));
  }

  public Object getParent(Object object)
  {
    return mParents.get(object);
  }

  public boolean contains(Object object)
  {
    return mObjects.contains(object);
  }

  public boolean isLink(Object object)
  {
    return object instanceof IlvSDMLink;
  }

  public Object getFrom(Object link)
  {
    return ((IlvSDMLink)link).getFrom();
  }

  public Object getTo(Object link)
  {
    return ((IlvSDMLink)link).getTo();
  }

  /**
   * Heard by the listeners as a change of the "from" property.
   */
  public void setFrom(Object link, Object from)
  {
    Object oldFrom = getFrom(link);
    ((IlvSDMLink)link).setFrom((IlvSDMNode)from);
    firePropertyChange(link, FROM_PROPERTY, oldFrom, from);
  }

  public void setTo(Object link, Object to)
  {
    Object oldTo = getTo(link);
    ((IlvSDMLink)link).setTo((IlvSDMNode)to);
    firePropertyChange(link, TO_PROPERTY, oldTo, to);
  }

  public String getID(Object object)
  {
    return ((IlvSDMNode)object).getID();
  }

  public void setID(Object object, String id)
  {
    IlvSDMNode node = (IlvSDMNode)object;
    if (mObjects.contains(object))
    {
      mIds.remove(node.getID());
      mIds.add(id);
    }
    node.setID(id);
  }

  public Object getObjectProperty(Object object, String name)
  {
    return ((IlvSDMNode)object).getProperty(name);
  }

  public void setObjectProperty(Object object, String name, Object value)
  {
    IlvSDMNode node = (IlvSDMNode)object;
    Object oldValue = node.getProperty(name);
    node.setProperty(name, value);
    firePropertyChange(object, name, oldValue, value);
  }

  public void addSDMModelListener(SDMModelListener listener)
  {
    mListeners.add(listener);
  }

  public void removeSDMModelListener(SDMModelListener listener)
  {
    mListeners.remove(listener);
  }

  private void firePropertyChange(Object object, String name, Object oldValue, Object newValue)
  {
    // Only objects in the model are heard of; a detached node changes silently.
    if (mObjects.contains(object))
    {
      fireEvent(CHANGED, new SDMModelEvent(this, object, name, oldValue, newValue));
    }
  }

  private void fireEvent(int kind, SDMModelEvent event)
  {
    for (SDMModelListener listener : new ArrayList<SDMModelListener>(mListeners))
    {
      if (kind == ADDED)
      {
        listener.objectAdded(event);
      }
      else if (kind == REMOVED)
      {
        listener.objectRemoved(event);
      }
      else
      {
        listener.propertyChanged(event);
      }
    }
  }

  private List<Object> children(Object parent)
  {
    List<Object> children = new ArrayList<Object>();
    for (Object object : mObjects)
    {
      if (mParents.get(object) == parent)
      {
        children.add(object);
      }
    }
    return children;
  }

  private static final String FROM_PROPERTY = "from";
  private static final String TO_PROPERTY = "to";
  private static final int ADDED = 0;
  private static final int REMOVED = 1;
  private static final int CHANGED = 2;

  private final List<Object> mObjects = new ArrayList<Object>();
  private final Map<Object, Object> mParents = new HashMap<Object, Object>();
  private final Set<String> mIds = new HashSet<String>();
  private int mLastIdNumber = 0;
  private final List<SDMModelListener> mListeners = new ArrayList<SDMModelListener>();
}

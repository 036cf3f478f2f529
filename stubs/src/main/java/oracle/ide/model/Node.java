// Stand-in for the host's node: a document by URL with dirty/open state, transient properties, observers and typed listeners.
package oracle.ide.model;

import java.net.URL;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.CopyOnWriteArrayList;

import oracle.ide.net.URLFileSystem;

public class Node implements Element, Subject
{
  public Node()
  {
  }

  public Node(URL url)
  {
    mURL = url;
  }

  public URL getURL()
  {
    return mURL;
  }

  public void setURL(URL url)
  {
    mURL = url;
  }

  public String getShortLabel()
  {
    return (mURL != null) ? URLFileSystem.getFileName(mURL) : "";
  }

  public Attributes getAttributes()
  {
    return mAttributes;
  }

  /**
   * Read-only follows the file: a node whose file exists and cannot be written is read-only.
   */
  public boolean isReadOnly()
  {
    return URLFileSystem.isReadOnly(mURL);
  }

  public boolean isDirty()
  {
    return mDirty;
  }

  public void markDirty(boolean dirty)
  {
    // Listeners hear only real changes.
    if (mDirty == dirty)
    {
      return;
    }
    mDirty = dirty;
    NodeEvent event = new NodeEvent(this);
    for (NodeListener listener : listenersFor(this))
    {
      listener.nodeDirtyStateChanged(event, dirty);
    }
  }

  public boolean isOpen()
  {
    return mOpen;
  }

  public void open()
  {
    if (mOpen)
    {
      return;
    }
    mOpen = true;
    NodeEvent event = new NodeEvent(this);
    for (NodeListener listener : listenersFor(this))
    {
      listener.nodeOpened(event);
    }
  }

  public void close()
  {
    if (!mOpen)
    {
      return;
    }
    // Listeners are told before the node closes, so they can still read it.
    NodeEvent event = new NodeEvent(this);
    for (NodeListener listener : listenersFor(this))
    {
      listener.nodeWillClose(event);
    }
    mOpen = false;
  }

  /**
   * Closes the node, deletes its file, forgets it in NodeFactory and tells the listeners; returns
   * whether the file was deleted.
   */
  public boolean delete()
  {
    close();
    boolean deleted = URLFileSystem.delete(mURL);
    NodeFactory.forget(this);
    NodeEvent event = new NodeEvent(this);
    for (NodeListener listener : listenersFor(this))
    {
      listener.nodeDeleted(event);
    }
    return deleted;
  }

  public Map<Object, Object> getTransientProperties()
  {
    return mTransientProperties;
  }

  public void attach(Observer observer)
  {
    mObservers.addIfAbsent(observer);
  }

  public void detach(Observer observer)
  {
    mObservers.remove(observer);
  }

  public void notifyObservers(Object observed, UpdateMessage change)
  {
    for (Observer observer : mObservers)
    {
      observer.update(observed, change);
    }
  }

  /**
   * The listener hears the events of every node that is an instance of nodeClass.
   */
  public static void addNodeListenerForType(Class nodeClass, NodeListener listener)
  {
    sListenersByType.computeIfAbsent(nodeClass, c -> new CopyOnWriteArrayList<NodeListener>()).add(listener);
  }

  public static void removeNodeListenerForType(Class nodeClass, NodeListener listener)
  {
    List<NodeListener> listeners = sListenersByType.get(nodeClass);
    if (listeners != null)
    {
      listeners.remove(listener);
    }
  }

  @Override
  public String toString()
  {
    return String.valueOf(mURL);
  }

  private static List<NodeListener> listenersFor(Node node)
  {
    List<NodeListener> result = new CopyOnWriteArrayList<NodeListener>();
    for (Map.Entry<Class, List<NodeListener>> entry : sListenersByType.entrySet())
    {
      if (entry.getKey().isInstance(node))
      {
        result.addAll(entry.getValue());
      }
    }
    return result;
  }

  private volatile URL mURL;
  private volatile boolean mDirty;
  private volatile boolean mOpen;
  private final Attributes mAttributes = new Attributes();
  // Synchronized, so settings kept here by different callers do not race.
  private final Map<Object, Object> mTransientProperties =
    Collections.synchronizedMap(new HashMap<Object, Object>());
  private final CopyOnWriteArrayList<Observer> mObservers = new CopyOnWriteArrayList<Observer>();

  private static final ConcurrentMap<Class, List<NodeListener>> sListenersByType =
    new ConcurrentHashMap<Class, List<NodeListener>>();
}

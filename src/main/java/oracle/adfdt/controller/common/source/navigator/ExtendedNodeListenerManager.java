package oracle.adfdt.controller.common.source.navigator;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.CopyOnWriteArrayList;

import oracle.ide.model.Node;
import oracle.ide.model.Project;

public final class ExtendedNodeListenerManager
{
  public static void addNodeListenerForType(Class nodeClass, 
                                            ExtendedNodeListener nodeListener)
  {
    // call through to static implementation
    Node.addNodeListenerForType( nodeClass, nodeListener);
    // track the node listener in this class as well
    final List<ExtendedNodeListener> newNodeListeners =
            new CopyOnWriteArrayList<ExtendedNodeListener>();
    // putIfAbsent returns the list already stored, or null when our new list was installed. This
    // way concurrent first registrations for one class share a single list.
    List<ExtendedNodeListener> nodeListeners =
            mNodeListenersByClass.putIfAbsent( nodeClass, newNodeListeners );
    if ( nodeListeners == null )
        nodeListeners = newNodeListeners;
    // Registering the same listener twice stores it twice, and it is then notified twice per
    // event.
    nodeListeners.add( nodeListener );
    
  }    

  public static void removeNodeListenerForType(Class nodeClass, 
                                               ExtendedNodeListener nodeListener)
  {
    // call through to static implementation
    Node.removeNodeListenerForType( nodeClass, nodeListener );
    // forget about the node listener in this class as well
    List<ExtendedNodeListener> nodeListeners = mNodeListenersByClass.get( nodeClass );
    // A list emptied by removal stays in the map.
    if ( nodeListeners != null )
        nodeListeners.remove( nodeListener );
  }

  public static void fireNodeCreated(Project project, 
                                     Node node)
  {
    // identify node listeners to trigger
    List<ExtendedNodeListener> nodeListeners = mNodeListenersByClass.get( node.getClass() );
    if ( nodeListeners != null )
    {
      // construct ExtendedNodeEvent
      ExtendedNodeEvent nodeEvent =
          new ExtendedNodeEvent( ExtendedNodeListenerManager.class,
                                 project, node );
      // trigger all identified listeners
      for ( ExtendedNodeListener nodeListener : nodeListeners )
      {
        // CopyOnWriteArrayList iterates a snapshot, so listeners added or removed during dispatch
        // don't change this loop.
        nodeListener.nodeCreated( nodeEvent );
      }
    }
  }

  // maps node class to the node listeners registered for that class
  private static ConcurrentMap<Class, List<ExtendedNodeListener>> mNodeListenersByClass =
          new ConcurrentHashMap<Class, List<ExtendedNodeListener>>();
}

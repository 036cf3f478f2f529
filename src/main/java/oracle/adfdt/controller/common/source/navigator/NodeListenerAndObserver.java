package oracle.adfdt.controller.common.source.navigator;

import java.net.URL;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import oracle.ide.model.Node;
import oracle.ide.model.NodeEvent;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.NodeListener;
import oracle.ide.model.Observer;
import oracle.ide.model.Subject;

/**
 * This helper class is a combination of a NodeListener that registers
 * an instance of itself directly to the Nodes it's interested in.
 * A subclass decides which Nodes it is interested in.
 * It makes it easy for other listeners to attach/detach themselves
 * to this listener - which you cannot achieve easily if you
 * use NodeListener static methods.<p>
 *
 */
public abstract class NodeListenerAndObserver
  extends NodeListener
  implements Observer
{
  public NodeListenerAndObserver()
  {
  }  

  /**
   * Subclasses should implement to tell this listener which nodes they
   * want to track information on.
   */  
  public abstract boolean isNodeApplicable(Node node);

  /**
   * Initialize this listener against nodes that may currently be open.
   */  
  public void initializePreviouslyOpenNodes()
  {
    // attach listener to all previously opened interesting nodes
    Iterator iterator;
    
    // This picks up nodes that were opened before this observer could receive nodeOpened.
    iterator = NodeFactory.getOpenNodes();
    
    while (iterator.hasNext())
    {
      final Node node = (Node)iterator.next();
      
      if (isNodeApplicable(node))
      {
        startListening(node);
      }
    }
  }
  
  /**
   * Clean up this listener for any nodes that are still open.
   */
  public void cleanupRemainingOpenNodes()
  {
    // The map is cleared only after every tracked subject has detached this observer.
    for (Subject subject : mSubjects.values())
    {
      subject.detach( this );
    }
    mSubjects.clear();
  }  
  
  /**
   * Register this observer for the subject that is opened.
   */
  public void nodeOpened(NodeEvent nodeEvent)
  {
    final Node node = nodeEvent.getNode();

    if (isNodeApplicable(node))
    {
      startListening(node);
    } 
  }

  /**
   * Remove the listeners for this node. 
   */
  public void nodeWillClose(NodeEvent nodeEvent)
  {
    final Node node = nodeEvent.getNode();

    if (isNodeApplicable(node))
    {
      stopListening(node);
    }    
  }

  /**
   * Register this observer for the subject that is opened. 
   */
  private void startListening(Node node)
  {
    // This observer attaches directly to the node as a Subject, so callers can attach to this
    // object instead of using the static NodeListener methods.
    node.attach( this );

    // The key is the URL. Attaching a second node with the same URL replaces the stored subject.
    mSubjects.put( node.getURL(), node );
  }

  /**
   * De-register this observer from the node that is closing.
   */  
  private void stopListening(Node node)
  {
    // The node is detached even when it has no map entry. The stored subject, which may be another
    // object under the same URL, is detached as well.
    node.detach( this );
    
    final Subject subject = mSubjects.remove(node.getURL());

    if (subject != null)
    {
      subject.detach( this );
    }
  }  
  private ConcurrentMap<URL, Subject> mSubjects =
      new ConcurrentHashMap<URL, Subject>();    
}

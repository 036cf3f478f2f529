package oracle.adfdt.controller.common.source.navigator;

import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.model.XmlModel;
import oracle.bali.xml.model.XmlModelEvent;
import oracle.bali.xml.model.event.XmlModelAdapter;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.model.Node;
import oracle.ide.model.NodeEvent;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.NodeListener;
import oracle.ide.model.Project;

/**
 * This utility class manages the registration of two different types of
 * listeners. First, any subclass can implement two abstract methods
 * in order to identify what nodes it is interested in and to process
 * the events that occur.<p>
 *
 * Second, this manager registers an XmlModelListener against the model of
 * these nodes. This allows the implementer to detect any model changes
 * on those nodes, so that they can process the updated information.<p>  
 *
 * This class manages the registration against every interesting node when
 * it becomes dirty and unregisters the XmlModelListener when it is no
 * longer dirty. This handles the case where a node is dirty for a long
 * time and changes happen in the XML model without resulting in the node
 * being modified again.<p>
 */
public abstract class NodeAndModelListener2
  extends NodeListener
{
  /**
   * With no project, getProject falls back to the active project, which is looked up anew on every
   * call.
   */
  public NodeAndModelListener2()
  {
  }  
  
  public NodeAndModelListener2(Project project)
  {
    mProject = project;
  }

  public Project getProject()
  {
    // NOTE: if mProject is null, we use the active project
    return mProject != null ? mProject : Ide.getActiveProject();
  }  

  /**
   * Subclasses should implement to tell this listener which nodes they
   * want to track information on.
   */  
  public abstract boolean isNodeApplicable(Node node);

  
  /**
   * Subclasses should implement to process any model changed event.
   */  
  public abstract void modelChanged(Node node, XmlModelEvent xmlModelEvent);

  /**
   * Initialize this listener against nodes that are currently open
   * and dirty.
   */  
  public void initializePreviouslyDirtyNodes()
  {
    // attach listener to all previously opened interesting nodes
    Iterator iterator;
    
    iterator = NodeFactory.getOpenNodes();
    
    while (iterator.hasNext())
    {
      final Node node = (Node)iterator.next();
      
      // Only dirty nodes are attached, matching what nodeDirtyStateChanged would have registered
      // had the listener been active.
      if (node.isDirty() && isNodeApplicable(node))
      {
        startListening(node);
      }
    }
  }
  
  /**
   * Clean up this listener for any nodes that are still dirty.
   */
  public void cleanupRemainingDirtyNodes()
  {
    // Locking the map keeps this from interleaving with startListening or stopListening. The
    // values are copied before clearing, so listeners are removed from a fixed set while the map
    // is already empty.
    synchronized (mXmlModels)
    {
      final Collection<XmlModel> xmlModels =
                        new ArrayList<XmlModel>( mXmlModels.values() );
      mXmlModels.clear();
      // deregister for each model all the listeners for all
      // the nodes that are still dirty
      for ( XmlModel xmlModel : xmlModels)
        xmlModel.removeModelListener(mXmlModelListener);
    }
  }  
  
  /**
   * Add a model listener for each dirty node.
   */
  public void nodeDirtyStateChanged(NodeEvent nodeEvent, boolean dirty)
  {    
    final Node node = nodeEvent.getNode();
    
    if (dirty)
    {
      // Applicability is checked only on becoming dirty. Going clean always calls stopListening,
      // which does nothing for URLs that were never registered.
      if (isNodeApplicable(node))
      {
        startListening(node);
      } 
    }
    else
    {
      stopListening(node);
    }
  }

  /**
   * Notify this listener deletion of a node.
   */  
  public void nodeDeleted(NodeEvent nodeEvent)
  {
    final Node node = nodeEvent.getNode();
    
    if (isNodeApplicable(node))
    {
      // A null event tells the subclass the node was deleted, so implementations must accept null.
      // It is sent before the model listener is removed.
      modelChanged(node, null);

      // remove the listeners as well
      stopListening(node);
    }    
  }

  /**
   * Register a model listener for the node that becomes dirty. 
   */  
  private void startListening(Node node)
  {
    final Context context = Context.newIdeContext(node);
    context.setProject(getProject());
    
    final JDevXmlContext xmlContext = JDevXmlContext.getXmlContext(context);
    final XmlModel xmlModel = xmlContext.getModel();

    // The lock covers only the map update and listener registration. The initial modelChanged call
    // below runs outside it on every call, even when the node was already registered.
    synchronized (mXmlModels)
    {
      // If another model is already stored under this URL, this model gets no listener.
      if ( mXmlModels.putIfAbsent( node.getURL(), xmlModel ) == null )
      {
          //register the xml model listener (mXmlModelListener)
          //only if a model and associated listener were not already
          //registered for the given dirty node, so that repeated dirty
          //notifications don't register the listener more than once and
          //produce duplicate events.
          xmlModel.addModelListener(mXmlModelListener);
      }
    }
    // once we start listening, we force an initialization being built on the
    // event path through this class for the very first time.    
    modelChanged(node, null);
  }

  /**
   * De-register any listeners from the node that is no longer dirty.
   */  
  private void stopListening(Node node)
  {
    synchronized (mXmlModels)
    {      
      // Removing under the same lock as startListening keeps each map entry paired with exactly
      // one registered listener.
      final XmlModel xmlModel = mXmlModels.remove(node.getURL());

      if (xmlModel != null)
      {
        xmlModel.removeModelListener(mXmlModelListener);
      }
    }
  }  
  
  private final class MyXmlModelListener
    extends XmlModelAdapter
  {          
    @Override
    public void modelChanged(XmlModelEvent xmlModelEvent)
    {      
      // propogate to implementer of this class
      super.modelChanged(xmlModelEvent);
      
      // The node is recovered from the event's model context. The cast assumes every model
      // reaching this listener has a JDevXmlContext, as the models from startListening do.
      Node node = ((JDevXmlContext)xmlModelEvent.getModel().getContext()).
                     getIdeDocument();
      
      NodeAndModelListener2.this.modelChanged(node, xmlModelEvent);
    }
  }    
  
  /**
   * When this stays null, getProject resolves the active project at call time, and startListening
   * takes the project from getProject.
   */
  private Project mProject = null;

  // 1 instance that listens to XML model changes
  private MyXmlModelListener mXmlModelListener = new MyXmlModelListener();
  
  // a mapping of node URL to xml model interested in 
  private ConcurrentMap<URL, XmlModel> mXmlModels =
      new ConcurrentHashMap<URL, XmlModel>();    
}

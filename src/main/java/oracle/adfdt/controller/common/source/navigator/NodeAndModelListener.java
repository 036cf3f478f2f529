package oracle.adfdt.controller.common.source.navigator;

import java.net.URL;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.model.XmlModel;
import oracle.bali.xml.model.XmlModelEvent;
import oracle.bali.xml.model.event.XmlModelAdapter;
import oracle.ide.Context;
import oracle.ide.model.Node;
import oracle.ide.model.NodeEvent;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.NodeListener;
import oracle.ide.model.Project;

/**
 * This utility class manages the registration of two different types of
 * listeners. First, any subclass needs to implement two abstract methods
 * in order to identify what nodes they are interested in and to process
 * the events that occur. As a node listener it is notified when an
 * interesting node is opened or about to close. When such a node is opened,
 * a listener on the XmlModel for that node is registered to detect any
 * changes to the underlying XML model for that node, and it is removed
 * again when the node closes.<p>
 *
 * This class can register against every interesting node that is already
 * open and clean up the remaining registrations.<p>
 *
 */
public abstract class NodeAndModelListener
  extends NodeListener
{
  /**
   * Every IDE context built in startListening is bound to this project.
   */
  public NodeAndModelListener(Project project)
  {
    mProject = project;
  }

  public Project getProject()
  {
    return mProject;
  }  

  /**
   * Subclasses should implement to tell this listener which nodes they
   * want to track information on.
   */  
  public abstract boolean isNodeApplicable(Node node);

  
  /**
   * Subclasses should implement to process any model changed event.
   */  
  public abstract void modelChanged(XmlModelEvent xmlModelEvent);

  /**
   * Initialize this listener against nodes that may currently be open.
   */  
  public void initializePreviouslyOpenNodes()
  {
    // attach listener to all previously opened interesting nodes    
    Iterator iterator;
    
    // This picks up nodes that were opened before this listener could receive nodeOpened.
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
    // One shared model listener was added to every tracked model, so it is removed from each one
    // here.
    for (XmlModel xmlModel : mXmlModels.values())
    {
      xmlModel.removeModelListener(mXmlModelListener);
    }

    // The map is cleared after the loop. Iterating a ConcurrentHashMap while changing it does not
    // throw.
    mXmlModels.clear();
  }  
  
  /**
   * Add an xml model listener for this node.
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

    // Applicability is checked again at close. If the answer changed since the node opened, its
    // model stays registered until cleanupRemainingOpenNodes.
    if (isNodeApplicable(node))
    {
      stopListening(node);
    }    
  }

  /**
   * Register a model listener for the node that is opened. 
   */  
  private void startListening(Node node)
  {
    final Context context = Context.newIdeContext(node);
    context.setProject(mProject);
    
    final JDevXmlContext xmlContext = JDevXmlContext.getXmlContext(context);
    final XmlModel xmlModel = xmlContext.getModel();    

    // A node registered before, under this or an older model, is first let go of, so that each
    // model holds the listener once.
    stopListening(node);
    xmlModel.addModelListener(mXmlModelListener);

    // The key is the node URL. A later model for the same URL replaces the earlier entry in the
    // map, which stopListening has detached above.
    mXmlModels.put(node.getURL(), xmlModel);    
  }

  /**
   * De-register any listeners from the node that is closing.
   */  
  private void stopListening(Node node)
  {
    // remove returns null for nodes that were never started, and then there is nothing to detach.
    final XmlModel xmlModel = mXmlModels.remove(node.getURL());

    if (xmlModel != null)
    {
      xmlModel.removeModelListener(mXmlModelListener);
    }
  }  
  
  /**
   * A single instance serves every tracked model. Events reach the subclass without the node they
   * came from.
   */
  private final class MyXmlModelListener
    extends XmlModelAdapter
  {          
    @Override
    public void modelChanged(XmlModelEvent xmlModelEvent)
    {      
      // propogate to implementer of this class
      super.modelChanged(xmlModelEvent);
      
      NodeAndModelListener.this.modelChanged(xmlModelEvent);
    }
  }    
  
  private Project mProject;

  // 1 instance that listens to XML model changes
  private MyXmlModelListener mXmlModelListener = new MyXmlModelListener();
  
  // a mapping of node URL to xml model interested in 
  private ConcurrentMap<URL, XmlModel> mXmlModels =
    new ConcurrentHashMap<URL, XmlModel>();        
}

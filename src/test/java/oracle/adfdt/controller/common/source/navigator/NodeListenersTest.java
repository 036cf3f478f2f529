/*
 * Checks the XMLSourceNode listener helpers, which attach to a node's XML model while the node is
 * open or dirty, or observe the node while it is open. Each test writes a fresh file and takes its
 * node and model. It registers at most one listener for the XMLSourceNode type through listen,
 * then compares what that listener appended to mHeard, in order; tearDown unregisters it and
 * closes the node. It also checks that ExtendedNodeListenerManager fires created events only to
 * listeners of the matching class.
 */
package oracle.adfdt.controller.common.source.navigator;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import oracle.bali.xml.addin.XMLSourceNode;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.model.XmlModel;
import oracle.bali.xml.model.XmlModelEvent;
import oracle.ide.Context;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.NodeListener;
import oracle.ide.model.Project;
import oracle.ide.model.UpdateMessage;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class NodeListenersTest
{
  /**
   * The temp folder is shared by all tests, so each setUp writes a newly numbered file and gets
   * its own node.
   */
  private static int sCount;

  @TempDir
  static Path sDir;

  private final List<Object> mHeard = new ArrayList<Object>();
  private XMLSourceNode mNode;
  private XmlModel mModel;
  private NodeListener mListener;

  @BeforeEach
  void setUp() throws Exception
  {
    Path file = Files.writeString(sDir.resolve("n" + sCount++ + ".xml"), "<r/>");
    mNode = (XMLSourceNode)NodeFactory.findOrCreate(file.toUri().toURL());
    mModel = JDevXmlContext.getXmlContext(new Context(mNode)).getModel();
  }

  @AfterEach
  void tearDown()
  {
    Node.removeNodeListenerForType(XMLSourceNode.class, mListener);
    mNode.close();
  }

  private void listen(NodeListener listener)
  {
    mListener = listener;
    Node.addNodeListenerForType(XMLSourceNode.class, listener);
  }

  private NodeAndModelListener openListener(final String tag)
  {
    // Reacts only to this test's node, and records the tag, or the event's model when the tag is
    // null.
    return new NodeAndModelListener(null)
    {
      public boolean isNodeApplicable(Node node)
      {
        return node == mNode;
      }

      public void modelChanged(XmlModelEvent event)
      {
        mHeard.add(tag != null ? tag : event.getModel());
      }
    };
  }

  private NodeAndModelListener2 dirtyListener(final String tag)
  {
    // With a null tag it records the event's model, or the node when a call comes with no event;
    // with a tag it records only calls that carry an event.
    return new NodeAndModelListener2()
    {
      public boolean isNodeApplicable(Node node)
      {
        return node == mNode;
      }

      public void modelChanged(Node node, XmlModelEvent event)
      {
        if (tag == null)
          mHeard.add(event != null ? event.getModel() : node);
        else if (event != null)
          mHeard.add(tag);
      }
    };
  }

  private NodeListenerAndObserver observer(final String tag)
  {
    return new NodeListenerAndObserver()
    {
      public boolean isNodeApplicable(Node node)
      {
        return node == mNode;
      }

      public void update(Object observed, UpdateMessage change)
      {
        mHeard.add(tag);
      }
    };
  }

  @Test
  void createdReachesThatClassOnly()
  {
    ExtendedNodeListener listener = new ExtendedNodeListener()
    {
      public void nodeCreated(ExtendedNodeEvent event)
      {
        mHeard.add(event.getNode());
        mHeard.add(event.getProject());
      }
    };
    Project project = new Project();
    ExtendedNodeListenerManager.addNodeListenerForType(XMLSourceNode.class, listener);
    ExtendedNodeListenerManager.fireNodeCreated(project, mNode);
    // A plain Node is not an XMLSourceNode, so this fire reaches no listener; after removal the
    // third fire is not heard either.
    ExtendedNodeListenerManager.fireNodeCreated(project, new Node());
    ExtendedNodeListenerManager.removeNodeListenerForType(XMLSourceNode.class, listener);
    ExtendedNodeListenerManager.fireNodeCreated(project, mNode);
    assertEquals(List.of(mNode, project), mHeard);
  }

  @Test
  void modelHeardWhileOpen() throws Exception
  {
    listen(openListener(null));
    mModel.commit("closed");
    mNode.open();
    mModel.commit("open");
    mNode.close();
    mModel.commit("closed again");
    // Only the commit made between open and close is heard.
    assertEquals(List.of(mModel), mHeard);
  }

  @Test
  void modelHeardWhileDirtyAndDeletion() throws Exception
  {
    listen(dirtyListener(null));
    mModel.commit("dirties");
    mModel.commit("still dirty");
    mNode.markDirty(false);
    // Without the node listener the clean node cannot start listening again.
    Node.removeNodeListenerForType(XMLSourceNode.class, mListener);
    mModel.commit("clean before");
    Node.addNodeListenerForType(XMLSourceNode.class, mListener);
    mNode.delete();
    // Heard in order: the node, from a call with no event when the first commit dirties it; the
    // model, once for each of the two commits; and the node again on deletion. The commit made
    // while unregistered adds nothing.
    assertEquals(Arrays.asList(mNode, mModel, mModel, mNode), mHeard);
  }

  @Test
  void observerAttachedWhileOpen()
  {
    listen(observer("open"));
    mNode.notifyObservers(mNode, null);
    mNode.open();
    mNode.notifyObservers(mNode, null);
    mNode.close();
    mNode.notifyObservers(mNode, null);
    // Only the notification sent while the node was open reaches the observer.
    assertEquals(List.of("open"), mHeard);
  }

  @Test
  void alreadyOpenNodesUntilCleanup() throws Exception
  {
    mNode.open();
    mNode.markDirty(true);
    NodeAndModelListener open = openListener("open");
    NodeAndModelListener2 dirty = dirtyListener("dirty");
    NodeListenerAndObserver observer = observer("observer");
    // The node was opened and dirtied before these listeners existed, so these calls are what
    // attach them to it.
    open.initializePreviouslyOpenNodes();
    dirty.initializePreviouslyDirtyNodes();
    observer.initializePreviouslyOpenNodes();
    mModel.commit("one");
    mNode.notifyObservers(mNode, null);
    // The node stays open and dirty, yet after cleanup the second commit and notification reach
    // none of the three.
    open.cleanupRemainingOpenNodes();
    dirty.cleanupRemainingDirtyNodes();
    observer.cleanupRemainingOpenNodes();
    mModel.commit("two");
    mNode.notifyObservers(mNode, null);
    assertEquals(List.of("open", "dirty", "observer"), mHeard);
  }
}

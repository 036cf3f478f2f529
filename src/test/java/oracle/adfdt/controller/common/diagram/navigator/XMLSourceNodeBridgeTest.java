/*
 * Checks that XMLSourceNodeBridge, registered as a node listener for every Node, copies a diagram
 * node's dirty state onto the XML source node's DIRTY_COMPOSITE attribute. It also checks that the
 * source node's observers are told once per real change. The listener is registered through a
 * static method on Node, so the finally block removes it to keep it from outliving the test.
 */
package oracle.adfdt.controller.common.diagram.navigator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import oracle.bali.xml.addin.XMLSourceNode;
import oracle.ide.model.Attributes;
import oracle.ide.model.ElementAttributes;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.UpdateMessage;
import oracle.ide.net.URLFactory;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class XMLSourceNodeBridgeTest
{
  @TempDir
  Path mDir;

  @Test
  void diagramDirtyStateShowsOnTheSourceNode() throws Exception
  {
    XMLSourceNode source = (XMLSourceNode)NodeFactory.findOrCreate(URLFactory.newFileURL(new File(mDir.toFile(), "flow.xml")));
    Node diagram = new Node(URLFactory.newFileURL(new File(mDir.toFile(), "flow.diagram")));
    List<UpdateMessage> heard = new ArrayList<UpdateMessage>();
    source.attach((observed, change) -> heard.add(change));
    XMLSourceNodeBridge bridge = new XMLSourceNodeBridge(source);
    Node.addNodeListenerForType(Node.class, bridge);
    try
    {
      // The diagram node is a different node from the source; its change reaches the bridge
      // through the listener registered for all Node types.
      diagram.markDirty(true);
      assertTrue(source.getAttributes().isSet(ElementAttributes.DIRTY_COMPOSITE));
      assertEquals(1, heard.size());
      // The old attributes go with the event, so observers see what changed.
      assertFalse(((Attributes)heard.get(0).getContents()).isSet(ElementAttributes.DIRTY_COMPOSITE));
      // Telling the same state again fires nothing.
      bridge.nodeDirtyStateChanged(null, true);
      assertEquals(1, heard.size());
      // Clearing the dirty flag resets the attribute and sends a second update.
      diagram.markDirty(false);
      assertFalse(source.getAttributes().isSet(ElementAttributes.DIRTY_COMPOSITE));
      assertEquals(2, heard.size());
    }
    finally
    {
      Node.removeNodeListenerForType(Node.class, bridge);
    }
  }
}

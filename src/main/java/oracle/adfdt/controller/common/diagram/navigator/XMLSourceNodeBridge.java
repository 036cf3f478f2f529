/*
 * Listens for dirty-state changes and copies that state into the DIRTY_COMPOSITE flag of one
 * XMLSourceNode, firing an attribute-changed update only when the flag actually flips.
 */
package oracle.adfdt.controller.common.diagram.navigator;

import oracle.bali.xml.addin.XMLSourceNode;
import oracle.ide.model.Attributes;
import oracle.ide.model.ElementAttributes;
import oracle.ide.model.NodeEvent;
import oracle.ide.model.NodeListener;
import oracle.ide.model.UpdateMessage;

/**
 * Mirrors the dirty state of a listened-to node onto the composite dirty
 * attribute of an XML source node.
 */
public class XMLSourceNodeBridge  extends NodeListener
{

  public XMLSourceNodeBridge(XMLSourceNode sourceNode){
    mXMLSourceNode = sourceNode;
  }
  
  /**
   * The early return stops a repeated state, such as a second true in a row, from firing an
   * update. The duplicate must be taken before set or unset, so the fired message carries the
   * attributes as they were before the change.
   */
  public void nodeDirtyStateChanged(NodeEvent nodeEvent, boolean dirtyState){
    Attributes attributes = mXMLSourceNode.getAttributes();
    if (dirtyState == attributes.isSet(ElementAttributes.DIRTY_COMPOSITE)) return;
    Attributes oldAttributes = attributes.duplicate();
    if (dirtyState){
      attributes.set(ElementAttributes.DIRTY_COMPOSITE);
    }
    else {
      attributes.unset(ElementAttributes.DIRTY_COMPOSITE); 
    }
    UpdateMessage.fireAttributeChanged(mXMLSourceNode, oldAttributes);
  }

  
  private XMLSourceNode mXMLSourceNode;
}

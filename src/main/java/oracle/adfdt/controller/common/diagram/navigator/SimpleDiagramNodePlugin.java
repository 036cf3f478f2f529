/*
 * Holds one IDE Node given at construction and returns it unchanged from getDiagramNode, as a
 * minimal DiagramNodePlugin.
 */
package oracle.adfdt.controller.common.diagram.navigator;

import oracle.diagram.core.plugin.AbstractPlugin;
import oracle.ide.model.Node;

public class SimpleDiagramNodePlugin
  extends AbstractPlugin
  implements DiagramNodePlugin
{
  public SimpleDiagramNodePlugin(Node diagramNode){
    mDiagramNode = diagramNode;
  }

  public Node getDiagramNode(){
    return mDiagramNode;
  }

  private Node mDiagramNode;
}

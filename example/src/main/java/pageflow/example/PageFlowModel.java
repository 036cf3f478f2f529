package pageflow.example;

import oracle.adfdt.controller.common.diagram.model.DiagramModel;

/**
 * Makes pages and flows by tag; notes, attachments and the rest come from DiagramModel.
 */
public class PageFlowModel extends DiagramModel
{
  public Object createNode(String tag)
  {
    return PageNode.TAG.equals(tag) ? new PageNode() : super.createNode(tag);
  }

  public Object createLink(String tag)
  {
    return FlowLink.TAG.equals(tag) ? new FlowLink() : super.createLink(tag);
  }
}

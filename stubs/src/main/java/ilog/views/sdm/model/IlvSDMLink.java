// Stand-in for the host's diagram model link: a node that joins a "from" node to a "to" node.
package ilog.views.sdm.model;

public interface IlvSDMLink
  extends IlvSDMNode
{
  IlvSDMNode getFrom();

  void setFrom(IlvSDMNode from);

  IlvSDMNode getTo();

  void setTo(IlvSDMNode to);
}

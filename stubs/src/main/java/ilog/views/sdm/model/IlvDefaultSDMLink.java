// Stand-in for the host's default model link: a default node that also keeps its two ends.
package ilog.views.sdm.model;

public class IlvDefaultSDMLink
  extends IlvDefaultSDMNode
  implements IlvSDMLink
{
  public IlvDefaultSDMLink(String tag)
  {
    super(tag);
  }

  public IlvSDMNode getFrom()
  {
    return mFrom;
  }

  public void setFrom(IlvSDMNode from)
  {
    mFrom = from;
  }

  public IlvSDMNode getTo()
  {
    return mTo;
  }

  public void setTo(IlvSDMNode to)
  {
    mTo = to;
  }

  private IlvSDMNode mFrom;
  private IlvSDMNode mTo;
}

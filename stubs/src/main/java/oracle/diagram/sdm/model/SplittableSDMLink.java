// Stand-in for the host's splittable SDM link contract: a model link that may be split by a node or another link type.
package oracle.diagram.sdm.model;

import ilog.views.sdm.IlvSDMModel;
import ilog.views.sdm.model.IlvSDMLink;

public interface SplittableSDMLink
  extends IlvSDMLink
{
  // Whether dropping diagramNode on this link may split it in two.
  boolean canSplitLink(Object diagramNode);

  // Whether drawing a link of linkType onto this link may split it.
  boolean canSplitLink(String linkType);

  // Called once the split is done; restingLink is the link that stays.
  void afterSplit(IlvSDMModel model, Object restingLink);
}

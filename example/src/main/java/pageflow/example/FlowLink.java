/*
 * The diagram link kind for a flow between pages, made under the tag "flow".
 */
package pageflow.example;

import oracle.adfdt.controller.common.diagram.model.DiagramLink;
import oracle.adfdt.controller.common.diagram.model.DiagramNode;

/**
 * A flow from one page to another.
 */
public class FlowLink extends DiagramLink
{
  public static final String TAG = "flow";

  public FlowLink()
  {
    super(TAG);
  }

  /**
   * Returns a new, empty flow link; nothing of this link's state is carried over.
   */
  public DiagramNode createFromPrototype()
  {
    return new FlowLink();
  }
}

package oracle.adfdt.controller.common.diagram.controller;

import oracle.adfdt.controller.common.diagram.engine.ShowSetting;

/**
 * ShowIncompleteStatusController is a Controller that handles the SHOW_INCOMPLETE_STATUS IdeAction,
 * which will toggle the incomplete status display on or off.
 */
public class ShowIncompleteStatusController
  extends BaseShowController 
{

  /**
   * Constructs a ShowIncompleteStatusController that sets ShowSetting.INCOMPLETE_STATUS.
   */
  ShowIncompleteStatusController()
  {
    // The constructor is package-private. All behavior is inherited, and only INCOMPLETE_STATUS is
    // supplied here.
    super(ShowSetting.INCOMPLETE_STATUS);
  }
}

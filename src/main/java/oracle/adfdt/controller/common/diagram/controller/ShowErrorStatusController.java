package oracle.adfdt.controller.common.diagram.controller;

import oracle.adfdt.controller.common.diagram.engine.ShowSetting;

/**
 * ShowErrorStatusController is a Controller that handles the SHOW_ERROR_STATUS IdeAction,
 * which toggles the display of Error status in the diagram.
 */
public class ShowErrorStatusController
  extends BaseShowController 
{

  /**
   * Construct a ShowErrorStatusController and sets it to handle the ERROR_STATUS.
   */
  ShowErrorStatusController()
  {
    // The constructor is package-private. All behavior is inherited, and only ERROR_STATUS is
    // supplied.
    super(ShowSetting.ERROR_STATUS);
  }
}

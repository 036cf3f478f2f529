package oracle.adfdt.controller.common.diagram.controller;

import oracle.adfdt.controller.common.diagram.engine.ShowSetting;

/**
 * ShowWarningStatusController is a Controller that 
 * handles the SHOW_WARNING_STATUS IdeAction, which toggles the 
 * display warning status on or off.
 */
public class ShowWarningStatusController 
    extends BaseShowController 
{
  /**
   * Constructs a ShowWarningStatusController and creates ShowSetting.WARNING_STATUS.
   */
  ShowWarningStatusController()
  {
    // The constructor is package-private. All behavior is inherited, and only WARNING_STATUS is
    // supplied here.
    super(ShowSetting.WARNING_STATUS);
  }
}

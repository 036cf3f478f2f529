package oracle.adfdt.controller.common.diagram.controller;

import oracle.adfdt.controller.common.diagram.engine.ShowSetting;

/**
 * Controls the SHOW_DATA_BINDINGS IdeAction.
 */
public class ShowDataBindingsController 
  extends BaseShowController 
{
  /**
   * Construct ShowDataBindingsController and set it to the ShowSetting for DATA_BINDINGS.
   */
  ShowDataBindingsController()
  {
    // The constructor is package-private and only supplies DATA_BINDINGS to the base class.
    super(ShowSetting.DATA_BINDINGS);
  }
}

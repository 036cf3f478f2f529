package oracle.adfdt.controller.common.diagram.controller;

import oracle.adfdt.controller.common.diagram.engine.ShowSetting;

/**
 * Controls the SHOW_METHOD_BINDINGS IdeAction.
 *
 * @see ShowSetting#METHOD_BINDINGS
 */
public class ShowMethodBindingsController 
  extends BaseShowController 
{
  /**
   * Construct a ShowMethodBindingsController and set ShowSetting.METHOD_BINDINGS.
   */
  ShowMethodBindingsController()
  {
    // The constructor is package-private. All behavior is inherited, and only METHOD_BINDINGS is
    // supplied.
    super(ShowSetting.METHOD_BINDINGS);
  }
}

package oracle.adfdt.controller.common.diagram.controller;

import oracle.adfdt.controller.common.diagram.engine.ShowSetting;

/**
 * ShowDescriptionController is a Controller that 
 * handles the SHOW_DESCRIPTION IdeAction, which toggles the display 
 * description on or off.
 */
public class ShowDescriptionController
  extends BaseShowController 
{

  /**
   * Constructs ShowDescriptionController and sets the description.
   */
  ShowDescriptionController()
  {
    // The constructor is package-private. All behavior is inherited, and only DESCRIPTION is
    // supplied.
    super(ShowSetting.DESCRIPTION);
  }

}

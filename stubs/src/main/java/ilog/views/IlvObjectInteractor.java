// Stand-in for the host's object interactor: handles the view events that reach one graphic.
package ilog.views;

import java.awt.AWTEvent;

public abstract class IlvObjectInteractor
{
  /**
   * Returns true when the event was handled for the graphic.
   */
  public abstract boolean processEvent(IlvGraphic graphic, AWTEvent event, IlvManagerView view);
}

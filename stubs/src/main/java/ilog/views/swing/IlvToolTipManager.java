// Stand-in for the host's tool tip manager: lets Swing show the tool tip of the graphic under the
// mouse in a registered view.
package ilog.views.swing;

import ilog.views.IlvManagerView;

import javax.swing.ToolTipManager;

public class IlvToolTipManager
{
  private IlvToolTipManager()
  {
  }

  public static void registerView(IlvManagerView view)
  {
    ToolTipManager.sharedInstance().registerComponent(view);
  }
}

// Stand-in for the host's diagram view contract: an IDE view showing a diagram in a manager view.
package oracle.diagram.core.context;

import ilog.views.IlvManagerView;

public interface DiagramView
{
  // The manager view the user is working in.
  IlvManagerView getActiveManagerView();
}

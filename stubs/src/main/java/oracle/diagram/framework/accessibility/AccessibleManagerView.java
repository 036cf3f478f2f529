// Stand-in for the host's accessible manager view: a focusable manager view that takes the focus on a click.
package oracle.diagram.framework.accessibility;

import ilog.views.IlvManager;
import ilog.views.IlvManagerView;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

public class AccessibleManagerView
  extends IlvManagerView
{
  public AccessibleManagerView(IlvManager manager)
  {
    super(manager);
    // Keyboard actions (delete, select all, edit) reach the diagram only while it has the focus.
    setFocusable(true);
    addMouseListener(new MouseAdapter()
    {
      public void mousePressed(MouseEvent e)
      {
        requestFocusInWindow();
      }
    });
  }
}

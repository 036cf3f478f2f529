// Stand-in for the host's nice list: a Swing list drawn by a NiceListRenderer that fires row actions.
package oracle.javatools.controls.nicelist;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.AbstractAction;
import javax.swing.JList;
import javax.swing.KeyStroke;
import javax.swing.ListModel;
import javax.swing.ListSelectionModel;

public class NiceList<T> extends JList<T>
{
  public NiceList(ListModel<T> model, NiceListRenderer<T> renderer)
  {
    super(model);
    setCellRenderer(renderer);
    setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    addMouseListener(new MouseAdapter()
    {
      @Override
      public void mouseClicked(MouseEvent e)
      {
        int row = rowAt(e.getPoint());
        if (row < 0)
        {
          return;
        }
        if (isOnCheck(row, e.getPoint()))
        {
          fireListAction(NiceListActionEvent.Type.CHECKBOX, row);
        }
        else if (e.getClickCount() == 2)
        {
          fireListAction(NiceListActionEvent.Type.ACTIVATE, row);
        }
      }
    });
    getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_SPACE, 0), "toggleCheck");
    getActionMap().put("toggleCheck", new AbstractAction()
    {
      public void actionPerformed(ActionEvent e)
      {
        if (getSelectedIndex() >= 0)
        {
          fireListAction(NiceListActionEvent.Type.CHECKBOX, getSelectedIndex());
        }
      }
    });
    getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), "activateRow");
    getActionMap().put("activateRow", new AbstractAction()
    {
      public void actionPerformed(ActionEvent e)
      {
        if (getSelectedIndex() >= 0)
        {
          fireListAction(NiceListActionEvent.Type.ACTIVATE, getSelectedIndex());
        }
      }
    });
  }

  public void addNiceListActionListener(NiceListActionListener listener)
  {
    listenerList.add(NiceListActionListener.class, listener);
  }

  // Tells every listener, in the order they were added, that the row was acted on.
  public void fireListAction(NiceListActionEvent.Type type, int row)
  {
    NiceListActionEvent event = new NiceListActionEvent(this, type, row);
    for (NiceListActionListener listener : listenerList.getListeners(NiceListActionListener.class))
    {
      listener.listActionPerformed(event);
    }
  }

  // locationToIndex answers the nearest row even below the last one, so the point must be inside it.
  private int rowAt(Point point)
  {
    int row = locationToIndex(point);
    if (row < 0 || !getCellBounds(row, row).contains(point))
    {
      return -1;
    }
    return row;
  }

  // Lays the renderer out for the row, as when it is painted, and asks whether the point hits its check.
  @SuppressWarnings("unchecked")
  private boolean isOnCheck(int row, Point point)
  {
    if (!(getCellRenderer() instanceof NiceListRenderer))
    {
      return false;
    }
    NiceListRenderer<T> renderer = (NiceListRenderer<T>)getCellRenderer();
    Rectangle cell = getCellBounds(row, row);
    renderer.getListCellRendererComponent(this, getModel().getElementAt(row), row,
                                          isSelectedIndex(row), false);
    renderer.setBounds(0, 0, cell.width, cell.height);
    Rectangle check = renderer.getCheckBounds();
    return check.contains(point.x - cell.x, point.y - cell.y);
  }
}

// Stand-in for the host's simple list model: keeps items in a list and tells list views of changes.
package oracle.javatools.controls;

import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractListModel;

public class SimpleListModel<T> extends AbstractListModel<T>
{
  public SimpleListModel()
  {
  }

  public int getSize()
  {
    return mItems.size();
  }

  public T getElementAt(int index)
  {
    return mItems.get(index);
  }

  public void add(T item)
  {
    mItems.add(item);
    fireIntervalAdded(this, mItems.size() - 1, mItems.size() - 1);
  }

  // Items change in place (e.g. their check state), so views are told to repaint that row.
  public void changed(int index)
  {
    fireContentsChanged(this, index, index);
  }

  private final List<T> mItems = new ArrayList<T>();
}

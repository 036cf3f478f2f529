// Stand-in for the host's nice list action event: says which row of which NiceList was acted on, and how.
package oracle.javatools.controls.nicelist;

import java.util.EventObject;

public class NiceListActionEvent extends EventObject
{
  public enum Type
  {
    // The row's check (box or radio button) was clicked or toggled with the space key.
    CHECKBOX,
    // The row was double-clicked or Enter was pressed on it.
    ACTIVATE
  }

  public NiceListActionEvent(NiceList<?> source, Type type, int row)
  {
    super(source);
    mType = type;
    mRow = row;
  }

  public Type getType()
  {
    return mType;
  }

  public int getRow()
  {
    return mRow;
  }

  @Override
  public String toString()
  {
    return getClass().getName() + "[type=" + mType + ",row=" + mRow + "]";
  }

  private final Type mType;
  private final int mRow;
}

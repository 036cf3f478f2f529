// Stand-in for the host's undoable command: does, undoes and redoes one change in a context.
package oracle.ide.controller;

import oracle.ide.Context;

public abstract class Command
{
  public static final int OK = 0;

  // NORMAL commands are recorded for undo; commands of other types only run.
  public static final int NORMAL = 0;

  public Command(int id)
  {
    this(id, NORMAL, null);
  }

  public Command(int id, int type)
  {
    this(id, type, null);
  }

  public Command(int id, int type, String name)
  {
    mId = id;
    mType = type;
    mName = name;
  }

  public abstract int doit()
    throws Exception;

  public int undo()
    throws Exception
  {
    throw new UnsupportedOperationException(getClass().getName() + " cannot be undone");
  }

  public int redo()
    throws Exception
  {
    return doit();
  }

  public int getType()
  {
    return mType;
  }

  public String getName()
  {
    return (mName != null) ? mName : "";
  }

  public Context getContext()
  {
    return mContext;
  }

  public void setContext(Context context)
  {
    mContext = context;
  }

  private final int mId;
  private final int mType;
  private String mName;
  private Context mContext;
}

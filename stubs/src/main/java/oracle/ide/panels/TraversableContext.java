// Stand-in for the host's settings-panel context: carries the IDE context a panel or migrator
// works in.
package oracle.ide.panels;

import oracle.ide.Context;

public class TraversableContext
{
  public TraversableContext(Context context)
  {
    mContext = context;
  }

  public Context getContext()
  {
    return mContext;
  }

  private final Context mContext;
}

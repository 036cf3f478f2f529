// Stand-in for the host's IDE-context plugin: keeps the IDE context of the diagram's editor.
package oracle.diagram.core.context;

import oracle.diagram.core.plugin.AbstractPlugin;
import oracle.ide.Context;

public class IdeContextPlugin
  extends AbstractPlugin
{
  public IdeContextPlugin(Context context)
  {
    mContext = context;
  }

  public Context getContext()
  {
    return mContext;
  }

  private Context mContext;
}

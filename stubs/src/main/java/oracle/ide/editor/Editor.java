// Stand-in for the host's editor: a view opened on a context, with its preferred window layout.
package oracle.ide.editor;

import oracle.ide.Context;
import oracle.ide.layout.Layout;
import oracle.ide.view.View;

public abstract class Editor
  extends View
{
  // Keeps a copy of the context, with this editor as its view.
  public void setContext(Context context)
  {
    mContext = new Context(context);
    mContext.setView(this);
  }

  public Context getContext()
  {
    return (mContext != null) ? mContext : super.getContext();
  }

  // Hooks the editor manager calls when the editor opens and closes.
  public void open()
  {
  }

  public void close()
  {
  }

  // Hook: sets the layout properties this editor wants.
  public void initializeLayout(Layout layout)
  {
  }

  public String getPreferredLayoutBaseName()
  {
    return mPreferredLayoutBaseName;
  }

  public void setPreferredLayoutBaseName(String baseName)
  {
    mPreferredLayoutBaseName = baseName;
  }

  private Context mContext;
  private String mPreferredLayoutBaseName = "Editing";
}

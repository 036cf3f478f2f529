// Stand-in for the host's diagram toolbar plugin: builds a view's diagram toolbar and refreshes it on context changes.
package oracle.diagram.framework.toolbar;

import oracle.diagram.core.context.DiagramContext;
import oracle.diagram.core.plugin.AbstractPlugin;
import oracle.ide.Context;
import oracle.ide.controls.Toolbar;
import oracle.ide.view.View;

public class DefaultDiagramToolbarPlugin
  extends AbstractPlugin
{
  public DefaultDiagramToolbarPlugin(DiagramContext context)
  {
    mDiagramContext = context;
  }

  public DiagramContext getDiagramContext()
  {
    return mDiagramContext;
  }

  // Builds the toolbar for view once and brings it up to date with the view's context.
  public Toolbar createToolbar(View view)
  {
    if (mToolbar == null)
    {
      mToolbar = createToolbarImpl(view);
    }
    update(view.getContext());
    return mToolbar;
  }

  public Toolbar getToolbar()
  {
    return mToolbar;
  }

  // A plain toolbar; subclasses add their items.
  protected Toolbar createToolbarImpl(View view)
  {
    return new Toolbar();
  }

  // Called when the context changes; the plain toolbar has nothing to refresh.
  public void update(Context context)
  {
  }

  private final DiagramContext mDiagramContext;
  private Toolbar mToolbar;
}

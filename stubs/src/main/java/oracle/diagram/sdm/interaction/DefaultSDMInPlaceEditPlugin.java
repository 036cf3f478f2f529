// Stand-in for the host's SDM in-place edit plugin: starts an edit interactor on the view for a model object's graphic the diagram lets be edited.
package oracle.diagram.sdm.interaction;

import ilog.views.IlvManagerView;

import oracle.diagram.core.context.DiagramContext;
import oracle.diagram.core.plugin.AbstractPlugin;
import oracle.diagram.framework.interaction.InPlaceEditContext;
import oracle.diagram.framework.interaction.InPlaceEditPlugin;
import oracle.diagram.framework.readonly.DiagramReadOnlyPlugin;
import oracle.diagram.framework.readonly.ModificationContext;

public class DefaultSDMInPlaceEditPlugin
  extends AbstractPlugin
  implements InPlaceEditPlugin
{
  public DefaultSDMInPlaceEditPlugin(DiagramContext diagramContext)
  {
    mDiagramContext = diagramContext;
  }

  /**
   * Refused for a graphic of no model object, or when the diagram's read-only plugin does not
   * allow the Edit; otherwise the edit interactor is pushed on the view and editing starts.
   */
  public boolean startInPlaceEdit(InPlaceEditContext context)
  {
    IlvManagerView view = context.getManagerView();
    SDMInPlaceEditContext sdmContext = (context instanceof SDMInPlaceEditContext) ?
      (SDMInPlaceEditContext)context : new SDMInPlaceEditContext(view, context.getGraphic());
    if (view == null || sdmContext.getObject() == null)
    {
      return false;
    }
    DiagramReadOnlyPlugin readOnlyPlugin = mDiagramContext.getPlugin(DiagramReadOnlyPlugin.class);
    if (readOnlyPlugin != null &&
        !readOnlyPlugin.checkWritable(ModificationContext.OperationCode.Edit,
                                      new ModificationContext.EditContext(mDiagramContext, context.getGraphic())))
    {
      return false;
    }
    view.pushInteractor(createEditInteractor(sdmContext));
    return true;
  }

  // Hook: the interactor that runs the edit.
  protected SDMEditInteractor createEditInteractor(SDMInPlaceEditContext context)
  {
    return new SDMEditInteractor(context);
  }

  private final DiagramContext mDiagramContext;
}

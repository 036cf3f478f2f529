/*
 * Builds the controller used by diagram editors. The constructor first registers one handler per
 * command id with the modular base class, covering show settings, link styles, node arrangement,
 * help, thumbnails and note deletion. It then puts three subcontrollers into a single composite,
 * in this order: the base class's own controller, a handler that enables or disables delete, and
 * the controller of the plugin being extended. getController returns that composite. The composite
 * is built once in the constructor, so the field is set before any caller can reach getController.
 */
package oracle.adfdt.controller.common.diagram.controller;

import ilog.views.sdm.IlvSDMEngine;

import java.util.Enumeration;

import oracle.adfdt.controller.common.diagram.editor.DiagramEditor;
import oracle.diagram.framework.controller.modular.ModularControllerPlugin;
import oracle.diagram.sdm.context.SDMDiagramContextUtil;
import oracle.ide.Context;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;
import oracle.ide.controller.IdeActions;

/**
 * DiagramControllerPlugin is a ControllerPlugin for any Diagram editor.
 *
 * The DiagramControllerPlugin composes the Controller from its own handlers,
 * a delete handler and the Controller of the plugin that is being extended.
 */
public class DiagramControllerPlugin extends ModularControllerPlugin
{
  /**
   * Constructs DiagramControllerPlugin.
   * @param sourceController The Controller that was previously contributed
   * by the plugin being extended.
   */
  public DiagramControllerPlugin(Controller sourceController)
  {
    super();
    // Handlers are keyed by command id. The ids written as bare numbers here are used exactly as
    // given.
    registerHandler(22, new SelectAllController());
    // Action 57 is always enabled but left to other controllers to handle
    registerHandler(57, new Controller() 
      {
        public boolean update(IdeAction ideAction, Context context) 
          {
            ideAction.setEnabled(true);
            return true;
          }
        // Returning false reports the event as not handled, so this handler only sets the enabled
        // state.
        public boolean handleEvent(IdeAction ideAction, Context context) { return false; } 
      });
    // Each action of DiagramActions is handled under its own command id.
    registerHandler(DiagramActions.ACTION_SHOW_DESCRIPTION.getCommandId(), new ShowDescriptionController());
    registerHandler(DiagramActions.ACTION_SHOW_DATA_BINDINGS.getCommandId(), new ShowDataBindingsController());
    registerHandler(DiagramActions.ACTION_SHOW_METHOD_BINDINGS.getCommandId(), new ShowMethodBindingsController());
    registerHandler(DiagramActions.ACTION_SHOW_ERROR_STATUS.getCommandId(), new ShowErrorStatusController());
    registerHandler(DiagramActions.ACTION_SHOW_INCOMPLETE_STATUS.getCommandId(), new ShowIncompleteStatusController());
    registerHandler(DiagramActions.ACTION_SHOW_WARNING_STATUS.getCommandId(), new ShowWarningStatusController());
    registerHandler(DiagramActions.ACTION_DIRECT_LINK_STYLE.getCommandId(), new DirectLinkStyleController());
    registerHandler(DiagramActions.ACTION_POLYLINE_LINK_STYLE.getCommandId(), new PolylineLinkStyleController());
    registerHandler(DiagramActions.ACTION_ORTHOGONAL_LINK_STYLE.getCommandId(), new OrthogonalLinkStyleController());
    registerHandler(DiagramActions.ACTION_ARRANGE_NODES_HORIZONTAL.getCommandId(), new ArrangeNodesHorizontalController());
    registerHandler(DiagramActions.ACTION_ARRANGE_NODES_VERTICAL.getCommandId(), new ArrangeNodesVerticalController());
    registerHandler(DiagramActions.ACTION_HELP.getCommandId(), new HelpController());
    registerHandler(DiagramActions.ACTION_SHOW_THUMBNAIL_PEEK.getCommandId(), new ShowThumbnailPeekController());
    registerHandler(DiagramActions.ACTION_EXPAND_THUMBNAIL.getCommandId(), new ExpandThumbnailController());
    registerHandler(DiagramActions.ACTION_EXPAND_ALL_THUMBNAILS.getCommandId(), new ExpandAllThumbnailsController());
    registerHandler(DiagramActions.ACTION_COLLAPSE_THUMBNAIL.getCommandId(), new CollapseThumbnailController());
    registerHandler(DiagramActions.ACTION_COLLAPSE_ALL_THUMBNAILS.getCommandId(), new CollapseAllThumbnailsController());
    // The note handler shares the IDE's standard delete command id with DiagramDeleteController
    // below, which looks at the same action in its update.
    registerHandler(IdeActions.getEditDeleteAction().getCommandId(), new DeleteNoteController());
    
    mCompositeController = new CompositeController();
    // This calls super.getController() explicitly because getController is overridden to return
    // mCompositeController. The overridden call would return the composite itself and add it as
    // its own subcontroller.
    mCompositeController.addSubcontroller(super.getController());
    mCompositeController.addSubcontroller(new DiagramDeleteController());
    // The extended plugin's controller is added last, after the diagram-specific subcontrollers.
    mCompositeController.addSubcontroller(sourceController);
  }

  public Controller getController() { return mCompositeController; }
  
  private CompositeController mCompositeController;

  /**
   * Only ever disables delete, and only when nothing is selected. In every other case it returns
   * false and leaves the decision to the other subcontrollers.
   */
  private static class DiagramDeleteController 
    extends AbstractCommonHandler
    implements Controller
  {
    public boolean update(IdeAction ideAction, Context context)
    {
      if (IdeActions.getEditDeleteAction().equals(ideAction))
      {
        DiagramEditor diagramEditor = getDiagramEditor(context);
        if (diagramEditor != null)
        {
          IlvSDMEngine sdmEngine = SDMDiagramContextUtil.getSDMEngine(diagramEditor.getActiveManagerView());
          Enumeration selectedObjects = sdmEngine.getSelectedObjects();
          // With an empty selection, delete is switched off and the update is reported as handled.
          if (!selectedObjects.hasMoreElements())
          {
            ideAction.setEnabled(false);
            return true;
            }
          }
        }
      // Returns false without touching the enabled state for other actions, when there is no
      // diagram editor, or when something is selected.
      return false;
    }
  
    public boolean handleEvent(IdeAction ideAction, Context context)
    {
      // Never handles the delete event itself.
      return false;
    }
  }  
}

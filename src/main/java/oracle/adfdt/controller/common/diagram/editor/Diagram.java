/*
 * Supplies the shared setup for the XML-backed SDM diagrams, which subclasses complete by naming
 * their IDE node. Opening the diagram first lets the superclass build its context, then loads the
 * engine's overall properties and registers this package's palette, read-only, in-place edit,
 * selection, inspector and navigation plug-ins under their framework interface keys. A diagram
 * that held at most one object before its refresh but gained objects from it is then laid out
 * horizontally. The view gets a select interactor that allows drag, move, edit and multiple
 * selection. The hint text overlay decides whether the view is empty by asking the engine.
 */
package oracle.adfdt.controller.common.diagram.editor;

import ilog.views.IlvManager;
import ilog.views.IlvManagerView;
import ilog.views.swing.IlvToolTipManager;

import oracle.adfdt.controller.common.diagram.accessibility.DiagramNavigableGraphicPlugin;
import oracle.adfdt.controller.common.diagram.engine.DiagramEngine;
import oracle.adfdt.controller.common.diagram.engine.NodeArrangement;
import oracle.adfdt.controller.common.diagram.inspector.DiagramInspectorSelectionPlugin;
import oracle.adfdt.controller.common.diagram.interactor.DiagramInPlaceEditPlugin;
import oracle.adfdt.controller.common.diagram.interactor.DiagramSelectInteractor;
import oracle.adfdt.controller.common.diagram.palette.DiagramPalettePlugin;
import oracle.adfdt.controller.common.diagram.resources.DiagramArb;
import oracle.bali.xml.model.XmlUsage;
import oracle.diagram.core.context.DiagramContext;
import oracle.diagram.framework.accessibility.NavigableGraphicPlugin;
import oracle.diagram.framework.inspector.DefaultInspectorPlugin;
import oracle.diagram.framework.inspector.InspectorPlugin;
import oracle.diagram.framework.interaction.InPlaceEditPlugin;
import oracle.diagram.framework.palette.PalettePlugin;
import oracle.diagram.framework.readonly.DiagramReadOnlyPlugin;
import oracle.diagram.framework.selection.DiagramIdeSelectionPlugin;
import oracle.diagram.framework.view.HintTextViewDecoration;
import oracle.diagram.sdm.context.SDMDiagramContextUtil;
import oracle.diagram.sdm.xmlef.editor.XmlSDMDiagram;
import oracle.ide.Context;
import oracle.ide.model.Node;

/**
 * Base class for XML-backed SDM diagrams.
 */
public abstract class Diagram extends XmlSDMDiagram
{
  public Diagram(XmlUsage usage)
  {
    super(usage);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void open()
  {
    // Comes first because the diagram context and its SDM engine used below are only read after
    // the superclass has opened the diagram.
    super.open();
    DiagramContext diagramContext = getDiagramContext();
    // The engine reads its show settings and link style from the model only here; before this,
    // every getShowValue call fails.
    ((DiagramEngine)SDMDiagramContextUtil.getSDMEngine(diagramContext)).applyOverallProperties();

    // Each plug-in is registered under the framework interface it implements, so framework code
    // that looks up that interface gets this package's implementation.
    diagramContext.addPlugin(PalettePlugin.class,
      new DiagramPalettePlugin(diagramContext));
    // The diagram node is passed so that the read-only plug-in can also check whether the
    // diagram's own file is read-only.
    diagramContext.addPlugin(DiagramReadOnlyPlugin.class,
      new DiagramEditorReadOnlyPlugin(diagramContext, getDiagramNode()));
    diagramContext.addPlugin(InPlaceEditPlugin.class,
      new DiagramInPlaceEditPlugin(diagramContext));
    diagramContext.addPlugin(DiagramIdeSelectionPlugin.class,
      new DiagramInspectorSelectionPlugin(diagramContext));
    diagramContext.addPlugin(InspectorPlugin.class,
      new DefaultInspectorPlugin());
    diagramContext.addPlugin(NavigableGraphicPlugin.class,
      new DiagramNavigableGraphicPlugin());

    int countBeforeRefresh = getDiagramObjectCountBeforeRefresh();
    int countAfterRefresh = getDiagramObjectCountAfterRefresh();
    // This triggers an automatic layout only when the diagram was nearly empty before the refresh
    // and grew during it. For example, counts of 0 then 4, or 1 then 2, arrange the nodes. Counts
    // of 2 then 6, or 1 then 1, leave the existing positions alone.
    if ((countBeforeRefresh <= 1) &&
        (countAfterRefresh > countBeforeRefresh))
    {
      Context ctx = getContext();
      DiagramEngine engine =
        (DiagramEngine)SDMDiagramContextUtil.getSDMEngine(getDiagramContext());
      engine.arrangeNodes(ctx, NodeArrangement.HORIZONTAL);
    }
  }

  /**
   * Returns the node for this diagram.
   * @return the node for this diagram
   */
  protected abstract Node getDiagramNode();

  /**
   * {@inheritDoc}
   */
  protected IlvManagerView createManagerView(IlvManager manager)
  {
    // Tooltips are enabled on the new view, and a fully enabled select interactor is configured
    // before it is pushed as the view's active interactor.
    IlvManagerView managerView = new DiagramManagerView(manager);
    IlvToolTipManager.registerView(managerView);
    DiagramSelectInteractor selectInteractor = new DiagramSelectInteractor();
    selectInteractor.setDragAllowed(true);
    selectInteractor.setEditionAllowed(true);
    selectInteractor.setMoveAllowed(true);
    selectInteractor.setMultipleSelectionMode(true);
    selectInteractor.setObjectInteractorEnabled(true);
    // Opaque move together with an XOR ghost sets how dragged objects are drawn while they move.
    selectInteractor.setOpaqueMove(true);
    selectInteractor.setXORGhost(true);
    managerView.pushInteractor(selectInteractor);
    return managerView;
  }

  /**
   * {@inheritDoc}
   */
  protected String getHintText()
  {
    return HINT_TEXT;
  }

  /**
   * {@inheritDoc}
   */
  protected HintTextViewDecoration createHintTextViewDecoration(IlvManagerView managerView,
                                                                String hintText)
  {
    return new MyHintTextViewDecoration(managerView, hintText);
  }

  /**
   * Overrides only the emptiness test, so the hint text appears when the engine reports the
   * diagram as effectively empty.
   */
  private static class MyHintTextViewDecoration
                extends HintTextViewDecoration
  {
    MyHintTextViewDecoration(IlvManagerView managerView, String hintText)
    {
      super(managerView, hintText);
    }

    protected boolean isViewEmpty(IlvManagerView managerView)
    {
      return ((DiagramEngine)SDMDiagramContextUtil.
              getSDMEngine(managerView)).isEffectivelyEmpty();
    }
  }

  /**
   * Looked up once, when the class is loaded, from the DiagramArb resource bundle, and returned by
   * getHintText for every diagram.
   */
  private static final String HINT_TEXT =
    DiagramArb.getString(DiagramArb.HINT_TEXT);
}

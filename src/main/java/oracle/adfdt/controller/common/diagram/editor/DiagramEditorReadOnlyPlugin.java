/*
 * Decides whether the diagram may be modified. The diagram as a whole is writable only when its
 * XML model is not read-only and its diagram file, whose URL is captured at construction, is not
 * read-only. An edit on a single graphic is further limited by the DiagramNode behind that
 * graphic. The read-only state is never permanent.
 */
package oracle.adfdt.controller.common.diagram.editor;

import ilog.views.IlvGraphic;

import java.net.URL;

import oracle.adfdt.controller.common.diagram.model.DiagramNode;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.model.XmlModel;
import oracle.diagram.core.context.DiagramContext;
import oracle.diagram.core.context.IdeContextPlugin;
import oracle.diagram.framework.readonly.AbstractDiagramReadOnlyPlugin;
import oracle.diagram.framework.readonly.ModificationContext;
import oracle.diagram.sdm.context.SDMDiagramContextUtil;
import oracle.ide.Context;
import oracle.ide.model.Node;
import oracle.ide.net.URLFileSystem;

/**
 * Plug-in allowing customizing of all read-only aspects of the diagram.
 */
class DiagramEditorReadOnlyPlugin
     extends AbstractDiagramReadOnlyPlugin
{
  DiagramEditorReadOnlyPlugin(DiagramContext diagramContext, Node diagramNode)
  {
    super(diagramContext);
    // The URL is captured once here, so later checks test this file even if the node changes
    // afterwards.
    mDiagramURL = diagramNode.getURL();
  }

  public boolean isPermanentReadOnly()
  {
    return false;
  }

  public boolean checkWritable(Object operationCode,
                               ModificationContext modificationContext)
  {
    // The whole-diagram check runs first, so a read-only model or file blocks every operation
    // code, including Edit.
    if (!checkWritableDiagram())
      return false;

    if (operationCode == ModificationContext.OperationCode.Edit)
    {
      DiagramContext diagramContext = getDiagramContext();
      ModificationContext.EditContext editContext =
        (ModificationContext.EditContext)modificationContext;
      IlvGraphic g = editContext.getGraphic();
      Object diagramObject = SDMDiagramContextUtil.getSDMEngine(diagramContext).getObject(g);
      // Graphics backed by anything other than a DiagramNode, such as links, or by nothing at all,
      // stay editable. A DiagramNode decides for itself through isEditionAllowed.
      return (diagramObject instanceof DiagramNode)?
        ((DiagramNode)diagramObject).isEditionAllowed() : true;
    }

    return true;
  }

  /*
   * Check to see if the Diagram is writable
   */
  private boolean checkWritableDiagram()
  {
    DiagramContext diagramContext = getDiagramContext();

    IdeContextPlugin ideContextPlugin =
      (IdeContextPlugin)diagramContext.getPlugin(IdeContextPlugin.class);
    Context context = ideContextPlugin.getContext();
    JDevXmlContext xmlContext = JDevXmlContext.getXmlContext(context);

    XmlModel model = xmlContext.getModel();
    // The read-only flag is read under the model's read lock, and the finally block releases the
    // lock even on the early return.
    model.acquireReadLock();
    try
    {
      if (model.isReadOnly())
        return false;
    }
    finally
    {
      model.releaseReadLock();
    }

    // A read-only diagram file blocks editing too, as it disables MutatingDiagramController's
    // actions; its flag is left as it is.
    if (URLFileSystem.isReadOnly(mDiagramURL))
    {
      return false;
    }

    return true;
  }

  private URL mDiagramURL;
}

package oracle.adfdt.controller.common.source.controller;

import java.util.List;

import oracle.adfdt.controller.common.util.XmlUtils;
import oracle.bali.xml.addin.XMLSourceNode;
import oracle.bali.xml.model.AbstractModel;
import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.model.XmlMetadataResolver;
import oracle.ide.Context;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;
import oracle.ide.model.Node;

import org.w3c.dom.Element;

/**
 * The MutatingController does not mutate the XMLSourceNode but disables the
 * action when the selected element is immutable according to the metadata
 * resolver, or when nothing is selected in a read-only node.
 */
public class MutatingController implements Controller
{
  /**
   * Create an instance of MutatingController.
   */
  public MutatingController()
  {
    super();
  }

  /**
   * {@inheritDoc}
   * If the node represents an immutable XML element then we disable the action.
   */
  public boolean update(final IdeAction ideAction, final Context context)
  {
    // don't care about this controller if the node is not an XMLSourceNode
    Node node = context.getNode();
    // Contexts without an XMLSourceNode, including a null node, are left to other controllers.
    if (!(node instanceof XMLSourceNode))
      return false;

    XMLSourceNode sourceNode = (XMLSourceNode)node;

    // don't care about this controller if the node does not provide any context
    if (sourceNode == null)
      return false;

    // with nothing selected the action is disabled if the document is
    // read-only
    XmlContext xmlContext = XMLSourceNode.getXmlContext(context);
    AbstractModel currentModel = xmlContext.getModel();
    List<Element> selectedElements = XmlUtils.getSelectedElements(currentModel);

    // An empty selection in a writable node leaves the action alone.
    if (selectedElements.size() == 0)
    {
      if (sourceNode.isReadOnly())
      {
        ideAction.setEnabled(false);
        return true; // stop
      }
    }
    else
    {
      // Every selected element is checked.
      XmlMetadataResolver resolver = currentModel.getXmlMetadataResolver();

      // whether an element is immutable is a question that's usually asked
      // while a read lock is held, so let's also hold a read lock when
      // getting the selection.
      currentModel.acquireReadLock();
      // The finally block releases the read lock even on the early return below.
      try
      {
        // we disable the action if any node is selected and it is
        // immutable
        for (Element selectedElement : selectedElements)
        {
          if (resolver.isImmutable(selectedElement))
          {
            ideAction.setEnabled(false);
            return true; // stop
          }
        }
      }
      finally
      {
        currentModel.releaseReadLock();
      }
    }

    // Returning false leaves the action's enabled state to other controllers.
    return false;
  }

  /**
   * {@inheritDoc}
   * Always returns false as we don't do anything in this method.
   */
  public boolean handleEvent(final IdeAction ideAction, final Context context)
  {
    // This controller only affects enablement; events pass on to other controllers.
    return false; // no
  }
}

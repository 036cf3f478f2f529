// Stand-in for the host's XML view: a view onto a base model that shares its document and shows it through its own traversal.
package oracle.bali.xml.model;

import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.dom.traversal.TreeTraversal;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

public abstract class XmlView extends AbstractModel
{
  protected XmlView(TreeTraversal traversal)
  {
    mTraversal = traversal;
  }

  /**
   * The model the context bound this view to.
   */
  @Override
  public XmlModel getBaseModel()
  {
    if (mBaseModel == null)
    {
      throw new IllegalStateException("The view is not bound to a model");
    }
    return mBaseModel;
  }

  void setBaseModel(XmlModel model)
  {
    mBaseModel = model;
  }

  @Override
  public TreeTraversal getTreeTraversal()
  {
    return mTraversal;
  }

  @Override
  public void acquireReadLock()
  {
    getBaseModel().acquireReadLock();
  }

  @Override
  public void releaseReadLock()
  {
    getBaseModel().releaseReadLock();
  }

  @Override
  public void acquireWriteLock()
  {
    getBaseModel().acquireWriteLock();
  }

  @Override
  public void releaseWriteLock()
  {
    getBaseModel().releaseWriteLock();
  }

  @Override
  public Document getDocument()
  {
    return getBaseModel().getDocument();
  }

  @Override
  public XmlContext getContext()
  {
    return getBaseModel().getContext();
  }

  @Override
  public Selection getSelection()
  {
    return getBaseModel().getSelection();
  }

  @Override
  public XmlMetadataResolver getXmlMetadataResolver()
  {
    return getBaseModel().getXmlMetadataResolver();
  }

  @Override
  public void insertNode(Node node, DomPosition position, boolean select)
    throws XmlCommitException
  {
    getBaseModel().insertNode(node, position, select);
  }

  @Override
  public void commit(String transactionName)
    throws XmlCommitException
  {
    getBaseModel().commit(transactionName);
  }

  private final TreeTraversal mTraversal;
  private volatile XmlModel mBaseModel;
}

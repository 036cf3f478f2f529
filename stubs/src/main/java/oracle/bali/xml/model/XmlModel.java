// Stand-in for the host's XML model: a JDK DOM document with read/write locks, a selection, metadata, listeners and commits.
package oracle.bali.xml.model;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import oracle.bali.xml.dom.CustomizationLayer;
import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.dom.traversal.TreeTraversal;
import oracle.bali.xml.model.event.XmlModelListener;

import org.w3c.dom.DOMException;
import org.w3c.dom.Document;
import org.w3c.dom.Node;

public class XmlModel extends AbstractModel
{
  XmlModel(XmlContext context, Document document)
  {
    mContext = context;
    mDocument = document;
  }

  @Override
  public void acquireReadLock()
  {
    mLock.readLock().lock();
  }

  @Override
  public void releaseReadLock()
  {
    mLock.readLock().unlock();
  }

  @Override
  public void acquireWriteLock()
  {
    mLock.writeLock().lock();
  }

  @Override
  public void releaseWriteLock()
  {
    mLock.writeLock().unlock();
  }

  @Override
  public Document getDocument()
  {
    return mDocument;
  }

  @Override
  public XmlContext getContext()
  {
    return mContext;
  }

  @Override
  public XmlModel getBaseModel()
  {
    return this;
  }

  @Override
  public Selection getSelection()
  {
    return mSelection;
  }

  @Override
  public XmlMetadataResolver getXmlMetadataResolver()
  {
    return mResolver;
  }

  @Override
  public TreeTraversal getTreeTraversal()
  {
    return mTraversal;
  }

  public boolean isReadOnly()
  {
    return mContext.isReadOnly();
  }

  @Override
  public void insertNode(Node node, DomPosition position, boolean select)
    throws XmlCommitException
  {
    if (isReadOnly())
    {
      throw new XmlCommitException("The model is read-only");
    }
    try
    {
      position.getContainer().insertBefore(node, position.getNextSibling());
    }
    catch (DOMException e)
    {
      throw new XmlCommitException(e.getMessage(), e);
    }
    if (select)
    {
      mSelection.set(node);
    }
  }

  @Override
  public void commit(String transactionName)
    throws XmlCommitException
  {
    if (isReadOnly())
    {
      throw new XmlCommitException("Cannot commit \"" + transactionName + "\": the model is read-only");
    }
    // The document is marked changed first, so listeners that start on the change hear this event.
    mContext.markChanged();
    XmlModelEvent event = new XmlModelEvent(this);
    for (XmlModelListener listener : mListeners)
    {
      listener.modelChanged(event);
    }
  }

  public void addModelListener(XmlModelListener listener)
  {
    mListeners.add(listener);
  }

  public void removeModelListener(XmlModelListener listener)
  {
    mListeners.remove(listener);
  }

  /**
   * The customization layer on top, or null when the model is not customized.
   */
  public CustomizationLayer getTipCustomizationLayer()
  {
    return mTipCustomizationLayer;
  }

  public void setTipCustomizationLayer(CustomizationLayer layer)
  {
    mTipCustomizationLayer = layer;
  }

  private final XmlContext mContext;
  private final Document mDocument;
  // Reentrant, so a thread holding the write lock may also take the read lock.
  private final ReentrantReadWriteLock mLock = new ReentrantReadWriteLock();
  private final Selection mSelection = new Selection();
  private final XmlMetadataResolver mResolver = new XmlMetadataResolver();
  private final TreeTraversal mTraversal = new TreeTraversal(false, false);
  private final CopyOnWriteArrayList<XmlModelListener> mListeners =
    new CopyOnWriteArrayList<XmlModelListener>();
  private volatile CustomizationLayer mTipCustomizationLayer;
}

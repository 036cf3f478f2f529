// Stand-in for the host's abstract XML model: what models and views share (document, locks, selection, metadata, insertion).
package oracle.bali.xml.model;

import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.dom.traversal.TreeTraversal;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

public abstract class AbstractModel
{
  public abstract void acquireReadLock();

  public abstract void releaseReadLock();

  public abstract void acquireWriteLock();

  public abstract void releaseWriteLock();

  public abstract Document getDocument();

  public abstract XmlContext getContext();

  /**
   * The model holding the document; a model is its own base model.
   */
  public abstract XmlModel getBaseModel();

  public abstract Selection getSelection();

  public abstract XmlMetadataResolver getXmlMetadataResolver();

  public abstract TreeTraversal getTreeTraversal();

  /**
   * Inserts the node at the position, and selects it when select is true.
   */
  public abstract void insertNode(Node node, DomPosition position, boolean select)
    throws XmlCommitException;

  /**
   * Ends a transaction: fails on a read-only model, else marks the document changed and tells
   * the model listeners.
   */
  public abstract void commit(String transactionName)
    throws XmlCommitException;
}

// Stand-in for the host's XML context: owns one XML model, its views per usage, its issues and the current transaction token.
package oracle.bali.xml.model;

import java.util.HashMap;
import java.util.Map;

import oracle.bali.xml.share.TransactionToken;
import oracle.javatools.status.IssueList;

import org.w3c.dom.Document;

public abstract class XmlContext
{
  protected XmlContext(Document document)
  {
    mModel = new XmlModel(this, document);
  }

  public XmlModel getModel()
  {
    return mModel;
  }

  /**
   * The view for the usage, created once by the factory and bound to this context's model.
   */
  public synchronized XmlView getView(XmlUsage usage, XmlViewFactory factory)
  {
    XmlView view = mViews.get(usage);
    if (view == null)
    {
      view = factory.createView(mModel, usage);
      view.setBaseModel(mModel);
      mViews.put(usage, view);
    }
    return view;
  }

  public IssueList getIssueList()
  {
    return mIssueList;
  }

  /**
   * The token of the transaction in progress; once its outcome has arrived a new one is made for
   * the next transaction.
   */
  public synchronized TransactionToken getTransactionToken()
  {
    if (mTransactionToken == null || mTransactionToken.isFinished())
    {
      mTransactionToken = new TransactionToken();
    }
    return mTransactionToken;
  }

  public synchronized void setTransactionToken(TransactionToken token)
  {
    mTransactionToken = token;
  }

  public abstract boolean isReadOnly();

  /**
   * Called on each commit, so the document the model came from knows it changed.
   */
  protected abstract void markChanged();

  private final XmlModel mModel;
  private final Map<XmlUsage, XmlView> mViews = new HashMap<XmlUsage, XmlView>();
  private final IssueList mIssueList = new IssueList();
  private TransactionToken mTransactionToken;
}

package oracle.adfdt.controller.common.source.transaction;

import oracle.bali.xml.model.AbstractModel;
import oracle.bali.xml.model.XmlCommitException;
import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.model.task.FixedNameTransactionTask;
import oracle.bali.xml.share.TransactionToken;

/**
 * Task that can be run using the Model transaction API.  The task is capable of handling the TransactionToken
 * interface and dispatching task results to the token to enable fault tolerance 
 * 
 */
public abstract class FixedNameTransactionTaskWithToken extends FixedNameTransactionTask implements TransactionTaskWithToken
{
  /**
   *  Constructs an instance of this class with the specified static transaction name.
   */
  protected FixedNameTransactionTaskWithToken(String transactionName)
  {
    super(transactionName);
  }

  /**
   * Perform this task. This task associates the transaction token with the model xml context such that the
   * xml changes made to the model are within a transaction as defined by this token.
   * 
   * @param xmlModel
   */
  protected void performTask(AbstractModel xmlModel)
  {
    // The token is kept per thread, so a task that is already running on this thread shares its
    // token with nested tasks.
    XmlContext xmlContext = xmlModel.getContext();
    TransactionToken transactionToken = TransactionTokenManager.getTransactionToken();
    if (transactionToken == null)
    {
      // A token is created only when this thread has none; the result may still be null if the
      // context has no token.
      transactionToken = TransactionTokenManager.createTransactionToken(xmlContext, this, getTransactionNameWithoutModelAccess());
    }
    if (transactionToken != null)
    {
      // When no token is available, the context is left untouched.
      xmlContext.setTransactionToken(transactionToken);
    }
  }
  
  @Override
  public boolean handleCommit(AbstractModel xmlModel, String name)
  {
    // The token is dispatched before it is removed, because after removal this lookup would return
    // null.
    TransactionToken transactionToken = TransactionTokenManager.getTransactionToken();
    TransactionToken.dispatch(transactionToken, this, true);
    // This clears the thread's token only when this task owns it, so a nested task leaves the
    // outer task's token in place.
    TransactionTokenManager.removeTransactionToken(this);
    return true;
  }
  
  @Override
  protected boolean handleThrownError(AbstractModel xmlModel, Error error, String name)
  {
    // All three failure handlers dispatch false and release the token before delegating, so the
    // token is cleared even when the superclass decides how to treat the error.
    TransactionToken transactionToken = TransactionTokenManager.getTransactionToken();
    TransactionToken.dispatch(transactionToken, this, false);
    TransactionTokenManager.removeTransactionToken(this);
    return super.handleThrownError(xmlModel, error, name);
  }
  
  @Override
  protected boolean handleThrownRuntimeException(AbstractModel xmlModel, RuntimeException runtimeException, String name)
  {
    TransactionToken transactionToken = TransactionTokenManager.getTransactionToken();
    TransactionToken.dispatch(transactionToken, this, false);
    TransactionTokenManager.removeTransactionToken(this);
    return super.handleThrownRuntimeException(xmlModel, runtimeException, name);
  }
  
  @Override
  protected boolean handleThrownXmlCommitException(AbstractModel xmlModel, XmlCommitException xmlCommitException, String name)
  {
    TransactionToken transactionToken = TransactionTokenManager.getTransactionToken();
    TransactionToken.dispatch(transactionToken, this, false);
    TransactionTokenManager.removeTransactionToken(this);
    return super.handleThrownXmlCommitException(xmlModel, xmlCommitException,name);
  }
}

// Stand-in for the host's named transaction task: runs a task under the model's write lock, commits, and reports the outcome to hooks.
package oracle.bali.xml.model.task;

import oracle.bali.xml.model.AbstractModel;
import oracle.bali.xml.model.XmlCommitException;

public abstract class FixedNameTransactionTask
{
  protected FixedNameTransactionTask(String transactionName)
  {
    mTransactionName = transactionName;
  }

  public String getTransactionNameWithoutModelAccess()
  {
    return mTransactionName;
  }

  /**
   * Performs the task under the write lock and commits; returns whether it committed. A failure
   * goes to its hook, and is thrown on (an XmlCommitException wrapped) when the hook does not
   * handle it.
   */
  public boolean run(AbstractModel model)
  {
    String name = mTransactionName;
    model.acquireWriteLock();
    try
    {
      performTask(model);
      model.commit(name);
    }
    catch (XmlCommitException e)
    {
      if (!handleThrownXmlCommitException(model, e, name))
      {
        throw new IllegalStateException(e.getMessage(), e);
      }
      return false;
    }
    catch (RuntimeException e)
    {
      if (!handleThrownRuntimeException(model, e, name))
      {
        throw e;
      }
      return false;
    }
    catch (Error e)
    {
      if (!handleThrownError(model, e, name))
      {
        throw e;
      }
      return false;
    }
    finally
    {
      model.releaseWriteLock();
    }
    handleCommit(model, name);
    return true;
  }

  protected abstract void performTask(AbstractModel model)
    throws XmlCommitException;

  /**
   * Called after the commit; answers whether nested transactions may go on.
   */
  public boolean handleCommit(AbstractModel model, String name)
  {
    return true;
  }

  /**
   * The handle hooks answer whether they handled the failure; unhandled ones are thrown on.
   */
  protected boolean handleThrownError(AbstractModel model, Error error, String name)
  {
    return false;
  }

  protected boolean handleThrownRuntimeException(AbstractModel model, RuntimeException exception, String name)
  {
    return false;
  }

  protected boolean handleThrownXmlCommitException(AbstractModel model, XmlCommitException exception, String name)
  {
    return false;
  }

  private final String mTransactionName;
}

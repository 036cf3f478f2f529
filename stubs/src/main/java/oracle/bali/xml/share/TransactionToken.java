// Stand-in for the host's transaction token: names one model transaction, remembers its owner and the outcome dispatched to it.
package oracle.bali.xml.share;

public class TransactionToken
{
  public TransactionToken()
  {
  }

  public synchronized void setOwnerIfUnset(Object owner)
  {
    if (mOwner == null)
    {
      mOwner = owner;
    }
  }

  public synchronized Object getOwner()
  {
    return mOwner;
  }

  public synchronized void setNameIfUnset(String name)
  {
    if (mName == null)
    {
      mName = name;
    }
  }

  /**
   * Whether the owner's outcome has arrived; a finished token is not reused for a new transaction.
   */
  public synchronized boolean isFinished()
  {
    return mCommitted != null;
  }

  /**
   * Hands the outcome of a task to the token; only the owner's outcome decides the transaction,
   * so nested tasks sharing the token do not end it. A null token is ignored.
   */
  public static void dispatch(TransactionToken token, Object task, boolean committed)
  {
    if (token == null)
    {
      return;
    }
    synchronized (token)
    {
      if (token.mOwner == task)
      {
        token.mCommitted = Boolean.valueOf(committed);
      }
    }
  }

  @Override
  public synchronized String toString()
  {
    return "TransactionToken[" + mName + ", " +
      (mCommitted == null ? "open" : (mCommitted.booleanValue() ? "committed" : "failed")) + "]";
  }

  private Object mOwner;
  private String mName;
  private Boolean mCommitted;
}

package oracle.adfdt.controller.common.source.transaction;

import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.share.TransactionToken;

/**
 * Manager to manage the creation and removal of TransactionToken associated with an xml model
 */
public final class TransactionTokenManager
{
  
  /**
   * Get the token associated with the model.
   * @return the transaction token associated with the model.
   */
  public static TransactionToken getTransactionToken()
  {
    // Tokens are stored per thread, so each thread sees only the token set on it.
    return sThreadLocalTransactionToken.get();
  }

  /**
   * Creates a transaction token for the model
   * @param xmlContext The xml contect of the model
   * @param owner The owner the token
   * @param name The name of the transaction
   * @return the transaction token for the model
   */
  public static TransactionToken createTransactionToken(XmlContext xmlContext, Object owner, String name)
  {
    // An existing token on this thread is returned as is; its owner and name are not changed.
    TransactionToken transactionToken = sThreadLocalTransactionToken.get(); 
    if (transactionToken == null) 
    { 
      transactionToken = xmlContext.getTransactionToken(); 
      if (transactionToken != null) 
      { 
        // The first owner and name to be set are kept, so the outermost task stays the owner.
        transactionToken.setOwnerIfUnset(owner); 
        transactionToken.setNameIfUnset(name); 
        // Only a token taken from the context is stored; a null token leaves the thread empty.
        sThreadLocalTransactionToken.set(transactionToken); 
      } 
    }
    return transactionToken;
  }

  /**
   * Removes a transaction token for the given owner
   * @param owner the owner associated with the token.
   */
  public static void removeTransactionToken(Object owner)
  {
    TransactionToken transactionToken = getTransactionToken(); 
    // The owner is compared by identity, so only the exact object that claimed the token can clear
    // it.
    if (transactionToken != null && transactionToken.getOwner() == owner) 
    { 
      sThreadLocalTransactionToken.remove(); 
    } 
  }
  
  private static ThreadLocal<TransactionToken> sThreadLocalTransactionToken = new ThreadLocal<TransactionToken>(); 
}

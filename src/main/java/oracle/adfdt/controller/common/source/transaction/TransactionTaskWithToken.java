package oracle.adfdt.controller.common.source.transaction;

import oracle.bali.xml.model.AbstractModel;

/**
 * Interface that can be implemented by a TransactionTask to know the commit state
 * of the transaction.  This interface can be used in conjunction with TransactionToken.
 * 
 */
public interface TransactionTaskWithToken
{
  /**
   * Triggered if the task transaction commits successfully
   * @param xmlModel The xml model being affected by the task.
   * @param name Name of the transaction
   * @return True if continuing nested transactions are allowed.
   */
  public boolean handleCommit(AbstractModel xmlModel, String name);
}

package oracle.adfdt.controller.common.source.controller;

import oracle.adfdt.controller.common.source.resources.CommonSourceArb;
import oracle.ide.Ide;
import oracle.ide.controller.CommandProcessor;
import oracle.ide.model.Node;
import oracle.javatools.dialogs.MessageDialog;
import oracle.javatools.dialogs.MessageDialogPersistence;

/**
 * Various utility methods for dealing with operations we can't undo. The user
 * is prompted to confirm such operations, to avoid surprising the user with
 * undo availability being switched off. The user is prompted as long as no
 * answer has been remembered for the confirmation dialog.
 */
public final class CantUndoUtils
{
  /**
   * Static utility class; not instantiable.
   */
  private CantUndoUtils()
  {
    super();
  }

  /**
   * Prompt the user to confirm the operation if necessary.
   *
   * @param dialogTitle dialog title for the confirmation dialog
   *
   * @return whether the operation should be allowed to proceed or not
   */
  public static boolean promptForNonUndoableOperation(final String dialogTitle)
  {
    MessageDialogPersistence confirmationDialogPersistence = MessageDialog.getPersistence();

    // Null means no answer has been remembered for the shared dialog, so the user is asked.
    Boolean confirmed = confirmationDialogPersistence.getConfirmed(_CONFIRMATION_DIALOG_ID);
    if (confirmed == null)
    {
      // The user's choice is returned; remembering it for later calls is left to MessageDialog
      // persistence under the shared id.
      return MessageDialog.optionalConfirm(_CONFIRMATION_DIALOG_ID,
                                           Ide.getMainWindow(),
                                           _CONFIRMATION_MESSAGE,
                                           dialogTitle,
                                           null);
    }
    // else whatever the previous answer was, we still confirm
    else
      return true;
  }

  /**
   * Flush any undo and redo actions that might be stored in the
   * CommandProcessor for the Node.
   *
   * @param node the Node whose undo and redo actions are flushed
   */
  public static void flushCommandProcessor(final Node node)
  {
    // Call after a non-undoable change so that earlier undo and redo steps are not applied to the
    // changed node.
    CommandProcessor.getInstance().flush(node);
  }

  // we have one dialog for all actions we need confirmation for
  private static final String _CONFIRMATION_DIALOG_ID =
    CantUndoUtils.class.getName() + ".confirmationDialog";

  /**
   * Resolved once, when the class is loaded.
   */
  private static final String _CONFIRMATION_MESSAGE = CommonSourceArb.getString(CommonSourceArb.OPERATION_NOT_UNDOABLE_CONFIRMATION_MESSAGE);
}

// Stand-in for the host's message dialogs: yes/no confirms shown with JOptionPane, or answered by a test.
package oracle.javatools.dialogs;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

public final class MessageDialog
{
  private MessageDialog()
  {
  }

  // Asks a yes/no question; true for Yes. The help topic has no help system here and is not shown.
  public static boolean confirm(Component parent, String message, String title, String helpTopicId,
                                boolean defaultYes)
  {
    remember(title, message);
    Boolean answer = sAnswer;
    if (answer != null)
    {
      return answer.booleanValue();
    }
    return ask(parent, message, title, defaultYes, null);
  }

  // Like confirm, but the user may keep the answer ("Don't ask again"); a kept answer is returned
  // without asking.
  public static boolean optionalConfirm(String dialogId, Component parent, String message,
                                        String title, String helpTopicId)
  {
    Boolean kept = PERSISTENCE.getConfirmed(dialogId);
    if (kept != null)
    {
      return kept.booleanValue();
    }
    remember(title, message);
    Boolean answer = sAnswer;
    if (answer != null)
    {
      if (sKeepAnswer)
      {
        PERSISTENCE.setConfirmed(dialogId, answer);
      }
      return answer.booleanValue();
    }
    JCheckBox keep = new JCheckBox("Don't ask again");
    boolean confirmed = ask(parent, message, title, true, keep);
    if (keep.isSelected())
    {
      PERSISTENCE.setConfirmed(dialogId, Boolean.valueOf(confirmed));
    }
    return confirmed;
  }

  public static MessageDialogPersistence getPersistence()
  {
    return PERSISTENCE;
  }

  // For tests: the answer every confirm gives from now on, without showing a dialog; null shows
  // dialogs again.
  public static void setAnswer(Boolean answer)
  {
    setAnswer(answer, false);
  }

  // For tests: as setAnswer, and whether optional confirms keep that answer ("Don't ask again").
  public static void setAnswer(Boolean answer, boolean keepAnswer)
  {
    sAnswer = answer;
    sKeepAnswer = keepAnswer;
  }

  // Title and message of the last question asked (shown or answered by the test).
  public static String getLastTitle()
  {
    return sLastTitle;
  }

  public static String getLastMessage()
  {
    return sLastMessage;
  }

  private static void remember(String title, String message)
  {
    sLastTitle = title;
    sLastMessage = message;
  }

  // Without a display JOptionPane throws HeadlessException: nothing answers unless a test did.
  private static boolean ask(Component parent, String message, String title, boolean defaultYes,
                             JCheckBox keep)
  {
    Object content = message;
    if (keep != null)
    {
      JPanel panel = new JPanel(new BorderLayout(0, 8));
      panel.add(new JLabel(message), BorderLayout.CENTER);
      panel.add(keep, BorderLayout.SOUTH);
      content = panel;
    }
    Object[] options = { "Yes", "No" };
    int choice = JOptionPane.showOptionDialog(parent, content, title, JOptionPane.YES_NO_OPTION,
                                              JOptionPane.QUESTION_MESSAGE, null, options,
                                              defaultYes ? options[0] : options[1]);
    // Closing the dialog is a No that is never kept.
    if (choice == JOptionPane.CLOSED_OPTION && keep != null)
    {
      keep.setSelected(false);
    }
    return choice == 0;
  }

  private static final MessageDialogPersistence PERSISTENCE = new MessageDialogPersistence();

  private static volatile Boolean sAnswer;
  private static volatile boolean sKeepAnswer;
  private static volatile String sLastTitle;
  private static volatile String sLastMessage;
}

// Stand-in for the host's wizard: asks the user to run it (a Swing dialog, or the answer a test
// set) and then does its work.
package oracle.ide.wizard;

import javax.swing.JOptionPane;

import oracle.ide.Context;
import oracle.ide.Ide;

public abstract class Wizard
{
  public abstract String getShortLabel();

  // Hook: does the wizard's work once the user went through it; true if something was made.
  protected boolean runWizard(Context context, String[] params)
  {
    return true;
  }

  public boolean invoke(Context context, String[] params)
  {
    return confirm() && runWizard(context, params);
  }

  // The user's answer: the one a test set, else a Swing dialog (no display, no answer: the
  // dialog fails).
  protected boolean confirm()
  {
    Boolean answer = sAnswer;
    if (answer != null)
    {
      return answer.booleanValue();
    }
    return JOptionPane.showConfirmDialog(Ide.getMainWindow(), "Run " + getShortLabel() + "?",
                                         getShortLabel(), JOptionPane.OK_CANCEL_OPTION) ==
      JOptionPane.OK_OPTION;
  }

  // For tests: whether every wizard is finished (true) or cancelled (false); null shows dialogs.
  public static void setAnswer(Boolean answer)
  {
    sAnswer = answer;
  }

  private static volatile Boolean sAnswer;
}

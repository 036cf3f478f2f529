// Stand-in for the host's help system: keeps the topics asked for and, with a display, shows the
// topic in a help window.
package oracle.ide.help;

import java.awt.GraphicsEnvironment;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

import oracle.ide.Ide;

public class HelpSystem
{
  public static HelpSystem getHelpSystem()
  {
    return INSTANCE;
  }

  public void showHelp(HelpInfo helpInfo)
  {
    synchronized (mShown)
    {
      mShown.add(helpInfo);
    }
    if (!GraphicsEnvironment.isHeadless())
    {
      JDialog window = new JOptionPane("Help topic: " + helpInfo.getHelpId(), JOptionPane.INFORMATION_MESSAGE).
        createDialog(Ide.getMainWindow(), "Help");
      window.setModal(false);
      window.setVisible(true);
    }
  }

  // The topics shown so far, oldest first.
  public List<HelpInfo> getShownHelp()
  {
    synchronized (mShown)
    {
      return new ArrayList<HelpInfo>(mShown);
    }
  }

  private static final HelpSystem INSTANCE = new HelpSystem();

  private final List<HelpInfo> mShown = new ArrayList<HelpInfo>();
}

// Stand-in for the host's help reference: names the help topic of a view.
package oracle.ide.help;

public class HelpInfo
{
  public HelpInfo(String helpId)
  {
    mHelpId = helpId;
  }

  public String getHelpId()
  {
    return mHelpId;
  }

  public String toString()
  {
    return mHelpId;
  }

  private final String mHelpId;
}

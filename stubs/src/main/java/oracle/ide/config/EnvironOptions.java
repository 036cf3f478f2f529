// Stand-in for the host's environment preferences: keeps the options it is given in memory.
package oracle.ide.config;

public class EnvironOptions
{
  public boolean getShowCompileProgress()
  {
    return mShowCompileProgress;
  }

  public void setShowCompileProgress(boolean showCompileProgress)
  {
    mShowCompileProgress = showCompileProgress;
  }

  // The host shows build progress unless the user turns it off.
  private boolean mShowCompileProgress = true;
}

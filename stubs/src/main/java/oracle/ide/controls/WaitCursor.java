// Stand-in for the host's wait cursor: sets the wait cursor on a component and restores it.
package oracle.ide.controls;

import java.awt.Component;
import java.awt.Cursor;

import javax.swing.Timer;

public class WaitCursor
{
  // The component may be null (no display): then only the nesting is kept.
  public WaitCursor(Component component)
  {
    mComponent = component;
  }

  // Calls nest; the first one sets the cursor.
  public void show()
  {
    show(0);
  }

  // As show(), but the cursor changes only after the delay, if hide() has not come first.
  public synchronized void show(int delayMillis)
  {
    if (mDepth++ == 0 && mComponent != null)
    {
      if (delayMillis <= 0)
      {
        setWaitCursor();
      }
      else
      {
        Timer timer = new Timer(delayMillis, e -> setWaitCursor());
        timer.setRepeats(false);
        timer.start();
      }
    }
  }

  private synchronized void setWaitCursor()
  {
    if (mDepth > 0 && mSavedCursor == null)
    {
      mSavedCursor = mComponent.getCursor();
      mComponent.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
    }
  }

  // The last matching call restores the cursor.
  public synchronized void hide()
  {
    if (mDepth > 0 && --mDepth == 0 && mSavedCursor != null)
    {
      mComponent.setCursor(mSavedCursor);
      mSavedCursor = null;
    }
  }

  private final Component mComponent;
  private Cursor mSavedCursor;
  private int mDepth;
}

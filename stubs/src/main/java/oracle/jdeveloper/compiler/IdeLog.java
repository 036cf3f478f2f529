// Stand-in for the host's build log: keeps each message it is told, in order, so a run can print them.
package oracle.jdeveloper.compiler;

import java.util.ArrayList;
import java.util.List;

public class IdeLog
{
  /**
   * Keeps "url:line:column: warning: message".
   */
  public synchronized void warning(IdeStorage storage, int line, int column, int code, String message)
  {
    mMessages.add(storage.getURL() + ":" + line + ":" + column + ": warning: " + message);
  }

  public synchronized List<String> getMessages()
  {
    return new ArrayList<String>(mMessages);
  }

  public synchronized void clear()
  {
    mMessages.clear();
  }

  private final List<String> mMessages = new ArrayList<String>();
}

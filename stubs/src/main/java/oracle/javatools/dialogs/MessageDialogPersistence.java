// Stand-in for the host's message dialog persistence: remembers, per dialog id, the answer the user chose to keep.
package oracle.javatools.dialogs;

import java.util.HashMap;
import java.util.Map;

public class MessageDialogPersistence
{
  // Null means no answer is remembered, so the dialog asks.
  public synchronized Boolean getConfirmed(String dialogId)
  {
    return mConfirmed.get(dialogId);
  }

  // A null answer forgets what was remembered.
  public synchronized void setConfirmed(String dialogId, Boolean confirmed)
  {
    if (confirmed == null)
    {
      mConfirmed.remove(dialogId);
    }
    else
    {
      mConfirmed.put(dialogId, confirmed);
    }
  }

  public synchronized void clear()
  {
    mConfirmed.clear();
  }

  private final Map<String, Boolean> mConfirmed = new HashMap<String, Boolean>();
}

// Stand-in for the host's syntax check log: the errors and warnings one check found, in order.
package oracle.bali.xml.addin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CheckSyntaxLog
{
  void addError(CheckSyntaxMessage message)
  {
    mErrors.add(message);
  }

  void addWarning(CheckSyntaxMessage message)
  {
    mWarnings.add(message);
  }

  public boolean hasMessages()
  {
    return !mErrors.isEmpty() || !mWarnings.isEmpty();
  }

  public List getErrors()
  {
    return Collections.unmodifiableList(mErrors);
  }

  public List getWarnings()
  {
    return Collections.unmodifiableList(mWarnings);
  }

  private final List<CheckSyntaxMessage> mErrors = new ArrayList<CheckSyntaxMessage>();
  private final List<CheckSyntaxMessage> mWarnings = new ArrayList<CheckSyntaxMessage>();
}

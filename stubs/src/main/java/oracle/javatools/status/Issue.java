// Stand-in for the host's status issue: a problem found in a document, with its severity and message.
package oracle.javatools.status;

public class Issue
{
  public Issue(Severity severity, String message)
  {
    mSeverity = severity;
    mMessage = message;
  }

  public Severity getSeverity()
  {
    return mSeverity;
  }

  // The message escaped and wrapped for Swing's HTML rendering (tooltips, labels).
  public String getHtmlMessage()
  {
    String escaped = (mMessage == null ? "" : mMessage).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
      .replace("\n", "<br>");
    return "<html>" + escaped + "</html>";
  }

  @Override
  public String toString()
  {
    return mSeverity + ": " + mMessage;
  }

  private final Severity mSeverity;
  private final String mMessage;
}

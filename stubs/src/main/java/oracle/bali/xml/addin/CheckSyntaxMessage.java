// Stand-in for the host's syntax check message: one problem found in a file, with its line and column.
package oracle.bali.xml.addin;

public class CheckSyntaxMessage
{
  public CheckSyntaxMessage(String shortDescription, int lineNumber, int columnNumber)
  {
    mShortDescription = shortDescription;
    mLineNumber = lineNumber;
    mColumnNumber = columnNumber;
  }

  public String getShortDescription()
  {
    return mShortDescription;
  }

  public int getLineNumber()
  {
    return mLineNumber;
  }

  public int getColumnNumber()
  {
    return mColumnNumber;
  }

  @Override
  public String toString()
  {
    return mLineNumber + ":" + mColumnNumber + ": " + mShortDescription;
  }

  private final String mShortDescription;
  private final int mLineNumber;
  private final int mColumnNumber;
}

// Stand-in for the host's commit exception: a model change that could not be made or committed.
package oracle.bali.xml.model;

public class XmlCommitException extends Exception
{
  public XmlCommitException(String message)
  {
    super(message);
  }

  public XmlCommitException(String message, Throwable cause)
  {
    super(message, cause);
  }
}

// Stand-in for the host's diagram engine error: raised when the engine cannot do what it was asked.
package ilog.views.sdm;

public class IlvSDMException
  extends Exception
{
  public IlvSDMException(String message)
  {
    super(message);
  }

  public IlvSDMException(String message, Throwable cause)
  {
    super(message, cause);
  }
}

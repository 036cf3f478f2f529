// Stand-in for the host's read error: a graphic stream that does not hold what is being read.
package ilog.views.io;

public class IlvReadFileException
  extends Exception
{
  public IlvReadFileException(String message)
  {
    super(message);
  }
}

// Stand-in for the host's graphic output stream: writes named fields, one "name value" a line.
package ilog.views.io;

import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;

public class IlvOutputStream
{
  public IlvOutputStream(OutputStream stream)
  {
    mWriter = new PrintWriter(new OutputStreamWriter(stream, StandardCharsets.UTF_8));
  }

  public void write(String field, float value)
    throws IOException
  {
    writeLine(field, Float.toString(value));
  }

  public void write(String field, boolean value)
    throws IOException
  {
    writeLine(field, Boolean.toString(value));
  }

  public void flush()
    throws IOException
  {
    mWriter.flush();
    if (mWriter.checkError())
    {
      throw new IOException("The graphic stream could not be written");
    }
  }

  private void writeLine(String field, String value)
    throws IOException
  {
    mWriter.println(field + " " + value);
    if (mWriter.checkError())
    {
      throw new IOException("The field " + field + " could not be written");
    }
  }

  private final PrintWriter mWriter;
}

// Stand-in for the host's graphic input stream: reads back, in order, the named fields an output
// stream wrote.
package ilog.views.io;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

public class IlvInputStream
{
  public IlvInputStream(InputStream stream)
  {
    mReader = new BufferedReader(new InputStreamReader(stream, StandardCharsets.UTF_8));
  }

  public float readFloat(String field)
    throws IlvReadFileException
  {
    String value = readValue(field);
    try
    {
      return Float.parseFloat(value);
    }
    catch (NumberFormatException e)
    {
      throw new IlvReadFileException("The field " + field + " is not a number: " + value);
    }
  }

  public boolean readBoolean(String field)
    throws IlvReadFileException
  {
    return Boolean.parseBoolean(readValue(field));
  }

  /**
   * The next line must hold the named field.
   */
  private String readValue(String field)
    throws IlvReadFileException
  {
    String line;
    try
    {
      line = mReader.readLine();
    }
    catch (IOException e)
    {
      throw new IlvReadFileException(e.getMessage());
    }
    if (line == null || !line.startsWith(field + " "))
    {
      throw new IlvReadFileException("Expected the field " + field + " but read " + line);
    }
    return line.substring(field.length() + 1);
  }

  private final BufferedReader mReader;
}

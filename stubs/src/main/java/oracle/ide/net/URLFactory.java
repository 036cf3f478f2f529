// Stand-in for the host's URL factory: makes file URLs from paths and files, and URLs from specs.
package oracle.ide.net;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

public final class URLFactory
{
  private URLFactory()
  {
  }

  public static URL newFileURL(String path)
  {
    return newFileURL(new File(path));
  }

  public static URL newFileURL(File file)
  {
    // The path is kept unencoded, so URL.getFile() and getPath() give back a usable file path.
    String path = file.getAbsolutePath().replace(File.separatorChar, '/');
    if (!path.startsWith("/"))
    {
      path = "/" + path;
    }
    try
    {
      return new URL("file", "", path);
    }
    catch (MalformedURLException e)
    {
      throw new IllegalArgumentException(path, e);
    }
  }

  /**
   * Returns null when the spec is not a valid URL.
   */
  public static URL newURL(String spec)
  {
    try
    {
      return new URL(spec);
    }
    catch (MalformedURLException e)
    {
      return null;
    }
  }
}

// Stand-in for the host's URL file system: answers name, suffix, existence and writability of URLs from java.io.File.
package oracle.ide.net;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.attribute.PosixFilePermission;

public final class URLFileSystem
{
  private URLFileSystem()
  {
  }

  public static File toFile(URL url)
  {
    // Only file URLs name a file on disk; others (jar entries, http) have none.
    return (url != null && "file".equals(url.getProtocol())) ? new File(url.getPath()) : null;
  }

  public static boolean exists(URL url)
  {
    File file = toFile(url);
    return file != null && file.exists();
  }

  public static boolean isReadOnly(URL url)
  {
    File file = toFile(url);
    if (file == null || !file.exists())
    {
      return false;
    }
    try
    {
      // The owner's write bit rather than an access check, which a root process always passes.
      return !Files.getPosixFilePermissions(file.toPath()).contains(PosixFilePermission.OWNER_WRITE);
    }
    catch (UnsupportedOperationException | IOException e)
    {
      return !file.canWrite();
    }
  }

  public static boolean setReadOnly(URL url, boolean readOnly)
  {
    File file = toFile(url);
    return file != null && file.exists() && file.setWritable(!readOnly);
  }

  public static boolean delete(URL url)
  {
    File file = toFile(url);
    return file != null && file.delete();
  }

  public static String getFileName(URL url)
  {
    String path = url.getPath();
    // A jar entry's path is "file:/x.jar!/a/b.xml"; the name is still the last segment.
    if (path.endsWith("/"))
    {
      path = path.substring(0, path.length() - 1);
    }
    return path.substring(path.lastIndexOf('/') + 1);
  }

  /**
   * The suffix with its dot, e.g. ".xml"; empty when the file name has none.
   */
  public static String getSuffix(URL url)
  {
    String name = getFileName(url);
    int dot = name.lastIndexOf('.');
    return (dot < 0) ? "" : name.substring(dot);
  }

  public static String getPathNoExt(URL url)
  {
    String path = url.getPath();
    String suffix = getSuffix(url);
    return path.substring(0, path.length() - suffix.length());
  }

  /**
   * True when url lies under the directory baseURL (same protocol and host, path below).
   */
  public static boolean isBaseURLFor(URL baseURL, URL url)
  {
    if (baseURL == null || url == null || !baseURL.getProtocol().equals(url.getProtocol()) ||
        !baseURL.getHost().equals(url.getHost()))
    {
      return false;
    }
    return url.getPath().startsWith(asDirPath(baseURL));
  }

  /**
   * The path of url below baseURL, without a leading '/'; url's full path when it is not below.
   */
  public static String toRelativeSpec(URL url, URL baseURL)
  {
    if (!isBaseURLFor(baseURL, url))
    {
      return url.getPath();
    }
    return url.getPath().substring(asDirPath(baseURL).length());
  }

  private static String asDirPath(URL dirURL)
  {
    String path = dirURL.getPath();
    return path.endsWith("/") ? path : path + "/";
  }
}

package oracle.adfdt.controller.common.util;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

import oracle.bali.xml.share.FastMessageFormat;
import oracle.ide.model.Node;
import oracle.ide.model.Project;
import oracle.ide.net.URLFileSystem;
import oracle.jdeveloper.model.J2eeSettings;

public final class SourceFileUtils
{
  // Prevent default constructor from being used.
  private SourceFileUtils()
  {
  }

  /**
   * Returns the given source file specified relative to the HTML Root directory
   *
   * @return the given source file specified relative to the HTML Root directory
   *
   * @throws IOException if the source file is not relative to the HTML Root directory
   */
  public static String getHtmlRootRelativeSourceFileName(Project project, Node sourceNode)
    throws IOException
  {
    URL sourceUrl = sourceNode.getURL();

    return getHtmlRootRelativeSourceFileName(project, sourceUrl);
  }

  /**
   * Returns the given source file specified relative to the HTML Root directory
   *
   * @return the given source file specified relative to the HTML Root directory
   *
   * @throws IOException if the source file is not relative to the HTML Root directory
   */
  public static String getHtmlRootRelativeSourceFileName(Project project, URL sourceUrl)
    throws IOException
  {
    // A source file inside a JAR file is named by the part after the '!'.

    String protocol = sourceUrl.getProtocol();

    // A jar entry returns the part after '!' as it stands, without consulting the HTML root.
    if (protocol.equals(JAR_PROTOCOL) || protocol.equals(WASJAR_PROTOCOL))
    {
      String sourceFile = sourceUrl.toString();
      int exclamationPoint = sourceFile.indexOf('!');

      // For "jar:file:/x.jar!/a/b.xml" the result is "/a/b.xml". A URL with no '!' throws
      // MalformedURLException, which callers catch as IOException.
      if (exclamationPoint >= 0 && exclamationPoint < sourceFile.length())
      {
        // jar:file://<pathtojar>/<jarfile>.jar!/com/company/directory/file.xml

        return sourceFile.substring(exclamationPoint + 1);
      }
      else
      {
        throw new MalformedURLException(sourceFile);
      }
    }

    // Obtain the HTML Root

    J2eeSettings j2eeSettings = J2eeSettings.getInstance(project);
    URL htmlRootDirectoryUrl = j2eeSettings.getHtmlRootDirectory();

    String htmlRootRelativeSourceFileName = null;

    // A source outside the HTML root leaves the name null, which leads to an IOException naming
    // the source, the root and the project.
    if (URLFileSystem.isBaseURLFor(htmlRootDirectoryUrl, sourceUrl))
    {
      // The source is indeed relative to the HTML Root

      String ref = sourceUrl.getRef();

      htmlRootRelativeSourceFileName = URLFileSystem.toRelativeSpec(sourceUrl, htmlRootDirectoryUrl);

      // The fragment is kept. If the relative spec is "pages/a.xml" and the ref is "flow", the
      // result is "/pages/a.xml#flow". The endsWith check keeps it from being appended twice.
      if (ref != null)
      {
        // Build the ref string

        ref = "#" + ref;

        if (!htmlRootRelativeSourceFileName.endsWith(ref))
        {
          // The relative spec may not have the ref appended, so append it.

          htmlRootRelativeSourceFileName += ref;
        }
      }
    }

    if (htmlRootRelativeSourceFileName == null)
    {
      String message = FastMessageFormat.formatMessage(
        EXCEPTION_MESSAGE_SOURCE_FILE_NOT_RELATIVE_TO_HTML_ROOT,
        sourceUrl.toString(),
        htmlRootDirectoryUrl.toString(),
        project.toString());

      throw new IOException(message);
    }

    // Add a leading '/' to the relative path.

    StringBuilder withLeadingSlash = new StringBuilder();
    withLeadingSlash.append(LEADING_SLASH);
    withLeadingSlash.append(htmlRootRelativeSourceFileName);

    return withLeadingSlash.toString();
  }

  private static final String EXCEPTION_MESSAGE_SOURCE_FILE_NOT_RELATIVE_TO_HTML_ROOT =
    UtilArb.getString(UtilArb.EXCEPTION_MESSAGE_SOURCE_FILE_NOT_RELATIVE_TO_HTML_ROOT);

  private static final char LEADING_SLASH = '/';

  private static final String JAR_PROTOCOL = "jar";
  private static final String WASJAR_PROTOCOL = "wsjar";
}

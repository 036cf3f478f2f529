// Stand-in for the host's new XML document wizard: when the user finishes, creates the XML file it was pointed at.
package oracle.jdevimpl.wizard.xml;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import oracle.ide.Context;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.wizard.Wizard;

public class NewXML extends Wizard
{
  public String getShortLabel()
  {
    return "New XML Document";
  }

  /**
   * The file is the URL given as the last parameter, or else the context's node when its file
   * does not exist yet (the user names the file in the host's wizard). An existing file is left as
   * it is; a new one gets a root element named after the file.
   */
  @Override
  protected boolean runWizard(Context context, String[] params)
  {
    URL url = (params.length > 0) ? URLFactory.newURL(params[params.length - 1]) : null;
    if (url == null && context != null && context.getNode() != null &&
        !URLFileSystem.exists(context.getNode().getURL()))
    {
      url = context.getNode().getURL();
    }
    File file = URLFileSystem.toFile(url);
    if (file == null)
    {
      return false;
    }
    if (file.exists())
    {
      return true;
    }
    String root = URLFileSystem.getPathNoExt(url);
    root = root.substring(root.lastIndexOf('/') + 1).replaceAll("[^A-Za-z0-9_.-]", "_");
    if (root.isEmpty() || !Character.isLetter(root.charAt(0)))
    {
      root = "root";
    }
    try
    {
      file.getAbsoluteFile().getParentFile().mkdirs();
      Files.write(file.toPath(), ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<" + root + "/>\n")
        .getBytes(StandardCharsets.UTF_8));
      return true;
    }
    catch (IOException e)
    {
      return false;
    }
  }
}

// Stand-in for the host's new HTML page wizard: when the user finishes, creates the page named by its URL parameter.
package oracle.jdevimpl.webapp.html.wizards;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import oracle.ide.Context;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.wizard.Wizard;

public class HtmlWizard extends Wizard
{
  public String getShortLabel()
  {
    return "New HTML Page";
  }

  /**
   * The page URL is the value after the URL key in the parameters. An existing page is left as
   * it is (the wizard edits rather than creates it); a missing one is written.
   */
  @Override
  protected boolean runWizard(Context context, String[] params)
  {
    int keyIndex = Arrays.asList(params).indexOf(URL_PARAM_KEY);
    URL url = (keyIndex >= 0 && keyIndex + 1 < params.length) ? URLFactory.newURL(params[keyIndex + 1]) : null;
    File file = URLFileSystem.toFile(url);
    if (file == null)
    {
      return false;
    }
    if (file.exists())
    {
      return true;
    }
    try
    {
      file.getAbsoluteFile().getParentFile().mkdirs();
      String title = URLFileSystem.getFileName(url);
      Files.write(file.toPath(), ("<!DOCTYPE html>\n<html>\n  <head>\n    <title>" + title +
        "</title>\n  </head>\n  <body>\n  </body>\n</html>\n").getBytes(StandardCharsets.UTF_8));
      return true;
    }
    catch (IOException e)
    {
      return false;
    }
  }

  private static final String URL_PARAM_KEY = "AbstractWebAppFileWizard.DEFAULT_URL_INVOKE_PARAM_KEY";
}

// Stand-in for the host's new JSF page wizard: when the user finishes, creates the page named by its URL parameter.
package oracle.jdevimpl.webapp.jsp.taglibraries.jsf;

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

public class JsfJspFusionWizard extends Wizard
{
  public String getShortLabel()
  {
    return "New JSF Page";
  }

  /**
   * The page URL is the value after the URL key in the parameters. An existing page is left as
   * it is (the wizard edits rather than creates it); a missing one is written as a JSP document
   * holding an empty JSF view.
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
      Files.write(file.toPath(), PAGE.getBytes(StandardCharsets.UTF_8));
      return true;
    }
    catch (IOException e)
    {
      return false;
    }
  }

  private static final String URL_PARAM_KEY = "AbstractWebAppFileWizard.DEFAULT_URL_INVOKE_PARAM_KEY";

  private static final String PAGE =
    "<?xml version='1.0' encoding='UTF-8'?>\n" +
    "<jsp:root xmlns:jsp=\"http://java.sun.com/JSP/Page\" version=\"2.1\"\n" +
    "          xmlns:f=\"http://java.sun.com/jsf/core\">\n" +
    "  <jsp:directive.page contentType=\"text/html;charset=UTF-8\"/>\n" +
    "  <f:view>\n" +
    "  </f:view>\n" +
    "</jsp:root>\n";
}

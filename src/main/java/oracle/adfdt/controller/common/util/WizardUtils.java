package oracle.adfdt.controller.common.util;

import java.net.URL;

import oracle.ide.Context;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.wizard.Wizard;
import oracle.ide.wizard.WizardManager;
import oracle.jdevimpl.webapp.html.wizards.HtmlWizard;
import oracle.jdevimpl.webapp.jsp.taglibraries.jsf.JsfJspFusionWizard;
import oracle.jdevimpl.wizard.xml.NewXML;

/**
 * Utility class that defines some useful methods for working with IDE's wizards.
 */
public final class WizardUtils
{
  /**
   * Default (and only) constructor. Overridden to prevent users from instantiating this class.
   */
  private WizardUtils()
  {
  }

  /**
   * Invokes the correct wizard to create or edit the resource specified by the given URL. The actual wizard that is
   * invoked depends on the file type of the URL. This method does not check whether the file represented by the URL
   * exists. Therefore, if the file does not exist, the wizard should first create it. Otherwise, the wizard should
   * edit the file.
   *
   * @param context the non-null context in which the wizard is invoked so that it can post error or warning messages
   * @param url     the non-null URL of the file on which the wizard should operate
   * @return null if the file was not created or if the checks fail, or the URL of the created file if it was created
   */
  public static URL invokeWizard(Context context, URL url)
  {
    // The suffix is lowercased so matching ignores case. For example, a suffix of .JSPX becomes
    // .jspx and takes the JSP branch below.
    String fileType = URLFileSystem.getSuffix(url).toLowerCase();

    Wizard wizard = null;
    String[] wizardParameters = NO_WIZARD_PARAMETERS;
    int urlParameter = -1;

    // Files without a suffix and files whose suffix starts with .jsp (such as
    // .jspf and .jspx) are handled by the JSF JSP wizard.
    if ((fileType.length() == 0) || fileType.startsWith(JSP_SUFFIX_BASE)) {
      wizard = new JsfJspFusionWizard();
      wizardParameters = new String[]{"AbstractWebAppFileWizard.DEFAULT_URL_INVOKE_PARAM_KEY", url.toString()};
      // The URL value sits at index 1, after its key at index 0, so index 1 is where it is read
      // back after the wizard succeeds.
      urlParameter = 1;
    }
    else if (fileType.startsWith(HTML_SUFFIX_BASE)) {
      // Any suffix beginning with .htm, such as .htm and .html, reaches this wizard.
      wizard = new HtmlWizard();
      wizardParameters = new String[]{"AbstractWebAppFileWizard.DEFAULT_URL_INVOKE_PARAM_KEY", url.toString()};
      urlParameter = 1;
    }
    else {
      // Create the wizard that will generate an XML file with an appropriate
      // file extension (.jsff, etc.).
      wizard = new NewXML();
      // With no parameters and an index of -1, a successful run of this wizard still makes this
      // method return null.
      wizardParameters = NO_WIZARD_PARAMETERS;
      urlParameter = -1;
    }

    return (wizard != null) ? invokeWizard(context, url, wizard, wizardParameters, urlParameter) : null;
  }

  /**
   * Invokes the given wizard to create or edit the resource specified by the given URL. If no wizard is given, the
   * node for the URL is looked up or created instead.
   *
   * @param context          the non-null context in which the wizard is invoked so that it can post error or warning
   *                         messages
   * @param url              the non-null URL of the file on which the wizard should operate
   * @param wizard           the wizard to invoke
   * @param wizardParameters the wizard parameters
   * @param urlParameter     the index of the key with the URL
   * @return null if the file was not created or if the checks fail, or the URL of the created file if it was created
   */
  public static URL invokeWizard(Context context, URL url, Wizard wizard, String[] wizardParameters, int urlParameter)
  {
    if (wizard != null) {
      // The URL is read back from wizardParameters at index urlParameter after the wizard returns,
      // so the index must point at the URL value and not at its key. A negative index yields null
      // even when the wizard succeeds.
      WizardManager wizardManager = WizardManager.getInstance();

      // Invoke the wizard.
      boolean success = wizardManager.invokeWizard(wizard, context, wizardParameters, null);

      // Determine whether the file was created.
      if (success) {
        // If the wizard was successful, return the URL stored in the parameters.
        return (urlParameter >= 0) ? URLFactory.newURL(wizardParameters[urlParameter]) : null;
      }

      return null;
    }

    // If no wizard was used, find or create the node for the URL.
    try {
      // This point is reached only with a null wizard. The URL is returned only when a node is
      // found or created for it, and both reflective creation failures map to null.
      Node node = NodeFactory.findOrCreate(url);
      return (node != null) ? url : null;
    }
    catch (IllegalAccessException e) {
      return null;
    }
    catch (InstantiationException e) {
      return null;
    }
  }

  /** {@link String} suffix base of a JSP file suffix. */
  private static final String JSP_SUFFIX_BASE = ".jsp";

  /** {@link String} prefix base of an HTML file suffix. */
  private static final String HTML_SUFFIX_BASE = ".htm";

  /**
   * Empty wizard parameter array.
   */
  public static final String[] NO_WIZARD_PARAMETERS = new String[0];
}

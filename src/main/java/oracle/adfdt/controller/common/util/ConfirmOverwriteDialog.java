package oracle.adfdt.controller.common.util;

import java.awt.Component;
import java.net.URL;
import java.util.List;

import oracle.bali.xml.share.FastMessageFormat;
import oracle.ide.net.URLFileSystem;
import oracle.javatools.dialogs.MessageDialog;

/**
 * Static helpers that ask the user whether existing files may be overwritten. The class cannot be
 * instantiated.
 */
public final class ConfirmOverwriteDialog
{
  // Prevent default constructor from being used.
  private ConfirmOverwriteDialog()
  {
  }

  /**
   * Shows a dialog to confirm overwriting an existing file.
   *
   * @param parent     the parent component
   * @param existingUrl the URL that already exists
   *
   * @return true if the file should be overwritten; false otherwise
   */
  public static boolean confirmOverwrite(Component parent, URL existingUrl)
  {
    return MessageDialog.confirm(
      parent,
      FastMessageFormat.formatMessage(DIALOG_MESSAGE_SINGLE_FILE, URLFileSystem.getFileName(existingUrl)),
      DIALOG_TITLE,
      null,
      true);
  }

  /**
   * Shows a dialog to confirm overwriting multiple existing files.
   *
   * @param parent        the parent component
   * @param existingUrls the URLs that already exist
   *
   * @return true if the files should be overwritten; false otherwise
   */
  public static boolean confirmOverwrite(Component parent, List<URL> existingUrls)
  {
    // A single URL gets the single-file wording, so the user sees one name rather than a one-item
    // list. An empty list falls through and shows the multiple-files dialog with no names.
    if (existingUrls.size() == 1)
    {
      return confirmOverwrite(parent, existingUrls.get(0));
    }

    StringBuffer listForDialogMessage = new StringBuffer();

    for (URL existingUrl : existingUrls)
    {
      // Each name ends with "<br>" because the multiple-files message is HTML. For a.xml and b.xml
      // the list is "a.xml<br>b.xml<br>".
      listForDialogMessage.append(URLFileSystem.getFileName(existingUrl) + "<br>");
    }

    return MessageDialog.confirm(
      parent,
      FastMessageFormat.formatMessage(DIALOG_MESSAGE_MULTIPLE_FILES, listForDialogMessage.toString()),
      DIALOG_TITLE,
      null,
      true);
  }

  private static final String DIALOG_TITLE = UtilArb.getString(UtilArb.CONFIRM_OVERWRITE_DIALOG_TITLE);

  private static final String DIALOG_MESSAGE_SINGLE_FILE =
    UtilArb.getString(UtilArb.CONFIRM_OVERWRITE_DIALOG_MESSAGE_SINGLE_FILE);

  private static final String DIALOG_MESSAGE_MULTIPLE_FILES =
    UtilArb.getString(UtilArb.CONFIRM_OVERWRITE_DIALOG_MESSAGE_MULTIPLE_FILES);
}

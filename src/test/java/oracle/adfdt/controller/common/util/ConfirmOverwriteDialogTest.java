/*
 * Checks the overwrite prompt's text and result. One URL gives a single-file question, and several
 * give an HTML list of file names. The answer preset through MessageDialog.setAnswer is what
 * confirmOverwrite returns, and reset clears it after each test so it cannot carry into the next.
 */
package oracle.adfdt.controller.common.util;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.net.URL;
import java.util.List;

import oracle.ide.net.URLFactory;
import oracle.javatools.dialogs.MessageDialog;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class ConfirmOverwriteDialogTest
{
  URL a = URLFactory.newFileURL(new File("/tmp/pages/a.xml")), b = URLFactory.newFileURL(new File("/tmp/b.jsff"));

  @AfterEach
  void reset()
  {
    MessageDialog.setAnswer(null);
  }

  @Test
  void job()
  {
    MessageDialog.setAnswer(true);
    assertTrue(ConfirmOverwriteDialog.confirmOverwrite(null, a));
    assertEquals("Confirm Overwrite", MessageDialog.getLastTitle());
    assertEquals("The file a.xml exists. Do you want to overwrite it?", MessageDialog.getLastMessage());
  }

  @Test
  void lists()
  {
    MessageDialog.setAnswer(false);
    assertFalse(ConfirmOverwriteDialog.confirmOverwrite(null, List.of(a, b)));
    assertEquals("<html>The following files exist:<br><br>a.xml<br>b.jsff<br><br>Do you want to overwrite them?</html>",
                 MessageDialog.getLastMessage());
    // A list holding one URL uses the single-file wording, not the HTML list.
    ConfirmOverwriteDialog.confirmOverwrite(null, List.of(b));
    assertEquals("The file b.jsff exists. Do you want to overwrite it?", MessageDialog.getLastMessage());
  }
}

/*
 * Checks invokeWizard, with the finish-or-cancel answer preset through Wizard.setAnswer and
 * cleared after each test. On finish, the file is created with content that depends on its
 * extension, and its URL is returned. A .jsff is the exception: its file is made, but null is
 * returned. On cancel, nothing is created and null is returned.
 */
package oracle.adfdt.controller.common.util;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;

import oracle.ide.Context;
import oracle.ide.model.NodeFactory;
import oracle.ide.net.URLFactory;
import oracle.ide.wizard.Wizard;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class WizardUtilsTest
{
  @TempDir
  File dir;

  @AfterEach
  void reset()
  {
    Wizard.setAnswer(null);
  }

  // Runs the wizard for the file as the host would, with the file's node in the context; gives
  // the returned URL and the created file's text (null if none).
  private String[] run(String name, boolean finish) throws Exception
  {
    Wizard.setAnswer(finish);
    File file = new File(dir, name);
    URL url = URLFactory.newFileURL(file);
    URL result = WizardUtils.invokeWizard(new Context(NodeFactory.findOrCreate(url)), url);
    return new String[] { result == null ? null : result.toString(), file.exists() ? Files.readString(file.toPath()) : null };
  }

  @Test
  void job() throws Exception
  {
    String[] r = run("a.jspx", true);
    assertEquals(URLFactory.newFileURL(new File(dir, "a.jspx")).toString(), r[0]);
    assertTrue(r[1].contains("<jsp:root"));
  }

  @Test
  void kinds() throws Exception
  {
    // A name with no extension gets the same jsp:root content as a .jspx.
    String[] r = run("page", true);
    assertNotNull(r[0]);
    assertTrue(r[1].contains("<jsp:root"));
    r = run("b.html", true);
    assertNotNull(r[0]);
    assertTrue(r[1].contains("<!DOCTYPE html>"));
    r = run("c.jsff", true);
    assertNull(r[0]);
    assertTrue(r[1].contains("<c/>"));
    assertArrayEquals(new String[2], run("d.jsp", false));
    URL url = URLFactory.newFileURL(new File(dir, "g.xml"));
    // The five-argument form, called with an empty context, no wizard parameters and -1, returns
    // the given URL and leaves a node for it.
    assertEquals(url, WizardUtils.invokeWizard(new Context(), url, null, WizardUtils.NO_WIZARD_PARAMETERS, -1));
    assertNotNull(NodeFactory.find(url));
  }
}

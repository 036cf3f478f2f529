/*
 * Checks that XmlSyntaxChecker, when the build copies a source file, logs a warning for malformed
 * XML and stays quiet otherwise. The checker's filter rejects files whose path ends with skip.xml.
 * file() writes the text into the temporary directory and can register an IDE node for it. copy()
 * clears the build log, runs handleCopy and returns what was logged.
 */
package oracle.adfdt.controller.common.source.build;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import oracle.ide.Ide;
import oracle.ide.model.NodeFactory;
import oracle.jdeveloper.compiler.UnifiedBuildSystem;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class XmlSyntaxCheckerTest
{
  private static final String BAD = "<a>\n  <b></a>\n";
  private static final XmlSyntaxChecker CHECKER = new XmlSyntaxChecker(u -> !u.getPath().endsWith("skip.xml"));

  @TempDir
  static Path sDir;

  private static URL file(String name, String text, boolean node) throws Exception
  {
    URL url = Files.writeString(sDir.resolve(name), text).toUri().toURL();
    if (node)
      NodeFactory.findOrCreate(url);
    return url;
  }

  // The build copying one source file; answers what reached the build log.
  private static List<String> copy(URL url)
  {
    UnifiedBuildSystem.ideLog.clear();
    // handleCopy is asserted to return false in every case, whether or not it logs a warning.
    assertFalse(CHECKER.handleCopy(url, new URL[0]));
    return UnifiedBuildSystem.ideLog.getMessages();
  }

  @Test
  void malformedFileWarns() throws Exception
  {
    List<String> log = copy(file("bad.xml", BAD, true));
    assertEquals(1, log.size());
    assertTrue(log.get(0).contains("bad.xml:2:8: warning: "), log.get(0));
  }

  @Test
  void quietCases() throws Exception
  {
    assertEquals(List.of(), copy(file("good.xml", "<a/>", true)));
    assertEquals(List.of(), copy(file("skip.xml", BAD, true)));
    // A file with no IDE node and a file rejected by the filter are both skipped even when
    // malformed.
    assertEquals(List.of(), copy(file("unknown.xml", BAD, false)));
    Ide.getEnvironOptions().setShowCompileProgress(false);
    try
    {
      assertEquals(List.of(), copy(file("bad2.xml", BAD, true)));
    }
    finally
    {
      // Set back to true so later tests get warnings again.
      Ide.getEnvironOptions().setShowCompileProgress(true);
    }
  }
}

/*
 * Checks getHtmlRootRelativeSourceFileName. A file under the project's public_html gives its path
 * from that root with a leading slash. A file outside that root throws an IOException whose
 * message names the file, the HTML root and the project. A URL fragment is kept.
 */
package oracle.adfdt.controller.common.util;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.io.IOException;
import java.net.URL;

import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SourceFileUtilsTest
{
  @TempDir
  File dir;
  Project project;
  URL flow;

  @BeforeEach
  void setUp() throws Exception
  {
    project = (Project)NodeFactory.findOrCreate(URLFactory.newFileURL(new File(dir, "p.jpr")));
    flow = URLFactory.newFileURL(new File(dir, "public_html/pages/flow.xml"));
  }

  @Test
  void job() throws Exception
  {
    assertEquals("/pages/flow.xml", SourceFileUtils.getHtmlRootRelativeSourceFileName(project, NodeFactory.findOrCreate(flow)));
    URL outside = URLFactory.newFileURL(new File(dir, "src/flow.xml"));
    IOException e = assertThrows(IOException.class, () -> SourceFileUtils.getHtmlRootRelativeSourceFileName(project, outside));
    assertEquals(UtilArb.format(UtilArb.EXCEPTION_MESSAGE_SOURCE_FILE_NOT_RELATIVE_TO_HTML_ROOT, outside,
                                URLFactory.newFileURL(new File(dir, "public_html")), project), e.getMessage());
  }

  @Test
  void refAndJar() throws Exception
  {
    assertEquals("/pages/flow.xml#f", SourceFileUtils.getHtmlRootRelativeSourceFileName(project, new URL(flow + "#f")));
    // A jar URL gives its entry path as it stands, with no check against the project's HTML root.
    assertEquals("/a/b.xml", SourceFileUtils.getHtmlRootRelativeSourceFileName(project, new URL("jar:file:/x.jar!/a/b.xml")));
  }
}

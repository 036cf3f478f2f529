/*
 * Checks where deriveDiagramURL places a diagram for the source file in the context, using a
 * subclass whose diagram extension is diagram. Every case keeps the source's base name and swaps
 * its extension.
 */
package oracle.adfdt.controller.common.util;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.net.URL;

import oracle.bm.commonIde.data.project.ModelerProjectSettings;
import oracle.ide.Context;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLPath;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DiagramFileUtilsTest
{
  @TempDir
  File dir;
  Project project;
  DiagramFileUtils utils = new DiagramFileUtils()
  {
    protected String getDiagramFileExtension()
    {
      return "diagram";
    }
  };

  @BeforeEach
  void setUp() throws Exception
  {
    project = (Project)NodeFactory.findOrCreate(url("p.jpr"));
  }

  private URL url(String path)
  {
    return URLFactory.newFileURL(new File(dir, path));
  }

  private URL derive(String source, boolean inProject) throws Exception
  {
    Context context = new Context(NodeFactory.findOrCreate(url(source)));
    context.setProject(inProject ? project : null);
    return utils.deriveDiagramURL(context);
  }

  @Test
  void job() throws Exception
  {
    ModelerProjectSettings.getSettings(project).setModelersPath(new URLPath(url("m1"), url("m2")));
    new File(dir, "m2/pages").mkdirs();
    new File(dir, "m2/pages/flow.diagram").createNewFile();
    // The diagram exists only under the second modelers-path entry, so that entry is chosen over
    // the first.
    assertEquals(url("m2/pages/flow.diagram"), derive("public_html/pages/flow.xml", true));
  }

  @Test
  void fallbacks() throws Exception
  {
    // With no modelers path set, the diagram goes under model, keeping the pages folder.
    assertEquals(url("model/pages/flow.diagram"), derive("public_html/pages/flow.xml", true));
    ModelerProjectSettings.getSettings(project).setModelersPath(new URLPath(url("m1"), url("m2")));
    // With a modelers path but no existing diagram, the first entry is used.
    assertEquals(url("m1/pages/flow.diagram"), derive("public_html/pages/flow.xml", true));
    // Without a project, the diagram sits next to the source.
    assertEquals(url("public_html/pages/flow.diagram"), derive("public_html/pages/flow.xml", false));
    // Even with a modelers path, a .jspx source and a source under src get a diagram beside the
    // source file.
    assertEquals(url("public_html/page.diagram"), derive("public_html/page.jspx", true));
    assertEquals(url("src/flow.diagram"), derive("src/flow.xml", true));
  }
}

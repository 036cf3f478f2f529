// Stand-in for the host's modeler project settings: a project's model path (default: the model directory beside the .jpr).
package oracle.bm.commonIde.data.project;

import java.io.File;
import java.net.URL;

import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.net.URLPath;

public class ModelerProjectSettings
{
  private ModelerProjectSettings()
  {
  }

  public static ModelerProjectSettings getSettings(Project project)
  {
    // One instance per project, kept with the project.
    return (ModelerProjectSettings)project.getTransientProperties()
      .computeIfAbsent(ModelerProjectSettings.class, k -> new ModelerProjectSettings());
  }

  public static URL getDefaultModelURL(Project project)
  {
    File projectDir = URLFileSystem.toFile(project.getURL()).getParentFile();
    return URLFactory.newFileURL(new File(projectDir, "model"));
  }

  public URLPath getModelersPath()
  {
    return mModelersPath;
  }

  public void setModelersPath(URLPath modelersPath)
  {
    mModelersPath = modelersPath;
  }

  // Empty until set: the diagram then goes under the default model URL.
  private volatile URLPath mModelersPath = new URLPath();
}

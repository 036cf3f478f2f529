// Stand-in for the host's web project settings: a project's HTML root directory (default public_html beside the .jpr).
package oracle.jdeveloper.model;

import java.io.File;
import java.net.URL;

import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;

public class J2eeSettings
{
  private J2eeSettings(Project project)
  {
    mProject = project;
  }

  public static J2eeSettings getInstance(Project project)
  {
    // One instance per project, kept with the project.
    return (J2eeSettings)project.getTransientProperties()
      .computeIfAbsent(J2eeSettings.class, k -> new J2eeSettings(project));
  }

  public synchronized URL getHtmlRootDirectory()
  {
    if (mHtmlRoot == null)
    {
      File projectDir = URLFileSystem.toFile(mProject.getURL()).getParentFile();
      mHtmlRoot = URLFactory.newFileURL(new File(projectDir, "public_html"));
    }
    return mHtmlRoot;
  }

  private final Project mProject;
  private URL mHtmlRoot;
}

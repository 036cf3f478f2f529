// Stand-in for the host's build copy listener: told of each source file the build copies to its outputs.
package oracle.ide.compiler;

import java.net.URL;

import oracle.ide.model.Project;

public interface CopyListener
{
  void initialize(Project project);

  void terminate();

  /**
   * Returns true when the listener did the copy itself.
   */
  boolean handleCopy(URL sourceUrl, URL[] outputUrls);
}

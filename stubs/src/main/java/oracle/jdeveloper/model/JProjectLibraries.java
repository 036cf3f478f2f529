// Stand-in for the host's project libraries: the names of the libraries a project uses, in order.
package oracle.jdeveloper.model;

import java.util.ArrayList;
import java.util.List;

import oracle.ide.model.Project;

public class JProjectLibraries
{
  private JProjectLibraries()
  {
  }

  public static JProjectLibraries getInstance(Project project)
  {
    // One instance per project, kept with the project.
    return (JProjectLibraries)project.getTransientProperties()
      .computeIfAbsent(JProjectLibraries.class, k -> new JProjectLibraries());
  }

  public synchronized boolean hasLibrary(String name)
  {
    return mLibraries.contains(name);
  }

  // Adds the name as asked: keeping a project free of repeats is the caller's part.
  public synchronized void addLibrary(String name)
  {
    mLibraries.add(name);
  }

  public synchronized List<String> getLibraries()
  {
    return new ArrayList<String>(mLibraries);
  }

  private final List<String> mLibraries = new ArrayList<String>();
}

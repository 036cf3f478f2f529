// Stand-in for the host's build system: holds the one build log.
package oracle.jdeveloper.compiler;

public final class UnifiedBuildSystem
{
  private UnifiedBuildSystem()
  {
  }

  public static final IdeLog ideLog = new IdeLog();
}

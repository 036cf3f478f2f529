// Stand-in for the host's addin hook: an extension class the host start creates and initializes.
package oracle.ide;

public interface Addin
{
  void initialize();
}

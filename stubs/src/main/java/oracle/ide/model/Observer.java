// Stand-in for the host's observer: told of changes to a subject it is attached to.
package oracle.ide.model;

public interface Observer
{
  void update(Object observed, UpdateMessage change);
}

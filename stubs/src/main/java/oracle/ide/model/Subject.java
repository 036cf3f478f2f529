// Stand-in for the host's subject: keeps observers and tells them of changes.
package oracle.ide.model;

public interface Subject
{
  void detach(Observer observer);

  void notifyObservers(Object observed, UpdateMessage change);
}

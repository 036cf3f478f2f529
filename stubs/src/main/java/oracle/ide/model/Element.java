// Stand-in for the host's element: something the IDE can show by label, with attribute flags.
package oracle.ide.model;

public interface Element
{
  String getShortLabel();
}

// Stand-in for the host's inspector property model: a titled page of named property rows that the inspector reads and edits.
package oracle.bali.inspector;

public interface PropertyModel
{
  String getTitle();

  int getRowCount();

  Object getValue(int row);

  void setValue(int row, Object value);
}

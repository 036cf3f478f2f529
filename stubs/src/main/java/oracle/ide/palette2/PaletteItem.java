// Stand-in for the host's component palette item: a named item that travels in drag and drop
// under its own flavor.
package oracle.ide.palette2;

import java.awt.datatransfer.DataFlavor;

public abstract class PaletteItem
{
  public static final DataFlavor PALETTE_ITEM_FLAVOR =
    new DataFlavor(PaletteItem.class, "Palette Item");

  public abstract String getName();

  // Data the item carries by key, such as its "type".
  public abstract Object getData(Object key);

  // The kind of item, which picks the handler that makes it; kept as the item's "type" data.
  public String getType()
  {
    Object type = getData("type");
    return (type != null) ? type.toString() : null;
  }

  public String toString()
  {
    return getName();
  }
}

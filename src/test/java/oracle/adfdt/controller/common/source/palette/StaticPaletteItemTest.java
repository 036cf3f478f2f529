/*
 * Checks that an XML-key palette item returns its info and type strings through getData and
 * getType, gives null for other data keys such as n, and takes its icon from OracleIcons by its
 * icon key.
 */
package oracle.adfdt.controller.common.source.palette;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import oracle.javatools.icons.OracleIcons;

import org.junit.jupiter.api.Test;

class StaticPaletteItemTest
{
  @Test
  void dataAndIcon()
  {
    StaticPaletteItem item = new XmlKeyPaletteItem("p", "i", "n", "d", "icon.key", "the info", "the type", "h", null);
    assertEquals("the info", item.getData("info"));
    assertEquals("the type", item.getType());
    assertNull(item.getData("n"));
    assertSame(OracleIcons.getIcon("icon.key"), item.getIcon());
  }
}

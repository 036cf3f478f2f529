/*
 * Checks the data-transfer transform that lets palette items carrying an XmlKey also offer that
 * key under the XML key flavor. drag() packs the items as palette-item entries, as the host's drag
 * does. It then lets the global plugin registry augment the transferable, which is where the
 * transform registered by Ide.startup adds its key entries.
 */
package oracle.adfdt.controller.common.source.datatransfer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.util.ArrayList;
import java.util.List;

import oracle.adfdt.controller.common.source.palette.StaticPaletteItem;
import oracle.adfdt.controller.common.source.palette.XmlKeyPaletteItem;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.datatransfer.XmlTransferUtils;
import oracle.ide.Ide;
import oracle.ide.palette2.PaletteItem;
import oracle.javatools.datatransfer.AugmentableTransferable;
import oracle.javatools.datatransfer.DataTransferPluginRegistry;
import oracle.javatools.datatransfer.FetchMode;
import oracle.javatools.datatransfer.TransferDataInfo;
import oracle.javatools.datatransfer.TransferUtils;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class PaletteItemToXmlKeyTransformTest
{
  private static final XmlKey KEY = XmlKey.createElementKey("urn:t", "view");

  @BeforeAll
  static void start()
  {
    // Start-up registers the transform with the global registry that drag() relies on.
    Ide.startup();
  }

  // What the host's drag and drop does with the palette items being dragged.
  private static AugmentableTransferable drag(PaletteItem... items)
  {
    AugmentableTransferable transferable = new AugmentableTransferable();
    // Each item becomes one palette-item entry with weight 1.
    for (PaletteItem item : items)
      transferable.augment(TransferUtils.createDataInfo(PaletteItem.PALETTE_ITEM_FLAVOR, item, 1f, null));
    DataTransferPluginRegistry.getGlobalInstance().augment(transferable);
    return transferable;
  }

  private static XmlKeyPaletteItem item(XmlKey key)
  {
    // Only the key differs between the items these tests build.
    return new XmlKeyPaletteItem("p", "i", "n", "d", "icon", "info", "type", "help", key);
  }

  @Test
  void keyItemOffersItsKey() throws Exception
  {
    assertEquals(KEY, drag(item(KEY)).getTransferData(XmlTransferUtils.FLAVOR_XMLKEY));
  }

  @Test
  void onlyKeyedItemsAdd() throws Exception
  {
    StaticPaletteItem plain = new StaticPaletteItem("p", "i", "n", "d", "icon", "info", "type", "help");
    // A plain static item and a keyed item with a null key add no entry, so the flavor is not
    // offered at all.
    assertFalse(drag(plain, item(null)).isDataFlavorSupported(XmlTransferUtils.FLAVOR_XMLKEY));
    XmlKey other = XmlKey.createElementKey(null, "other");
    List<Object> keys = new ArrayList<Object>();
    // One key entry per keyed item, in drag order; the plain item in the middle adds none, and a
    // key with a null namespace still counts.
    for (TransferDataInfo info : drag(item(KEY), plain, item(other)).getTransferDataInfos(XmlTransferUtils.FLAVOR_XMLKEY))
      keys.add(info.getData(FetchMode.NORMAL, false));
    assertEquals(List.of(KEY, other), keys);
  }
}

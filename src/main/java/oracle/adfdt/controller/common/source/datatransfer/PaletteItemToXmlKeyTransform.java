/*
 * Adds an XML key flavor to transfers that carry palette items. The plugin reads the palette item
 * flavor as its source. For each source transfer data info, it peeks at the data without side
 * effects. If the data is an XmlKeyPaletteItem with a non-null key, it adds that key to the
 * transferable under the XML key flavor with rank 1.0. Data of other types, null keys and
 * IOExceptions during the fetch add nothing.
 */
package oracle.adfdt.controller.common.source.datatransfer;

import java.awt.datatransfer.DataFlavor;
import java.io.IOException;
import java.util.Collection;

import oracle.adfdt.controller.common.source.palette.XmlKeyPaletteItem;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.datatransfer.XmlTransferUtils;
import oracle.ide.palette2.PaletteItem;
import oracle.javatools.datatransfer.AbstractTransformingDataTransferPlugin;
import oracle.javatools.datatransfer.AugmentableTransferable;
import oracle.javatools.datatransfer.FetchMode;
import oracle.javatools.datatransfer.TransferDataInfo;
import oracle.javatools.datatransfer.TransferUtils;

public class PaletteItemToXmlKeyTransform extends AbstractTransformingDataTransferPlugin
{
  @Override
  protected DataFlavor getSourceFlavor()
  {
    return PaletteItem.PALETTE_ITEM_FLAVOR;
  }

  @Override
  @SuppressWarnings("unchecked")
  protected void augmentImpl(final AugmentableTransferable transferable,
                             final Collection sourceTransferDataInfos)
  {
    // Each entry goes through the per-entry overload, and an IOException there is caught, so later
    // entries are still examined.
    for (Object sourceTransferDataInfo : sourceTransferDataInfos)
    {
      augmentImpl(transferable,
                  (TransferDataInfo)sourceTransferDataInfo);
    }
  }

  private void augmentImpl(final AugmentableTransferable transferable,
                           final TransferDataInfo sourceTransferDataInfo)
  {
    XmlKeyPaletteItem xmlKeyPaletteItem = null;
    try
    {
      // fetch without side effects; we are only looking into this transfer
      // data info to detect an xml key palette item within
      PaletteItem paletteItem =
        (PaletteItem)sourceTransferDataInfo.getData(FetchMode.NO_SIDE_EFFECTS, false);
      // instanceof is false for null data, so a missing item leaves xmlKeyPaletteItem null and
      // nothing is added.
      if (paletteItem instanceof XmlKeyPaletteItem)
        xmlKeyPaletteItem = (XmlKeyPaletteItem)paletteItem;
    }
    catch (IOException e)
    {
      // an IOException is treated as 'not an XmlKeyPaletteItem being
      // supplied by the transferable'.
    }

    if (xmlKeyPaletteItem != null)
    {
      XmlKey xmlKey = xmlKeyPaletteItem.getXmlKey();
      if (xmlKey != null)
      {
        // The XmlKey object itself becomes the transfer data under the XML key flavor.
        TransferDataInfo transferDataInfo =
          TransferUtils.createDataInfo(XmlTransferUtils.FLAVOR_XMLKEY,
                                       xmlKey,
                                       SUITABILITY_RANK,
                                       null);
        transferable.augment(transferDataInfo);
      }
    }
  }

  /**
   * Every XML key data info this plugin adds gets this same rank.
   */
  private static final float SUITABILITY_RANK = 1.0f;
}

// Stand-in for the host's augmentable transferable: a Transferable whose data infos plugins can add to.
package oracle.javatools.datatransfer;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class AugmentableTransferable implements Transferable
{
  public AugmentableTransferable()
  {
  }

  public void augment(TransferDataInfo info)
  {
    mInfos.add(info);
  }

  public List<TransferDataInfo> getTransferDataInfos(DataFlavor flavor)
  {
    List<TransferDataInfo> infos = new ArrayList<TransferDataInfo>();
    for (TransferDataInfo info : mInfos)
    {
      if (info.getFlavor().equals(flavor))
      {
        infos.add(info);
      }
    }
    return infos;
  }

  public DataFlavor[] getTransferDataFlavors()
  {
    Set<DataFlavor> flavors = new LinkedHashSet<DataFlavor>();
    for (TransferDataInfo info : mInfos)
    {
      flavors.add(info.getFlavor());
    }
    return flavors.toArray(new DataFlavor[0]);
  }

  public boolean isDataFlavorSupported(DataFlavor flavor)
  {
    return !getTransferDataInfos(flavor).isEmpty();
  }

  // Answers the data of the most suitable info of that flavor; the first added wins a tie.
  public Object getTransferData(DataFlavor flavor) throws UnsupportedFlavorException, IOException
  {
    TransferDataInfo best = null;
    for (TransferDataInfo info : getTransferDataInfos(flavor))
    {
      if (best == null || info.getSuitability() > best.getSuitability())
      {
        best = info;
      }
    }
    if (best == null)
    {
      throw new UnsupportedFlavorException(flavor);
    }
    return best.getData(FetchMode.NORMAL, false);
  }

  private final List<TransferDataInfo> mInfos = new ArrayList<TransferDataInfo>();
}

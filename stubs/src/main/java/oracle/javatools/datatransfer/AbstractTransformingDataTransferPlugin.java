// Stand-in for the host's transforming data transfer plugin: adds data derived from one source flavor.
package oracle.javatools.datatransfer;

import java.awt.datatransfer.DataFlavor;
import java.util.Collection;
import java.util.List;

public abstract class AbstractTransformingDataTransferPlugin
{
  protected abstract DataFlavor getSourceFlavor();

  protected abstract void augmentImpl(AugmentableTransferable transferable,
                                      Collection<TransferDataInfo> sourceTransferDataInfos);

  // Transforms only when the transferable carries the source flavor.
  public void augment(AugmentableTransferable transferable)
  {
    List<TransferDataInfo> sourceInfos = transferable.getTransferDataInfos(getSourceFlavor());
    if (!sourceInfos.isEmpty())
    {
      augmentImpl(transferable, sourceInfos);
    }
  }
}

// Stand-in for the host's transfer data info: one piece of transfer data with its flavor and suitability rank.
package oracle.javatools.datatransfer;

import java.awt.datatransfer.DataFlavor;
import java.io.IOException;

public class TransferDataInfo
{
  public TransferDataInfo(DataFlavor flavor, Object data, float suitability, Object source)
  {
    mFlavor = flavor;
    mData = data;
    mSuitability = suitability;
    mSource = source;
  }

  public DataFlavor getFlavor()
  {
    return mFlavor;
  }

  public float getSuitability()
  {
    return mSuitability;
  }

  // The data is held in memory, so every mode and the interactive flag fetch it the same way.
  public Object getData(FetchMode mode, boolean interactive) throws IOException
  {
    return mData;
  }

  @Override
  public String toString()
  {
    return "TransferDataInfo[" + mFlavor.getMimeType() + ", " + mSuitability + "]";
  }

  private final DataFlavor mFlavor;
  private final Object mData;
  private final float mSuitability;
  private final Object mSource;
}

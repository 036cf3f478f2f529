// Stand-in for the host's data transfer plugin registry: keeps plugin factories and lets their plugins augment transfers.
package oracle.javatools.datatransfer;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

public class DataTransferPluginRegistry
{
  public static DataTransferPluginRegistry getGlobalInstance()
  {
    return GLOBAL;
  }

  // A factory equal to one already registered is kept once, so plugins do not augment twice.
  public synchronized void registerFactory(Supplier<AbstractTransformingDataTransferPlugin> factory)
  {
    if (!mFactories.contains(factory))
    {
      mFactories.add(factory);
    }
  }

  public synchronized void unregisterFactory(Supplier<AbstractTransformingDataTransferPlugin> factory)
  {
    mFactories.remove(factory);
  }

  public synchronized List<Supplier<AbstractTransformingDataTransferPlugin>> getFactories()
  {
    return new ArrayList<Supplier<AbstractTransformingDataTransferPlugin>>(mFactories);
  }

  // Each registered factory's plugin looks at the transferable once, in registration order.
  public void augment(AugmentableTransferable transferable)
  {
    for (Supplier<AbstractTransformingDataTransferPlugin> factory : getFactories())
    {
      factory.get().augment(transferable);
    }
  }

  private static final DataTransferPluginRegistry GLOBAL = new DataTransferPluginRegistry();

  private final List<Supplier<AbstractTransformingDataTransferPlugin>> mFactories =
    new ArrayList<Supplier<AbstractTransformingDataTransferPlugin>>();
}

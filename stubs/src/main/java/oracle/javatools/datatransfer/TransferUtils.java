// Stand-in for the host's transfer utilities: creates data infos and plugin factories.
package oracle.javatools.datatransfer;

import java.awt.datatransfer.DataFlavor;
import java.util.function.Supplier;

public final class TransferUtils
{
  private TransferUtils()
  {
  }

  public static TransferDataInfo createDataInfo(DataFlavor flavor, Object data, float suitability,
                                                Object source)
  {
    return new TransferDataInfo(flavor, data, suitability, source);
  }

  // The factory creates a new plugin through the class's no-argument constructor each time.
  public static Supplier<AbstractTransformingDataTransferPlugin> createReflectivePluginFactory(
    Class<? extends AbstractTransformingDataTransferPlugin> pluginClass)
  {
    return new ReflectiveFactory(pluginClass);
  }

  // Factories for the same class are equal, so registering one twice (an addin initialized again)
  // is noticed by the registry.
  private static final class ReflectiveFactory implements Supplier<AbstractTransformingDataTransferPlugin>
  {
    ReflectiveFactory(Class<? extends AbstractTransformingDataTransferPlugin> pluginClass)
    {
      mPluginClass = pluginClass;
    }

    public AbstractTransformingDataTransferPlugin get()
    {
      try
      {
        return mPluginClass.getDeclaredConstructor().newInstance();
      }
      catch (ReflectiveOperationException e)
      {
        throw new IllegalStateException("Cannot create plugin " + mPluginClass.getName(), e);
      }
    }

    @Override
    public boolean equals(Object other)
    {
      return other instanceof ReflectiveFactory && ((ReflectiveFactory)other).mPluginClass == mPluginClass;
    }

    @Override
    public int hashCode()
    {
      return mPluginClass.hashCode();
    }

    @Override
    public String toString()
    {
      return "PluginFactory[" + mPluginClass.getName() + "]";
    }

    private final Class<? extends AbstractTransformingDataTransferPlugin> mPluginClass;
  }
}

// Stand-in for the host's layered preference store: reads the first store that has a value, writes the top one.
package oracle.diagram.framework.preference;

import java.util.Arrays;
import java.util.List;

public class LayeredPreferenceStore
  implements PreferenceStore
{
  // stores[0] is the top layer.
  public LayeredPreferenceStore(PreferenceStore... stores)
  {
    mStores = Arrays.asList(stores.clone());
  }

  public Object getValue(PreferenceDefinition definition)
  {
    for (PreferenceStore store : mStores)
    {
      if (store.isSet(definition))
      {
        return store.getValue(definition);
      }
    }
    return null;
  }

  public void setValue(PreferenceDefinition definition, Object value)
  {
    mStores.get(0).setValue(definition, value);
  }

  public boolean isSet(PreferenceDefinition definition)
  {
    for (PreferenceStore store : mStores)
    {
      if (store.isSet(definition))
      {
        return true;
      }
    }
    return false;
  }

  private final List<PreferenceStore> mStores;
}

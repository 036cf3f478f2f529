// Stand-in for the host's preference property model: shows and edits a store's preferences as inspector rows.
package oracle.diagram.framework.preference;

import oracle.bali.inspector.PropertyModel;

public class PreferenceStorePropertyModel
  implements PropertyModel
{
  public PreferenceStorePropertyModel(String title, PreferenceDefinition[] definitions,
                                      PreferenceStore store)
  {
    mTitle = title;
    mDefinitions = definitions.clone();
    mStore = store;
  }

  public String getTitle()
  {
    return mTitle;
  }

  public int getRowCount()
  {
    return mDefinitions.length;
  }

  public Object getValue(int row)
  {
    return mStore.getValue(mDefinitions[row]);
  }

  // Only values of the row's type are stored.
  public void setValue(int row, Object value)
  {
    PreferenceDefinition definition = mDefinitions[row];
    if (value != null && !definition.getType().isInstance(value))
    {
      throw new IllegalArgumentException(definition + " takes " + definition.getType().getName());
    }
    mStore.setValue(definition, value);
  }

  private final String mTitle;
  private final PreferenceDefinition[] mDefinitions;
  private final PreferenceStore mStore;
}

// Stand-in for the host's factory-defaults store: answers each given definition's default value and cannot be changed.
package oracle.diagram.framework.preference;

import java.util.Arrays;
import java.util.List;

public class FactoryDefaultsPreferenceStore
  implements PreferenceStore
{
  public FactoryDefaultsPreferenceStore(PreferenceDefinition[] definitions)
  {
    mDefinitions = Arrays.asList(definitions.clone());
  }

  public Object getValue(PreferenceDefinition definition)
  {
    return isSet(definition) ? definition.getDefaultValue() : null;
  }

  public void setValue(PreferenceDefinition definition, Object value)
  {
    throw new UnsupportedOperationException("Factory defaults are read-only: " + definition);
  }

  public boolean isSet(PreferenceDefinition definition)
  {
    return mDefinitions.contains(definition);
  }

  private final List<PreferenceDefinition> mDefinitions;
}

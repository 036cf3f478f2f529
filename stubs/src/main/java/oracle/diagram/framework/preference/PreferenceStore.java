// Stand-in for the host's preference store contract: values of preference definitions, set or unset.
package oracle.diagram.framework.preference;

public interface PreferenceStore
{
  // The stored value, or null when this store has none for the definition.
  Object getValue(PreferenceDefinition definition);

  void setValue(PreferenceDefinition definition, Object value);

  boolean isSet(PreferenceDefinition definition);
}

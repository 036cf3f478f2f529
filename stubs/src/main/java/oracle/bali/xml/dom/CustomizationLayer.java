// Stand-in for the host's customization layer: a layer of a model that suggests a prefix for new IDs.
package oracle.bali.xml.dom;

public class CustomizationLayer
{
  public CustomizationLayer(String suggestedIdPrefix)
  {
    mSuggestedIdPrefix = suggestedIdPrefix;
  }

  public String getSuggestedIdPrefix()
  {
    return mSuggestedIdPrefix;
  }

  private final String mSuggestedIdPrefix;
}

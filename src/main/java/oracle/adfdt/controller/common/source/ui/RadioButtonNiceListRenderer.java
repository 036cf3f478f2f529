package oracle.adfdt.controller.common.source.ui;

/**
 * Provides a NiceList renderer that displays using radio button styling for list items.
 */
public class RadioButtonNiceListRenderer extends DefaultNiceListRenderer
{
  public RadioButtonNiceListRenderer()
  {
    super();
    
    // Radio styling matches one-of-many selection, and it fits when it is paired with
    // NiceListSingleSelectionManager.
    setRadioButtonStyle(true);
  }
}

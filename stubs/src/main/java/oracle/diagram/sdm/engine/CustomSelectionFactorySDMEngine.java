// Stand-in for the host's SDM engine with a custom selection factory: its grapher makes selections through the given factory.
package oracle.diagram.sdm.engine;

import ilog.views.IlvSelectionFactory;
import ilog.views.sdm.IlvSDMEngine;

public class CustomSelectionFactorySDMEngine
  extends IlvSDMEngine
{
  public CustomSelectionFactorySDMEngine(IlvSelectionFactory selectionFactory)
  {
    super();
    // Set before any object is selected, so every selection comes from this factory.
    setSelectionFactory(selectionFactory);
  }
}

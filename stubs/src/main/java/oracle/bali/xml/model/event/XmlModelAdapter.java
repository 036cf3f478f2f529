// Stand-in for the host's model adapter: a model listener that ignores events until a subclass overrides it.
package oracle.bali.xml.model.event;

import oracle.bali.xml.model.XmlModelEvent;

public class XmlModelAdapter implements XmlModelListener
{
  @Override
  public void modelChanged(XmlModelEvent event)
  {
  }
}

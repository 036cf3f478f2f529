// Stand-in for the host's model listener: hears an event after each commit of a model.
package oracle.bali.xml.model.event;

import oracle.bali.xml.model.XmlModelEvent;

public interface XmlModelListener
{
  void modelChanged(XmlModelEvent event);
}

// Stand-in for the host's diagram model listener: hears every add, remove and property change of a
// model.
package ilog.views.sdm.event;

import java.util.EventListener;

public interface SDMModelListener
  extends EventListener
{
  void objectAdded(SDMModelEvent event);

  void objectRemoved(SDMModelEvent event);

  void propertyChanged(SDMModelEvent event);
}

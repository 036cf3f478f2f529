// Stand-in for the host's model event: tells model listeners which model committed a change.
package oracle.bali.xml.model;

import java.util.EventObject;

public class XmlModelEvent extends EventObject
{
  public XmlModelEvent(AbstractModel model)
  {
    super(model);
  }

  public AbstractModel getModel()
  {
    return (AbstractModel)getSource();
  }
}

// Stand-in for the host's SDM inspector element: one model object shown in the property inspector through its property models.
package oracle.diagram.sdm.inspector;

import ilog.views.sdm.IlvSDMModel;

import java.util.Collection;

import oracle.bali.inspector.PropertyModel;
import oracle.diagram.core.context.DiagramContext;
import oracle.ide.Context;
import oracle.ide.model.Element;

public abstract class AbstractSDMModelObjectInspectorElement
  implements Element
{
  public AbstractSDMModelObjectInspectorElement(DiagramContext diagramContext, IlvSDMModel model,
                                                Object object)
  {
    mDiagramContext = diagramContext;
    mModel = model;
    mObject = object;
  }

  public IlvSDMModel getModel()
  {
    return mModel;
  }

  public Object getObject()
  {
    return mObject;
  }

  // The pages the inspector shows for the object, made anew for each context.
  public Collection<PropertyModel> getPropertyModels(Context context)
  {
    return createComponentPropertyModels(context);
  }

  // Hook: the property pages of the object.
  protected abstract Collection<PropertyModel> createComponentPropertyModels(Context context);

  // Two elements are the same when they show the same object.
  public boolean equals(Object other)
  {
    return (other instanceof AbstractSDMModelObjectInspectorElement) &&
      ((AbstractSDMModelObjectInspectorElement)other).mObject == mObject;
  }

  public int hashCode()
  {
    return System.identityHashCode(mObject);
  }

  private final DiagramContext mDiagramContext;
  private final IlvSDMModel mModel;
  private final Object mObject;
}

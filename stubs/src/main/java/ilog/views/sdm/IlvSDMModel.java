// Stand-in for the host's diagram model: ordered objects (nodes and links) with tags, IDs,
// properties and link ends, telling its listeners of every change.
package ilog.views.sdm;

import ilog.views.sdm.event.SDMModelListener;

import java.util.Enumeration;

public interface IlvSDMModel
{
  Object createNode(String tag);

  Object createLink(String tag);

  /**
   * Adds the object under the parent (null for the top level), before the sibling "before" (null
   * for the end).
   */
  void addObject(Object object, Object parent, Object before);

  void removeObject(Object object);

  /**
   * The top-level objects, in order.
   */
  Enumeration getObjects();

  Enumeration getChildren(Object parent);

  Object getParent(Object object);

  boolean contains(Object object);

  boolean isLink(Object object);

  Object getFrom(Object link);

  Object getTo(Object link);

  void setFrom(Object link, Object from);

  void setTo(Object link, Object to);

  String getID(Object object);

  void setID(Object object, String id);

  Object getObjectProperty(Object object, String name);

  void setObjectProperty(Object object, String name, Object value);

  void addSDMModelListener(SDMModelListener listener);

  void removeSDMModelListener(SDMModelListener listener);
}

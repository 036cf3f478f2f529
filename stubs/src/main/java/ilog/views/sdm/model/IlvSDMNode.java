// Stand-in for the host's diagram model node: a tagged object with an ID and named properties.
package ilog.views.sdm.model;

public interface IlvSDMNode
{
  String getTag();

  String getID();

  void setID(String id);

  Object getProperty(String name);

  void setProperty(String name, Object value);

  String[] getPropertyNames();
}

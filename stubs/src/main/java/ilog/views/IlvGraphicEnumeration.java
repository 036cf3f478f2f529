// Stand-in for the host's graphic enumeration: walks graphics of a manager.
package ilog.views;

public interface IlvGraphicEnumeration
{
  boolean hasMoreElements();

  IlvGraphic nextElement();
}

// Stand-in for the host's selection factory: makes the selection look of a selected graphic.
package ilog.views;

public interface IlvSelectionFactory
{
  IlvSelection makeSelection(IlvGraphic graphic);
}

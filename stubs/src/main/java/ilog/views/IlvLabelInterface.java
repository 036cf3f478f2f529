// Stand-in for the host's label interface: a graphic that shows a text label.
package ilog.views;

public interface IlvLabelInterface
{
  /**
   * The box of the label, through the transformer when it is not null.
   */
  IlvRect getLabelBBox(IlvTransformer transformer);
}

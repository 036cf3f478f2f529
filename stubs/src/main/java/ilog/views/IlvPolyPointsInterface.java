// Stand-in for the host's poly-points interface: a graphic made of a sequence of points.
package ilog.views;

public interface IlvPolyPointsInterface
{
  int getPointsCardinal();

  /**
   * The point at the index, through the transformer when it is not null.
   */
  IlvPoint getPointAt(int index, IlvTransformer transformer);
}

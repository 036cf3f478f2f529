// Stand-in for the host's element attributes: a set of ElementAttributes flag bits.
package oracle.ide.model;

public final class Attributes
{
  public Attributes()
  {
  }

  private Attributes(int bits)
  {
    mBits = bits;
  }

  public synchronized boolean isSet(int attribute)
  {
    return (mBits & attribute) == attribute;
  }

  public synchronized void set(int attribute)
  {
    mBits |= attribute;
  }

  public synchronized void unset(int attribute)
  {
    mBits &= ~attribute;
  }

  public synchronized Attributes duplicate()
  {
    return new Attributes(mBits);
  }

  private int mBits;
}

// Stand-in for the host's element attribute flags: bits an Attributes set can hold.
package oracle.ide.model;

public final class ElementAttributes
{
  private ElementAttributes()
  {
  }

  // Set on an element when it or one of the parts shown with it has unsaved changes.
  public static final int DIRTY_COMPOSITE = 1 << 0;
}

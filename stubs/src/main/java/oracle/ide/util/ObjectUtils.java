// Stand-in for the host's object helpers: null-safe equality.
package oracle.ide.util;

import java.util.Objects;

public final class ObjectUtils
{
  private ObjectUtils()
  {
  }

  public static boolean equal(Object a, Object b)
  {
    return Objects.equals(a, b);
  }
}

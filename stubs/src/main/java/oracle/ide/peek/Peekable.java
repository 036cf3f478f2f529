// Stand-in for the host's peek hook: a component that can show a peek at a screen point.
package oracle.ide.peek;

import java.awt.Point;

public interface Peekable
{
  Peek peek(Point point);
}

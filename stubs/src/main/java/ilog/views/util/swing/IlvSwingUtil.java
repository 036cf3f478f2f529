// Stand-in for the host's Swing utilities: folds lines of text into at most a given number of
// lines.
package ilog.views.util.swing;

public class IlvSwingUtil
{
  private IlvSwingUtil()
  {
  }

  /**
   * Keeps the first maxLines - 1 lines and joins the rest, with spaces, into the last one; the
   * lines of the result are separated by '\n'. For example {"a", "b", "c"} with 2 gives "a\nb c".
   */
  public static String createMultiLineToolTipText(String[] lines, int maxLines)
  {
    StringBuilder text = new StringBuilder();
    for (int i = 0; i < lines.length; i++)
    {
      if (i > 0)
      {
        text.append((i < maxLines) ? '\n' : ' ');
      }
      text.append(lines[i]);
    }
    return text.toString();
  }
}

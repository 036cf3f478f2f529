// Stand-in for the host's fast message format: replaces each {n} in a pattern with the n-th argument.
package oracle.bali.xml.share;

public final class FastMessageFormat
{
  private FastMessageFormat()
  {
  }

  public static String formatMessage(String pattern, Object... args)
  {
    StringBuilder result = new StringBuilder(pattern.length() + 16);
    int length = pattern.length();
    int i = 0;
    while (i < length)
    {
      char ch = pattern.charAt(i);
      int close = (ch == '{') ? pattern.indexOf('}', i + 1) : -1;
      if (close > i + 1 && isIndex(pattern, i + 1, close))
      {
        int index = Integer.parseInt(pattern.substring(i + 1, close));
        // A placeholder without an argument stays as written, so the gap shows in the text.
        if (args != null && index < args.length)
        {
          result.append(String.valueOf(args[index]));
          i = close + 1;
          continue;
        }
      }
      result.append(ch);
      i++;
    }
    return result.toString();
  }

  private static boolean isIndex(String pattern, int start, int end)
  {
    for (int i = start; i < end; i++)
    {
      if (!Character.isDigit(pattern.charAt(i)))
      {
        return false;
      }
    }
    return end - start < 10;
  }
}

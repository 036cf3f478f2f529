/*
 * Static string helpers for casing, joining, character checks, EL and wildcard tests, and line
 * wrapping. The camel and headline casing methods share one tokenizer. The private indexOf finds
 * the earliest occurrence of any delimiter character from an offset, and each token between
 * delimiters is capitalized by formUppercasedString. The validation methods scan each character
 * against fixed allowed or disallowed sets held in the constants at the end of the class.
 */
package oracle.adfdt.controller.common.util;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

import oracle.bali.xml.share.FastMessageFormat;

public class StringUtils
{
  private StringUtils()
  {
  }

  /**
   * Only the first character is capitalized and the rest is left as is, so "flow" gives "Flow" and
   * "aBC" gives "ABC". Null or empty input gives an empty string.
   */
  public final static String formUppercasedString(String string)
  {
    StringBuffer uppercasedString = new StringBuffer();
    if (string != null && string.length() > 0)
    {
      uppercasedString.append(string.substring(0, 1).toUpperCase());
      uppercasedString.append(string.substring(1));
    }

    return uppercasedString.toString();
  }

  /**
   * Every '-' and space is dropped and each token is capitalized, so "my-task flow" gives
   * "MyTaskFlow". Consecutive delimiters make empty tokens that add nothing, so "a--b" gives "AB".
   */
  public final static String formCamelcasedString(String string)
  {
    StringBuffer camelcasedString = new StringBuffer();

    if (string == null)
    {
      return camelcasedString.toString();
    }

    int stringLength = string.length();
    int previousIndex = 0;
    int index = indexOf(string, CAMELCASE_DELIMITERS);

    while (index >= 0)
    {
      camelcasedString.append(formUppercasedString(string.substring(previousIndex, index)));
      previousIndex = index + 1;

      // When the string ends in a delimiter, previousIndex equals the length. The loop then stops
      // without searching past the end, and the tail check below appends nothing.
      if (previousIndex < stringLength)
      {
        index = indexOf(string, CAMELCASE_DELIMITERS, previousIndex);
      }
      else
      {
        index = -1;
      }
    }

    if (previousIndex < stringLength)
    {
      camelcasedString.append(formUppercasedString(string.substring(previousIndex)));
    }

    return camelcasedString.toString();
  }

  /**
   * Works like camel casing, but tokens are joined with single spaces and any token equal to "id"
   * in any case becomes "ID", so "task-flow-id" gives "Task Flow ID". An empty token still gets
   * its space, so "a--b" gives "A  B" with two spaces.
   */
  public final static String formHeadlineCasedString(String string)
  {
    StringBuffer headlineCasedString = new StringBuffer();

    if (string == null)
    {
      return headlineCasedString.toString();
    }

    int stringLength = string.length();
    int previousIndex = 0;
    int index = indexOf(string, HEADLINE_CASE_DELIMITERS);
    String nextWord;

    while (index >= 0)
    {
      if (previousIndex > 0)
      {
        headlineCasedString.append(SINGLE_SPACE);
      }

      nextWord = formUppercasedString(string.substring(previousIndex, index));

      // The check runs after capitalizing, so "id", "Id" and "iD" all end up as "ID".
      if (ID.equalsIgnoreCase(nextWord))
      {
        nextWord = ID;
      }

      headlineCasedString.append(nextWord);

      previousIndex = index + 1;

      if (previousIndex < stringLength)
      {
        index = indexOf(string, HEADLINE_CASE_DELIMITERS, previousIndex);
      }
      else
      {
        index = -1;
      }
    }

    if (previousIndex < stringLength)
    {
      if (previousIndex > 0)
      {
        headlineCasedString.append(SINGLE_SPACE);
      }

      nextWord = formUppercasedString(string.substring(previousIndex));

      if (ID.equalsIgnoreCase(nextWord))
      {
        nextWord = ID;
      }

      headlineCasedString.append(nextWord);
    }

    return headlineCasedString.toString();
  }

  /**
   * Elements are appended through their string form, with ", " between them, so [a, b] gives "a,
   * b". An empty collection gives "".
   */
  public static String formCommaDelimitedString(Collection collection)
  {
    StringBuffer buffer = new StringBuffer();
    boolean firstElement = true;

    for (Object element : collection)
    {
      if (firstElement)
      {
        firstElement = false;
      }
      else
      {
        buffer.append(", ");
      }

      buffer.append(element);
    }

    return (buffer.toString());
  }

  /**
   * Allows letters, digits, '_', '/', '-' and '.', but rejects a trailing '/'. So
   * "flows/my-flow.xml" is true and "flows/" is false. An empty string returns true.
   */
  public static boolean isUrlFriendly(String string)
  {
    int stringLength = string.length();

    for (int i = 0; i < stringLength; ++i)
    {
      char ch = string.charAt(i);

      if (!Character.isLetterOrDigit(ch))
      {
        if (URL_FRIENDLY_CHARACTERS.indexOf(ch) < 0)
        {
          return false;
        }
      }
    }

    if (string.endsWith(FORWARD_SLASH))
    {
      // Trailing forward slash mean that the String doesn't designate a file
    
      return false;
    }

    return true;
  }

  /**
   * Returns false as soon as a '/', ':' or '.' is found. Every other character, spaces included,
   * passes, and an empty string is true.
   */
  public static boolean isMdsFriendly(String string)
  {
    int stringLength = string.length();

    for (int i = 0; i < stringLength; ++i)
    {
      char ch = string.charAt(i);

      if (MDS_UNFRIENDLY_CHARACTERS.indexOf(ch) >= 0)
      {
        return false;
      }
    }

    return true;
  }

  /**
   * The first character must be a letter and the rest letters, digits, '_', '-', ':' or '.'. So
   * "task1" is true, while "1task" and "" are false.
   */
  public static boolean isXmlId(String string)
  {
    int stringLength = string.length();

    if (stringLength > 0)
    {
      char ch = string.charAt(0);

      if (!Character.isLetter(ch))
      {
        return false;
      }

      if (stringLength > 1)
      {
        for (int i = 1; i < stringLength; ++i)
        {
          ch = string.charAt(i);

          if (!Character.isLetterOrDigit(ch))
          {
            if (XML_ID_FRIENDLY_CHARACTERS.indexOf(ch) < 0)
            {
              return false;
            }
          }
        }
      }
    }
    else
    {
      return false;
    }

    return true;
  }

  public static boolean isELExpression(String string)
  {
    // Only the "#{" prefix and the "}" suffix are checked, not what lies between them, so "#{}"
    // counts.
    return string.startsWith(EL_PREFIX) && string.endsWith(EL_SUFFIX);
  }

  public static String formRequiredPropertyName(String propertyName, boolean required)
  {
    if (required)
    {
      // A required name gets " *" appended through the pattern, so "name" becomes "name *".
      return FastMessageFormat.formatMessage(REQUIRED_PROPERTY_NAME_PATTERN, propertyName);
    }
    else
    {
      return propertyName;
    }
  }

  // If a string ends with the wildcard, it represents a single trailing wildcard.  A subsequent
  // call to matchesChoice, or a call to matchesChoices will then match all choices that start
  // with the source string (minus the wildcard).

  public static boolean representsWildcard(String source)
  {
    return (source.endsWith(WILDCARD));
  }

  // This method determines whether choice matches source. If source has no wildcard, then a pure
  // equals() match is done. If source contains a wildcard, it must end in that one, single
  // wildcard, and choice must start with that part of source preceding the wildcard.

  public static boolean matchesChoice(String choice, String source)
  {
    // Only the first '*' is used, and everything after it is ignored. So "task*" matches
    // "taskFlow", and "*" matches every choice because any string starts with "".
    int wildcardIndex = source.indexOf(WILDCARD);

    if (wildcardIndex >= 0) // there is a wildcard at wildcardIndex
    {
      String sourceWithoutWildcard = source.substring(0, wildcardIndex);

      return (choice.startsWith(sourceWithoutWildcard));
    }
    else // there is no wildcard
    {
      return (choice.equals(source));
    }
  }

  // This method determines whether any entry within choices matches source, taking a wildcard
  // in source into account.

  public static boolean matchesChoices(List<String> choices, String source)
  {
    for (String choice : choices)
    {
      if (StringUtils.matchesChoice(choice, source))
      {
        return true;
      }
    }

    // An empty list, or one with no match, returns false.
    return false;
  }

  private static int indexOf(String string, String chs)
  {
    return indexOf(string, chs, 0);
  }

  /**
   * Returns the smallest index at or after offset of any character in chs, or -1 if none of them
   * occurs. For example, indexOf("a b-c", "- ", 0) gives 1 (the space), and from offset 2 it gives
   * 3 (the '-').
   */
  public static int indexOf(String string, String chs, int offset)
  {
    int lowestIndex = -1;
    int chsLength = chs.length();

    for (int i = 0; i < chsLength; ++i)
    {
      int index = string.indexOf(chs.charAt(i), offset);

      if (index >= 0)
      {
        if (lowestIndex < 0 || (index < lowestIndex))
        {
          lowestIndex = index;
        }
      }
    }

    return lowestIndex;
  }

  public static String prependLeadingSlash(String string)
  {
    if (!string.startsWith(FORWARD_SLASH))
    {
      StringBuilder builder = new StringBuilder();
      builder.append(FORWARD_SLASH);
      builder.append(string);

      return builder.toString();
    }
    else
    {
      return string;
    }
  }

  /**
   * Each line starts at i. The cut point starts at i + charactersPerLine and backs up to the
   * nearest whitespace after i. That whitespace starts the next line instead of being dropped.
   * "hello world foo" with width 8 gives "hello", " world", " foo". An empty paragraph gives an
   * empty list.
   */
  public static Collection<String> splitIntoLines(String paragraph, int charactersPerLine)
  {
    int paragraphLength = paragraph.length();
    List<String> lines = new LinkedList<String>();

    for (int i = 0; i < paragraphLength; /* increment handled within loop body */)
    {
      int ei = i + charactersPerLine;

      if (ei >= paragraphLength)
      {
        lines.add(paragraph.substring(i));
      }
      else
      {
        while ((ei > i) && !Character.isWhitespace(paragraph.charAt(ei)))
        {
          --ei;
        }
        // When there is no whitespace to back up to, the line is cut hard at the full width so
        // that i still advances.
        if (ei == i)
        {
          ei = i + charactersPerLine;
        }

        lines.add(paragraph.substring(i, ei));
      }
      
      i = ei;
    }
    
    return lines;
  }

  public static final String WILDCARD = "*";

  private static final String URL_FRIENDLY_CHARACTERS = "_/-.";

  private static final String MDS_UNFRIENDLY_CHARACTERS = "/:.";

  private static final String XML_ID_FRIENDLY_CHARACTERS = "_-:.";

  private static final String CAMELCASE_DELIMITERS = "- ";

  private static final String HEADLINE_CASE_DELIMITERS = "- ";

  private static final String ID = "ID";

  private static final String SINGLE_SPACE = " ";

  private static final String FORWARD_SLASH = "/";

  private static final String REQUIRED_PROPERTY_NAME_PATTERN = "{0} *";

  private static final String EL_PREFIX = "#{";

  private static final String EL_SUFFIX = "}";
}

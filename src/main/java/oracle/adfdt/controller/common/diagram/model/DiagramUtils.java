package oracle.adfdt.controller.common.diagram.model;

import ilog.views.util.swing.IlvSwingUtil;

import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.StringTokenizer;

/**
 * Generic diagram utilities and constants.
 * 
 */
public final class DiagramUtils
{
  private DiagramUtils()
  {
  }

  /**
   * Concatenates two arrays of property names and removes any duplicates.
   * @param names1 first array of properties
   * @param names2 second array of properties
   * @return concatenated array of non-duplicate property names
   */
  public static String[] concatenatePropertyNames(String[] names1, String[] names2)
  {
    // Calculate total capacity of resulting Set and create Set with that capacity
    int totalCount = names1.length + names2.length;
    // HashSet ordering is unspecified, so the result may not follow the input order. A null array
    // throws NullPointerException.
    Set<String> nameSet = new HashSet<String>(totalCount);

    // Add names to Set - duplicates will automatically be abandoned
    nameSet.addAll(Arrays.asList(names1));
    nameSet.addAll(Arrays.asList(names2));

    // Create array of strings from the Set
    String[] namesArray = new String[nameSet.size()];
    // The array has exactly the set's size, so toArray fills it in place.
    nameSet.toArray(namesArray);

    return namesArray;
  }

  /**
   * Takes a (possibly multi-line, delimited with <code>\n</code>) text and formats it aggregating it 
   * across no more than 2 lines.
   * @param originalText Original text to be formatted.
   * @return The formatted text.
   */
  public static String formatMultiLineDescription(String originalText)
  {
    // The tokenizer drops empty lines: "a\n\nb" yields two lines. Empty text yields an empty
    // array.
    List<String> originalLines = new LinkedList<String>();
    final StringTokenizer tokenizer =
      new StringTokenizer(originalText, "\n", false);
    while (tokenizer.hasMoreTokens())
    {
      String line = tokenizer.nextToken();
      originalLines.add(line);
    }
    // Limit the number of lines to 2, aggregating the original lines
    // if needed.
    int newLineCount = 2;
    String[] originalLinesAsStringArray = new String[originalLines.size()];
    originalLines.toArray(originalLinesAsStringArray);
    // The 2 is the line limit passed to the library, which merges the lines into at most that
    // many.
    String newMultilineLabel =
      IlvSwingUtil.createMultiLineToolTipText(originalLinesAsStringArray,
                                              newLineCount);
    return newMultilineLabel;
  }
}

/*
 * Checks the string helpers on typical inputs and on edge inputs, including null and empty
 * strings.
 */
package oracle.adfdt.controller.common.util;

import static oracle.adfdt.controller.common.util.StringUtils.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

class StringUtilsTest
{
  @Test
  void job()
  {
    assertEquals("MyTaskFlow", formCamelcasedString("my-task flow"));
    assertEquals("Task Flow ID", formHeadlineCasedString("task-flow-id"));
    assertTrue(isXmlId("view1"));
    // Splitting at width 4 breaks after aaa and keeps the space at the start of the second line.
    assertEquals(List.of("aaa", " bbb"), splitIntoLines("aaa bbb", 4));
  }

  @Test
  void forms()
  {
    assertEquals("Abc", formUppercasedString("abc"));
    assertEquals("", formUppercasedString(null));
    assertEquals("", formUppercasedString(""));
    assertEquals("", formCamelcasedString(null));
    assertEquals("AB", formCamelcasedString("a--b-"));
    assertEquals("", formHeadlineCasedString(null));
    // Each dash becomes a space even when doubled, a trailing dash adds nothing, and id is written
    // as ID.
    assertEquals("A  B", formHeadlineCasedString("a--b"));
    assertEquals("ID", formHeadlineCasedString("id"));
    assertEquals("A", formHeadlineCasedString("a-"));
    assertEquals("a, null, b", formCommaDelimitedString(Arrays.asList("a", null, "b")));
    assertEquals("", formCommaDelimitedString(List.of()));
    assertEquals("name *", formRequiredPropertyName("name", true));
    assertEquals("name", formRequiredPropertyName("name", false));
    assertEquals("/a", prependLeadingSlash("a"));
    assertEquals("/a", prependLeadingSlash("/a"));
  }

  @Test
  void checks()
  {
    // Non-ASCII letters, slash, dash, underscore and dot pass, while a space or a trailing slash
    // fails; the empty string passes.
    assertTrue(isUrlFriendly("p\u00e4ge/a-b_c.1"));
    assertFalse(isUrlFriendly("a b"));
    assertFalse(isUrlFriendly("a/"));
    assertTrue(isUrlFriendly(""));
    assertTrue(isMdsFriendly("a-b c"));
    assertFalse(isMdsFriendly("a:b"));
    assertTrue(isMdsFriendly(""));
    assertTrue(isXmlId("a"));
    assertTrue(isXmlId("a1_-:."));
    // A leading underscore fails, as do a space and the empty string.
    assertFalse(isXmlId("_a"));
    assertFalse(isXmlId("a b"));
    assertFalse(isXmlId(""));
    assertTrue(isELExpression("#{x}"));
    assertFalse(isELExpression("${x}"));
    assertFalse(isELExpression("#{x"));
  }

  @Test
  void matching()
  {
    assertTrue(representsWildcard("ab*"));
    assertFalse(representsWildcard("a*b"));
    // A choice with a star matches a value that shares the text before the star; without a star
    // the match is exact.
    assertTrue(matchesChoice("abz", "ab*cd"));
    assertTrue(matchesChoice("ab", "ab"));
    assertFalse(matchesChoice("abc", "ab"));
    assertTrue(matchesChoices(List.of("x", "ay"), "a*"));
    assertFalse(matchesChoices(List.of(), "a*"));
    // Finds the first of any listed characters from the start index: from 0 the space at 1, from 2
    // the dash at 3, and -1 when none occurs.
    assertEquals(1, StringUtils.indexOf("a b-c", "- ", 0));
    assertEquals(3, StringUtils.indexOf("a b-c", "- ", 2));
    assertEquals(-1, StringUtils.indexOf("abc", "-", 0));
    // Text with no spaces is cut every 4 characters, and empty text gives no lines.
    assertEquals(List.of("abcd", "efgh", "ij"), splitIntoLines("abcdefghij", 4));
    assertEquals(List.of(), splitIntoLines("", 3));
  }
}

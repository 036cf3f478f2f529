/*
 * Checks how the most severe issue is picked and shown on a label. findMostSevereIssue returns the
 * first issue of the highest severity, or null for an empty list. attachBorder gives a red line
 * border and an HTML-escaped tooltip for an error, and a line border that is not red for a
 * warning. For info or null it takes the issue border and tooltip away.
 */
package oracle.adfdt.controller.common.util;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;

import oracle.javatools.status.Issue;
import oracle.javatools.status.Severity;

import org.junit.jupiter.api.Test;

class IssueUtilsTest
{
  Issue info = new Issue(Severity.INFO, "i"), warn = new Issue(Severity.WARNING, "w"),
    error = new Issue(Severity.ERROR, "a<b"), error2 = new Issue(Severity.ERROR, "e2");

  private static Color color(JLabel label)
  {
    return ((LineBorder)label.getBorder()).getLineColor();
  }

  @Test
  void job()
  {
    JLabel label = new JLabel();
    IssueUtils.attachBorder(label, IssueUtils.findMostSevereIssue(List.of(info, warn, error)));
    assertEquals(Color.RED, color(label));
    assertEquals("<html>a&lt;b</html>", label.getToolTipText());
  }

  @Test
  void rules()
  {
    assertSame(error, IssueUtils.findMostSevereIssue(List.of(warn, error, info, error2)));
    assertNull(IssueUtils.findMostSevereIssue(List.of()));
    JLabel label = new JLabel();
    IssueUtils.attachBorder(label, warn);
    assertNotEquals(Color.RED, color(label));
    assertEquals(warn.getHtmlMessage(), label.getToolTipText());
    IssueUtils.attachBorder(label, info);
    assertNull(label.getBorder());
    assertNull(label.getToolTipText());
    Border plain = new EmptyBorder(1, 1, 1, 1);
    label.setBorder(plain);
    IssueUtils.attachBorder(label, error);
    IssueUtils.attachBorder(label, null);
    // A border set on the label before an error was attached is put back once null is attached.
    assertSame(plain, label.getBorder());
    assertNull(label.getToolTipText());
  }
}

/*
 * Finds the most severe issue in a collection and shows an issue on a Swing component as a border
 * plus a tooltip. The two work together: the result of findMostSevereIssue can be passed straight
 * to attachBorder. Only ERROR and WARNING get a border and the issue's HTML message as a tooltip.
 * Any other severity, or a null issue, goes through restoreBorder, which clears both.
 */
package oracle.adfdt.controller.common.util;

import java.util.Collection;

import javax.swing.JComponent;

import oracle.javatools.status.Issue;
import oracle.javatools.status.Severity;
import oracle.javatools.ui.Borders;

public final class IssueUtils
{
  // Prevent default constructor from being used.
  private IssueUtils()
  {
  }

  /**
   * An empty collection returns null. When severities are equal, the first issue seen is kept,
   * because only a compareTo result strictly greater than zero replaces it.
   */
  public static Issue findMostSevereIssue(Collection<Issue> issues)
  {
    Severity highestSeverity = null;
    Issue mostSevereIssue = null;

    for (Issue issue : issues)
    {
      Severity issueSeverity = issue.getSeverity();

      if (highestSeverity == null)
      {
        highestSeverity = issueSeverity;
        mostSevereIssue = issue;
      }
      else
      {
        // The following condition will be true if the current issue's severity is
        // greater than the previously-found most severe issue.

        if (issueSeverity.compareTo(highestSeverity) > 0)
        {
          highestSeverity = issueSeverity;
          mostSevereIssue = issue;
        }
      }
    }

    return mostSevereIssue;
  }

  public static void attachBorder(JComponent component, Issue issue)
  {
    if (issue != null)
    {
      String toolTipText = issue.getHtmlMessage();

      switch (issue.getSeverity())
      {
        case ERROR:
          Borders.attachErrorBorder(component);
          component.setToolTipText(toolTipText);
          break;

        case WARNING:
          Borders.attachWarningBorder(component);
          component.setToolTipText(toolTipText);
          break;

        // Any other severity clears the border and tooltip, so an earlier error or warning display
        // does not linger.
        default:
          restoreBorder(component);
          break;
      }
    }
    else
    {
      restoreBorder(component);
    }
  }

  public static void restoreBorder(JComponent component)
  {
    Borders.restoreBorder(component);
    // The tooltip is cleared along with the border so an old message does not show once the border
    // is gone.
    component.setToolTipText(null);
  }
}

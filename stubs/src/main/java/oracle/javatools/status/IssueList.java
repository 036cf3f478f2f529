// Stand-in for the host's issue list: the issues currently known for a document, in the order found.
package oracle.javatools.status;

import java.util.ArrayList;
import java.util.List;

public class IssueList
{
  public synchronized void add(Issue issue)
  {
    mIssues.add(issue);
  }

  public synchronized boolean remove(Issue issue)
  {
    return mIssues.remove(issue);
  }

  public synchronized void clear()
  {
    mIssues.clear();
  }

  public synchronized List<Issue> getIssues()
  {
    return new ArrayList<Issue>(mIssues);
  }

  public synchronized List<Issue> getIssues(Severity severity)
  {
    List<Issue> issues = new ArrayList<Issue>();
    for (Issue issue : mIssues)
    {
      if (issue.getSeverity() == severity)
      {
        issues.add(issue);
      }
    }
    return issues;
  }

  public synchronized int size()
  {
    return mIssues.size();
  }

  private final List<Issue> mIssues = new ArrayList<Issue>();
}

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

  public synchronized List<Issue> getIssues()
  {
    return new ArrayList<Issue>(mIssues);
  }

  private final List<Issue> mIssues = new ArrayList<Issue>();
}

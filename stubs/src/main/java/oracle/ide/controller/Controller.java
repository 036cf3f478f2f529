// Stand-in for the host's action controller: enables actions for a context and handles them.
package oracle.ide.controller;

import oracle.ide.Context;

public interface Controller
{
  boolean update(IdeAction ideAction, Context context);

  boolean handleEvent(IdeAction ideAction, Context context);
}

// Stand-in for the host's context menu hook: adds items before the menu shows.
package oracle.ide.controller;

import oracle.ide.Context;

public interface ContextMenuListener
{
  void menuWillShow(ContextMenu contextMenu);

  void menuWillHide(ContextMenu contextMenu);

  boolean handleDefaultAction(Context context);
}

// Stand-in for the host's context menu: a popup that its listeners fill for a context, ordered
// by section and weight.
package oracle.ide.controller;

import java.awt.Component;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import oracle.ide.Context;

public class ContextMenu
  extends MenuManager
{
  public Context getContext()
  {
    return mContext;
  }

  public JPopupMenu getGUI()
  {
    return mPopup;
  }

  public void addContextMenuListener(ContextMenuListener listener)
  {
    mListeners.add(listener);
  }

  // An item keeps the section it was created with (a submenu's), else the first section.
  public void add(JMenuItem item)
  {
    insert(mPopup, item);
  }

  public void add(JMenuItem item, float section)
  {
    item.putClientProperty(SECTION, section);
    insert(mPopup, item);
  }

  // Empties the menu and lets each listener add its items for the context.
  public void prepare(Context context)
  {
    mContext = context;
    mPopup.removeAll();
    for (ContextMenuListener listener : mListeners)
    {
      listener.menuWillShow(this);
    }
  }

  public void show(Context context, Component invoker, int x, int y)
  {
    prepare(context);
    if (mPopup.getComponentCount() > 0)
    {
      mPopup.show(invoker, x, y);
    }
  }

  private final JPopupMenu mPopup = new JPopupMenu();
  private final List<ContextMenuListener> mListeners = new CopyOnWriteArrayList<ContextMenuListener>();
  private Context mContext;
}

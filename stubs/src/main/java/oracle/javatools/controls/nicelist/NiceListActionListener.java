// Stand-in for the host's nice list listener: hears the actions a NiceList fires on its rows.
package oracle.javatools.controls.nicelist;

import java.util.EventListener;

public interface NiceListActionListener extends EventListener
{
  void listActionPerformed(NiceListActionEvent e);
}

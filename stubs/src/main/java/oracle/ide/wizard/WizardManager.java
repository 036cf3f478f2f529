// Stand-in for the host's wizard manager: runs a wizard in a context with its parameters.
package oracle.ide.wizard;

import java.awt.Component;

import oracle.ide.Context;

public class WizardManager
{
  public static WizardManager getInstance()
  {
    return INSTANCE;
  }

  // The wizard's dialog centers on the main window, whatever parent is given.
  public boolean invokeWizard(Wizard wizard, Context context, String[] params, Component parent)
  {
    return wizard.invoke(context, (params != null) ? params : new String[0]);
  }

  private static final WizardManager INSTANCE = new WizardManager();
}

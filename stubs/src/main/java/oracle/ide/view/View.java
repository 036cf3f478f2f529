// Stand-in for the host's view: a GUI part with its own context and controller.
package oracle.ide.view;

import java.awt.Component;

import oracle.ide.Context;
import oracle.ide.controller.Controller;

public abstract class View
{
  public abstract Component getGUI();

  // A context of this view alone; subclasses that know their node give more.
  public Context getContext()
  {
    return new Context(this);
  }

  // The controller of the actions used in this view; a plain view has none.
  public Controller getController()
  {
    return null;
  }
}

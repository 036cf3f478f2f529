// Stand-in for the host's style sheet function: a named function that style sheet expressions can
// call.
package ilog.views.sdm.renderer;

import ilog.views.sdm.IlvSDMEngine;

public abstract class IlvSDMCSSFunction
{
  public IlvSDMCSSFunction()
  {
  }

  /**
   * The name style sheets call the function by.
   */
  public abstract String getName();

  /**
   * The value for the arguments, converted to type, for the model object (node) whose property
   * target is being computed.
   */
  public abstract Object call(Object[] args, Class type, IlvSDMEngine engine, Object node, Object target);
}

package oracle.adfdt.controller.common.source.controller;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import oracle.ide.Context;
import oracle.ide.controller.CommandProcessor;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;
import oracle.ide.model.Node;

/**
 * Controller that wraps and delegates to others.
 * <p>
 * Add your component Controllers using {@link #addController} and all calls
 * to methods will be forwarded to the wrapped Controllers. The first wrapped
 * Controller that returns <code>true</code> for a call to
 * {@link #update} stops further processing of that call. Each call to
 * {@link #handleEvent} encapsulates the forwarding of calls inside
 * CommandProcessor's begin/endTrans so a user will perceive
 * the side-effects of all wrapped Controllers as one UNDO and REDO.
 * <p>
 * If a node class is given, calls are only forwarded when the context's Node
 * is an instance of that class.
 */
public class CompositeController implements Controller
{
  public CompositeController(final String commandName)
  {
    // With no node class, every context is accepted.
    this(commandName, null);
  }

  public CompositeController(final String commandName, final Class nodeClass)
  {
    super();
    _commandName = commandName;
    _nodeClass = nodeClass;
  }

  public void addController(Controller ctrlr)
  {
    // CopyOnWriteArrayList lets controllers be added while update or handleEvent iterate; each
    // loop sees the list as it was when it began.
    _subcontrollers.add(ctrlr);
  }

  public boolean update(final IdeAction ideAction, final Context context)
  {
    if (!acceptNode(context))
      return false;

    // Order of addition decides precedence: the first controller that returns true wins.
    for (Controller ctrlr : _subcontrollers)
    {
      if ( ctrlr.update(ideAction, context) )
        return true;
    }

    return false;
  }

  public boolean handleEvent(final IdeAction ideAction, final Context context)
  {
    if (!acceptNode(context))
      return false;

    CommandProcessor cmdProc = CommandProcessor.getInstance();
    // All subcontroller edits fall into one transaction named after the command, so one undo
    // reverses them all.
    cmdProc.beginTrans(_commandName);

    boolean acceptedEvent = false;

    try
    {
      // Unlike update, every controller gets the event even after one accepts; the result is true
      // if any accepted.
      for (Controller ctrlr : _subcontrollers)
      {
        if ( ctrlr.handleEvent(ideAction, context) )
          acceptedEvent = true;
      }
      
      cmdProc.endTrans();
    }
    catch (Exception e)
    {
      // The transaction is aborted and the exception is not rethrown; the result reflects only
      // controllers that ran before it.
      cmdProc.abortTrans();
    }

    return acceptedEvent;
  }

  private boolean acceptNode(final Context context)
  {
    Node forNode = context.getNode();

    if ( _nodeClass != null)
    {
      // A node class is required but the context has no node, so nothing is forwarded.
      if (forNode == null)
        return false;

      Class forNodeClass = forNode.getClass();

      // Instances of subclasses of the given class are accepted too.
      return _nodeClass.isAssignableFrom(forNodeClass);
    }

    return true;
  }

  private List<Controller> _subcontrollers = new CopyOnWriteArrayList<Controller>();
  private String _commandName;
  private Class _nodeClass;
}

// Stand-in for the host's command processor: runs commands and keeps a named undo history.
package oracle.ide.controller;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import oracle.ide.model.Node;

public class CommandProcessor
{
  public static CommandProcessor getInstance()
  {
    return INSTANCE;
  }

  // Runs the command; a NORMAL command that succeeds joins the open transaction, or becomes an
  // undoable step of its own.
  public synchronized int invoke(Command command)
    throws Exception
  {
    int result = command.doit();
    if (result == Command.OK && command.getType() == Command.NORMAL && !mReplaying)
    {
      if (!mOpen.isEmpty())
      {
        mOpen.getLast().mCommands.add(command);
      }
      else
      {
        Step step = new Step(command.getName());
        step.mCommands.add(command);
        record(step);
      }
    }
    return result;
  }

  public synchronized void beginTrans(String name)
  {
    mOpen.addLast(new Step(name));
  }

  // Closes the innermost transaction; a nested one folds into its parent, the outermost one
  // becomes one undoable step (if anything ran).
  public synchronized void endTrans()
  {
    Step step = popOpen();
    if (!mOpen.isEmpty())
    {
      mOpen.getLast().mCommands.addAll(step.mCommands);
    }
    else if (!step.mCommands.isEmpty())
    {
      record(step);
    }
  }

  // Undoes, newest first, what ran since the matching beginTrans.
  public synchronized void abortTrans()
  {
    Step step = popOpen();
    try
    {
      replay(step, false);
    }
    catch (Exception e)
    {
      throw new IllegalStateException("Cannot undo the aborted transaction " + step.mName, e);
    }
  }

  public synchronized boolean canUndo()
  {
    return !mUndo.isEmpty();
  }

  public synchronized boolean canRedo()
  {
    return !mRedo.isEmpty();
  }

  public synchronized String getUndoName()
  {
    return mUndo.isEmpty() ? null : mUndo.getLast().mName;
  }

  public synchronized boolean undo()
    throws Exception
  {
    if (mUndo.isEmpty())
    {
      return false;
    }
    Step step = mUndo.removeLast();
    replay(step, false);
    mRedo.addLast(step);
    return true;
  }

  public synchronized boolean redo()
    throws Exception
  {
    if (mRedo.isEmpty())
    {
      return false;
    }
    Step step = mRedo.removeLast();
    replay(step, true);
    mUndo.addLast(step);
    return true;
  }

  // Drops the recorded steps that changed the node (all steps for a null node).
  public synchronized void flush(Node node)
  {
    flush(mUndo, node);
    flush(mRedo, node);
  }

  private static void flush(List<Step> steps, Node node)
  {
    for (Iterator<Step> it = steps.iterator(); it.hasNext(); )
    {
      Step step = it.next();
      boolean touches = (node == null);
      for (Command command : step.mCommands)
      {
        touches |= (command.getContext() != null && command.getContext().getNode() == node);
      }
      if (touches)
      {
        it.remove();
      }
    }
  }

  private Step popOpen()
  {
    if (mOpen.isEmpty())
    {
      throw new IllegalStateException("No transaction is open");
    }
    return mOpen.removeLast();
  }

  private void record(Step step)
  {
    mUndo.addLast(step);
    mRedo.clear();
  }

  // Commands run by undo or redo themselves are not recorded again.
  private void replay(Step step, boolean forward)
    throws Exception
  {
    mReplaying = true;
    try
    {
      if (forward)
      {
        for (Command command : step.mCommands)
        {
          command.redo();
        }
      }
      else
      {
        for (int i = step.mCommands.size() - 1; i >= 0; i--)
        {
          step.mCommands.get(i).undo();
        }
      }
    }
    finally
    {
      mReplaying = false;
    }
  }

  // One undoable step: its name and the commands that ran, in order.
  private static class Step
  {
    Step(String name)
    {
      mName = name;
    }

    final String mName;
    final List<Command> mCommands = new ArrayList<Command>();
  }

  private static final CommandProcessor INSTANCE = new CommandProcessor();

  private final LinkedList<Step> mOpen = new LinkedList<Step>();
  private final LinkedList<Step> mUndo = new LinkedList<Step>();
  private final LinkedList<Step> mRedo = new LinkedList<Step>();
  private boolean mReplaying;
}

// Stand-in for the host's undoable SDM object removal: removes a model object and puts it (and its children) back on undo.
package oracle.diagram.sdm.undo;

import ilog.views.sdm.IlvSDMModel;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import oracle.ide.Ide;
import oracle.ide.controller.Command;

public class SDMRemoveObjectCommand
  extends Command
{
  public SDMRemoveObjectCommand(IlvSDMModel model, Object object)
  {
    super(COMMAND_ID, NORMAL);
    mModel = model;
    mObject = object;
  }

  public int doit()
  {
    // Where the object sat and its subtree, so undo can rebuild the same order.
    mParent = mModel.getParent(mObject);
    mBefore = nextSibling(mParent, mObject);
    mRemoved.clear();
    collect(mObject);
    mModel.removeObject(mObject);
    return OK;
  }

  public int undo()
  {
    mModel.addObject(mObject, mParent, (mBefore != null && mModel.contains(mBefore)) ? mBefore : null);
    // Parents come before their children in the list, so each parent is back first.
    for (int i = 1; i < mRemoved.size(); i++)
    {
      mModel.addObject(mRemoved.get(i), mParentsOfRemoved.get(i), null);
    }
    return OK;
  }

  private void collect(Object object)
  {
    mRemoved.add(object);
    mParentsOfRemoved.add(mModel.getParent(object));
    Enumeration children = mModel.getChildren(object);
    while (children.hasMoreElements())
    {
      collect(children.nextElement());
    }
  }

  private Object nextSibling(Object parent, Object object)
  {
    Enumeration siblings = (parent != null) ? mModel.getChildren(parent) : mModel.getObjects();
    while (siblings.hasMoreElements())
    {
      if (siblings.nextElement() == object)
      {
        return siblings.hasMoreElements() ? siblings.nextElement() : null;
      }
    }
    return null;
  }

  private static final int COMMAND_ID =
    Ide.findOrCreateCmdID("oracle.diagram.sdm.undo.SDMRemoveObjectCommand");

  private final IlvSDMModel mModel;
  private final Object mObject;
  private Object mParent;
  private Object mBefore;
  // The removed subtree, the object first, each with the parent it had.
  private final List<Object> mRemoved = new ArrayList<Object>();
  private final List<Object> mParentsOfRemoved = new ArrayList<Object>();
}

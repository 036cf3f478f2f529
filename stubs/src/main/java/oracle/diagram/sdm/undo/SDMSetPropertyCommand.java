// Stand-in for the host's undoable SDM property change: sets a model object's property and sets the old value back on undo.
package oracle.diagram.sdm.undo;

import ilog.views.sdm.IlvSDMModel;

import oracle.ide.Ide;
import oracle.ide.controller.Command;

public class SDMSetPropertyCommand
  extends Command
{
  public SDMSetPropertyCommand(IlvSDMModel model, Object object, String propertyName,
                               Object oldValue, Object newValue)
  {
    super(COMMAND_ID, NORMAL, propertyName);
    mModel = model;
    mObject = object;
    mPropertyName = propertyName;
    mOldValue = oldValue;
    mNewValue = newValue;
  }

  public int doit()
  {
    mModel.setObjectProperty(mObject, mPropertyName, mNewValue);
    return OK;
  }

  // Sets the old value the caller gave, which need not be what the object held before.
  public int undo()
  {
    mModel.setObjectProperty(mObject, mPropertyName, mOldValue);
    return OK;
  }

  private static final int COMMAND_ID =
    Ide.findOrCreateCmdID("oracle.diagram.sdm.undo.SDMSetPropertyCommand");

  private final IlvSDMModel mModel;
  private final Object mObject;
  private final String mPropertyName;
  private final Object mOldValue;
  private final Object mNewValue;
}

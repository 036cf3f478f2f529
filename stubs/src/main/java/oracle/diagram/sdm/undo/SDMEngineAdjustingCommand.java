// Stand-in for the host's undoable engine-adjusting switch: sets the engine's adjusting flag and sets it back on undo.
package oracle.diagram.sdm.undo;

import ilog.views.sdm.IlvSDMEngine;

import oracle.ide.Ide;
import oracle.ide.controller.Command;

public class SDMEngineAdjustingCommand
  extends Command
{
  public SDMEngineAdjustingCommand(IlvSDMEngine engine, boolean adjusting)
  {
    super(COMMAND_ID, NORMAL);
    mEngine = engine;
    mAdjusting = adjusting;
  }

  public int doit()
  {
    mOldAdjusting = mEngine.isAdjusting();
    mEngine.setAdjusting(mAdjusting);
    return OK;
  }

  public int undo()
  {
    mEngine.setAdjusting(mOldAdjusting);
    return OK;
  }

  private static final int COMMAND_ID =
    Ide.findOrCreateCmdID("oracle.diagram.sdm.undo.SDMEngineAdjustingCommand");

  private final IlvSDMEngine mEngine;
  private final boolean mAdjusting;
  // What the flag was when the command last ran.
  private boolean mOldAdjusting;
}

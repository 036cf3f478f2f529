// Stand-in for the host's SDM engine helpers: sets an engine's style sheets as an undoable command.
package oracle.diagram.sdm.engine;

import ilog.views.IlvGraphic;
import ilog.views.IlvRect;
import ilog.views.sdm.IlvSDMEngine;
import ilog.views.sdm.IlvSDMException;

import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.Map;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controller.Command;
import oracle.ide.controller.CommandProcessor;

public final class SDMEngineUtil
{
  private SDMEngineUtil()
  {
  }

  /**
   * Runs, through the command processor, a command named name that sets newStyleSheets on the
   * engine. update has the renderer customize every object again and layout lays the nodes out
   * after the new sheets. Undo sets back the sheets the engine had before, with updateOnUndo and
   * layoutOnUndo doing the same for them, and puts back the node positions a layout changed.
   */
  public static void setStyleSheetsWithUndo(Context context,
                                            final IlvSDMEngine engine,
                                            String name,
                                            final String[] newStyleSheets,
                                            final boolean update,
                                            final boolean layoutOnUndo,
                                            final boolean layout,
                                            final boolean updateOnUndo)
    throws Exception
  {
    Command command = new Command(COMMAND_ID, Command.NORMAL, name)
    {
      // Captured in doit, so undo restores what was current when the command last ran.
      private String[] mOldStyleSheets;
      private Map<Object, IlvRect> mOldBounds;

      public int doit()
        throws IlvSDMException
      {
        mOldStyleSheets = engine.getStyleSheets();
        mOldBounds = layout ? nodeBounds(engine) : null;
        engine.setStyleSheets(newStyleSheets, update, layout);
        return OK;
      }

      public int undo()
        throws IlvSDMException
      {
        engine.setStyleSheets(mOldStyleSheets, updateOnUndo, layoutOnUndo);
        if (mOldBounds != null)
        {
          for (Map.Entry<Object, IlvRect> entry : mOldBounds.entrySet())
          {
            IlvRect bounds = entry.getValue();
            engine.moveObject(entry.getKey(), null, bounds.x, bounds.y, false,
                              IlvSDMEngine.LEFT | IlvSDMEngine.TOP, true);
          }
        }
        return OK;
      }
    };
    command.setContext(context);
    CommandProcessor.getInstance().invoke(command);
  }

  // Where each node of the engine is now; links follow their ends.
  private static Map<Object, IlvRect> nodeBounds(IlvSDMEngine engine)
  {
    Map<Object, IlvRect> bounds = new LinkedHashMap<Object, IlvRect>();
    Enumeration objects = engine.getAllObjects();
    while (objects.hasMoreElements())
    {
      Object object = objects.nextElement();
      IlvGraphic graphic = engine.getGraphic(object, false);
      if (graphic != null && !engine.getModel().isLink(object))
      {
        bounds.put(object, graphic.boundingBox());
      }
    }
    return bounds;
  }

  private static final int COMMAND_ID =
    Ide.findOrCreateCmdID("oracle.diagram.sdm.engine.SDMEngineUtil.SetStyleSheets");
}

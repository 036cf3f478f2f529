/*
 * Expands or collapses the thumbnails of one or several diagram objects, each call as one named
 * transaction on the IDE command processor. Every method follows the same steps. It begins the
 * transaction and invokes an engine adjusting command with true. It then invokes one property-set
 * command per object on THUMBNAIL_EXPANDED_PROPERTY, then an adjusting command with false. On
 * success the engine re-customizes all objects before the transaction is ended; any exception
 * aborts the transaction instead. The mouse-over tracker calls the single-object methods when its
 * disclosure icon is clicked.
 */
package oracle.adfdt.controller.common.diagram.thumbnail;

import ilog.views.sdm.IlvSDMEngine;
import ilog.views.sdm.IlvSDMModel;

import java.util.Collection;

import oracle.adfdt.controller.common.diagram.model.DiagramNode;
import oracle.adfdt.controller.common.diagram.resources.DiagramArb;
import oracle.diagram.sdm.undo.SDMEngineAdjustingCommand;
import oracle.diagram.sdm.undo.SDMSetPropertyCommand;
import oracle.ide.Context;
import oracle.ide.controller.Command;
import oracle.ide.controller.CommandProcessor;

public final class ThumbnailExpansionUtils
{
  /**
   * Private constructor: the class offers only static methods.
   */
  private ThumbnailExpansionUtils()
  {
    super();
  }
  
  /**
   * The property command is always given the string false as old value and true as new value.
   * diagramObject is handed to the model as it is.
   */
  public static void expandThumbnail(Context context, IlvSDMEngine diagramEngine,
                                     Object diagramObject)
  {
    CommandProcessor commandProcessor = CommandProcessor.getInstance();
    commandProcessor.beginTrans(TRANSACTION_NAME_EXPAND_THUMBNAIL);
    boolean abort = false;
    try
    {
      // Must be invoked before the property change. The matching false command sits in the inner
      // finally, so it is invoked even when the change throws.
      Command adjustingCommand = new SDMEngineAdjustingCommand(diagramEngine, true);
      adjustingCommand.setContext(context);
      commandProcessor.invoke(adjustingCommand);
      
      try
      {
        IlvSDMModel model = diagramEngine.getModel();
        Command expandThumbnailCommand = new SDMSetPropertyCommand(model, diagramObject,
                                                                  DiagramNode.THUMBNAIL_EXPANDED_PROPERTY,
                                                                  Boolean.toString(false),
                                                                  Boolean.toString(true));
        expandThumbnailCommand.setContext(context);
        commandProcessor.invoke(expandThumbnailCommand);
      }
      finally
      {
        // Runs on both paths. If this invocation itself throws, the outer catch still turns it
        // into an abort.
        adjustingCommand = new SDMEngineAdjustingCommand(diagramEngine, false);
        adjustingCommand.setContext(context);
        commandProcessor.invoke(adjustingCommand);
      }
    }
    catch (Exception ex)
    {
      // Any exception is swallowed here. The caller gets no error, only an aborted transaction,
      // and customizeAllObjects is skipped.
      abort = true;
    }
    finally
    {
      if (abort)
      {
        commandProcessor.abortTrans();
      }
      else
      {
        // Runs only on success and before endTrans, so the engine reapplies its customization to
        // the changed objects while the transaction is still open.
        diagramEngine.customizeAllObjects();
        commandProcessor.endTrans();
      }
    }
  }
  
  /**
   * Same steps as expandThumbnail, but every object in the collection gets its own property
   * command inside one transaction and one adjusting bracket. An empty collection still begins and
   * ends the transaction and re-customizes all objects. A null collection throws at the loop,
   * which the catch turns into an abort after the adjusting flag has been set back to false.
   */
  public static void expandThumbnails(Context context, IlvSDMEngine diagramEngine,
                                      Collection<Object> diagramObjects)
  {
    CommandProcessor commandProcessor = CommandProcessor.getInstance();
    commandProcessor.beginTrans(TRANSACTION_NAME_EXPAND_THUMBNAILS);
    boolean abort = false;
    try
    {
      Command adjustingCommand = new SDMEngineAdjustingCommand(diagramEngine, true);
      adjustingCommand.setContext(context);
      commandProcessor.invoke(adjustingCommand);

      try
      {
        IlvSDMModel model = diagramEngine.getModel();
        // An exception for any object stops the loop, so later objects are not visited, and the
        // whole transaction is aborted.
        for (Object diagramObject : diagramObjects)
        {
          Command expandThumbnailCommand = new SDMSetPropertyCommand(model, diagramObject,
                                                                    DiagramNode.THUMBNAIL_EXPANDED_PROPERTY,
                                                                    Boolean.toString(false),
                                                                    Boolean.toString(true));
          expandThumbnailCommand.setContext(context);
          commandProcessor.invoke(expandThumbnailCommand);
        }
      }
      finally
      {
        adjustingCommand = new SDMEngineAdjustingCommand(diagramEngine, false);
        adjustingCommand.setContext(context);
        commandProcessor.invoke(adjustingCommand);
      }
    }
    catch (Exception ex)
    {
      abort = true;
    }
    finally
    {
      if (abort)
      {
        commandProcessor.abortTrans();
      }
      else
      {
        diagramEngine.customizeAllObjects();
        commandProcessor.endTrans();
      }
    }
  }
  
  /**
   * Mirror of expandThumbnail: the command gets the string true as old value and false as new
   * value.
   */
  public static void collapseThumbnail(Context context, IlvSDMEngine diagramEngine,
                                       Object diagramObject)
  {
    CommandProcessor commandProcessor = CommandProcessor.getInstance();
    commandProcessor.beginTrans(TRANSACTION_NAME_COLLAPSE_THUMBNAIL);
    boolean abort = false;
    try
    {
      Command adjustingCommand = new SDMEngineAdjustingCommand(diagramEngine, true);
      adjustingCommand.setContext(context);
      commandProcessor.invoke(adjustingCommand);
      
      try
      {
        IlvSDMModel model = diagramEngine.getModel();
        Command collapseThumbnailCommand = new SDMSetPropertyCommand(model, diagramObject,
                                                                    DiagramNode.THUMBNAIL_EXPANDED_PROPERTY,
                                                                    Boolean.toString(true),
                                                                    Boolean.toString(false));
        collapseThumbnailCommand.setContext(context);
        commandProcessor.invoke(collapseThumbnailCommand);
      }
      finally
      {
        adjustingCommand = new SDMEngineAdjustingCommand(diagramEngine, false);
        adjustingCommand.setContext(context);
        commandProcessor.invoke(adjustingCommand);
      }
    }
    catch (Exception ex)
    {
      abort = true;
    }
    finally
    {
      if (abort)
      {
        commandProcessor.abortTrans();
      }
      else
      {
        diagramEngine.customizeAllObjects();
        commandProcessor.endTrans();
      }
    }
  }

  /**
   * Mirror of expandThumbnails with the two values swapped. Empty and null collections behave as
   * described there.
   */
  public static void collapseThumbnails(Context context, IlvSDMEngine diagramEngine,
                                        Collection<Object> diagramObjects)
  {
    CommandProcessor commandProcessor = CommandProcessor.getInstance();
    commandProcessor.beginTrans(TRANSACTION_NAME_COLLAPSE_THUMBNAILS);
    boolean abort = false;
    try
    {
      Command adjustingCommand = new SDMEngineAdjustingCommand(diagramEngine, true);
      adjustingCommand.setContext(context);
      commandProcessor.invoke(adjustingCommand);

      try
      {
        IlvSDMModel model = diagramEngine.getModel();
        for (Object diagramObject : diagramObjects)
        {
          Command collapseThumbnailCommand = new SDMSetPropertyCommand(model, diagramObject,
                                                                      DiagramNode.THUMBNAIL_EXPANDED_PROPERTY,
                                                                      Boolean.toString(true),
                                                                      Boolean.toString(false));
          collapseThumbnailCommand.setContext(context);
          commandProcessor.invoke(collapseThumbnailCommand);
        }
      }
      finally
      {
        adjustingCommand = new SDMEngineAdjustingCommand(diagramEngine, false);
        adjustingCommand.setContext(context);
        commandProcessor.invoke(adjustingCommand);
      }
    }
    catch (Exception ex)
    {
      abort = true;
    }
    finally
    {
      if (abort)
      {
        commandProcessor.abortTrans();
      }
      else
      {
        diagramEngine.customizeAllObjects();
        commandProcessor.endTrans();
      }
    }
  }
  
  
  /**
   * Transaction names are looked up through DiagramArb once, when the class is initialized.
   */
  private static final String TRANSACTION_NAME_EXPAND_THUMBNAIL =
    DiagramArb.getString(DiagramArb.TRANSACTION_NAME_EXPAND_THUMBNAIL);
  private static final String TRANSACTION_NAME_EXPAND_THUMBNAILS =
    DiagramArb.getString(DiagramArb.TRANSACTION_NAME_EXPAND_THUMBNAILS);
  private static final String TRANSACTION_NAME_COLLAPSE_THUMBNAIL =
    DiagramArb.getString(DiagramArb.TRANSACTION_NAME_COLLAPSE_THUMBNAIL);
  private static final String TRANSACTION_NAME_COLLAPSE_THUMBNAILS =
    DiagramArb.getString(DiagramArb.TRANSACTION_NAME_COLLAPSE_THUMBNAILS);

}

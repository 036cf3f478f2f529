package oracle.adfdt.controller.common.diagram.controller;

import ilog.views.sdm.IlvSDMEngine;
import ilog.views.sdm.IlvSDMModel;

import java.util.Enumeration;
import java.util.Iterator;
import java.util.LinkedList;

import oracle.adfdt.controller.common.diagram.editor.DiagramEditor;
import oracle.adfdt.controller.common.diagram.model.DiagramNode;
import oracle.adfdt.controller.common.diagram.model.NoteAttachmentLink;
import oracle.adfdt.controller.common.diagram.model.NoteNode;
import oracle.adfdt.controller.common.diagram.resources.DiagramArb;
import oracle.diagram.sdm.context.SDMDiagramContextUtil;
import oracle.diagram.sdm.undo.SDMEngineAdjustingCommand;
import oracle.diagram.sdm.undo.SDMRemoveObjectCommand;
import oracle.ide.Context;
import oracle.ide.controller.Command;
import oracle.ide.controller.CommandProcessor;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;

/**
  * <p>Derives from {@link AbstractCommonHandler}
  * and handles deletion of a NoteAttachmentLink or NoteNode object. It uses the SDMRemoveObjectCommand
  * invocation to track removal of these components for undo/redo functionality.
  *
  */
public class DeleteNoteController
    extends AbstractCommonHandler
    implements Controller {
    /**
     * Creates a new DeleteNoteController.
     */
    public DeleteNoteController() {
        super();
    }

    /**
     * Called whenever the context changes.
     *
     */
    @Override
    public boolean update(IdeAction ideAction, Context context) {
        // Enables the action only if at least one selected object is a note or note attachment;
        // otherwise returns false without touching the enabled state.
        DiagramEditor editor = getDiagramEditor(context);
        if (editor != null) {
            IlvSDMEngine diagramEngine = SDMDiagramContextUtil.getSDMEngine(editor.getActiveManagerView());

            Enumeration selectedEnum = diagramEngine.getSelectedObjects();
            while (selectedEnum.hasMoreElements()) {
                Object obj = selectedEnum.nextElement();
                if (obj instanceof NoteNode || obj instanceof NoteAttachmentLink) {
                    ideAction.setEnabled(true);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Called to handle an action event.
     *
     */
    @Override
    public boolean handleEvent(IdeAction ideAction, Context context) {
        DiagramEditor editor = getDiagramEditor(context);
        if (editor != null) {
            IlvSDMEngine diagramEngine = SDMDiagramContextUtil.getSDMEngine(editor.getActiveManagerView());
            IlvSDMModel model = diagramEngine.getModel();
            
            // remove all attachment links that will not be connected to two objects after delete
            // process is complete
            LinkedList<NoteAttachmentLink> attachmentsToDeleteList = findDanglingAttachments(diagramEngine);
            if (!attachmentsToDeleteList.isEmpty()) {
                // Adjusting mode batches engine updates while several links are removed, and is
                // switched off after the loop.
                diagramEngine.setAdjusting(true);
                
                Iterator<NoteAttachmentLink> iter = attachmentsToDeleteList.iterator();
                while (iter.hasNext()) {
                    NoteAttachmentLink attachment = iter.next();
                    // Deselecting first keeps the removed link out of the selection checked below.
                    diagramEngine.setSelected(attachment, false);
                    model.removeObject(attachment);
                }
                diagramEngine.setAdjusting(false);
            }

            // first determine if there is anything to delete
            Enumeration selectedEnum = diagramEngine.getSelectedObjects();
            if (selectedEnum.hasMoreElements()) {
                // if so, begin a transaction then delete each selected object
                delete(diagramEngine, context);
            }
        }
        return false;
    }

    /**
     * Delete selected objects from the engine and/or model as necessary and track
     * the deletion for undo/redo functionality.  This method is responsible
     * for beginning, aborting and ending a transaction.
     *
     */
    private void delete(IlvSDMEngine diagramEngine, Context context) {
        // Records failure so the finally block can choose between aborting and ending the
        // transaction.
        boolean exceptionOccurred = false;
        try {
            // Every removal below is invoked as a command inside this one named transaction, so
            // they are grouped as a single undoable unit.
            CommandProcessor.getInstance().beginTrans(TRANSACTION_NAME);
            
            // setup the engine for adjusting so update is not called every time an object is 
            // added or removed
            Command cmd = new SDMEngineAdjustingCommand(diagramEngine, true);
            cmd.setContext(context);
            CommandProcessor.getInstance().invoke(cmd);
            
            IlvSDMModel model = diagramEngine.getModel();
            Enumeration selectedEnum = diagramEngine.getSelectedObjects();
            while (selectedEnum.hasMoreElements()) {
                Object obj = selectedEnum.nextElement();
                // Notes and note links are removed the same way; other kinds of selected objects
                // stay in the diagram.
                if (obj instanceof NoteNode) {
                    SDMRemoveObjectCommand removeCommand = new SDMRemoveObjectCommand(model, obj);
                    removeCommand.setContext(context);
                    CommandProcessor.getInstance().invoke(removeCommand);
                } else if (obj instanceof NoteAttachmentLink) {
                    SDMRemoveObjectCommand removeCommand = new SDMRemoveObjectCommand(model, obj);
                    removeCommand.setContext(context);
                    CommandProcessor.getInstance().invoke(removeCommand);
                }
                // Any selected DiagramNode also loses the note links attached to it; the node
                // itself is removed only if it is a NoteNode.
                if (obj instanceof DiagramNode) {
                    deleteAttachments((DiagramNode)obj, diagramEngine, context);
                }
            }
            
            // perform one last check for dangling attachments
            LinkedList<NoteAttachmentLink> attachmentsToDeleteList = findDanglingAttachments(diagramEngine);
            // Unlike the first pass in handleEvent, these removals go through commands and so
            // belong to the transaction.
            Iterator<NoteAttachmentLink> iter = attachmentsToDeleteList.iterator();
            while (iter.hasNext()) {
                NoteAttachmentLink attachment = iter.next();
                SDMRemoveObjectCommand removeCommand = new SDMRemoveObjectCommand(model, attachment);
                removeCommand.setContext(context);
                CommandProcessor.getInstance().invoke(removeCommand);
            }
        } catch (Exception e) {
            // Any exception ends the remaining removals and makes the transaction abort instead of
            // end; the exception is not rethrown.
            exceptionOccurred = true;
        } finally {
            // turn off the engine adjusting flag
            try {
                // Adjusting is switched off even after a failure, and an error here is ignored so
                // the transaction is still closed.
                Command cmd = new SDMEngineAdjustingCommand(diagramEngine, false);
                cmd.setContext(context);
                CommandProcessor.getInstance().invoke(cmd);
            } catch (Exception e) {
            }
            
            // Exactly one of abortTrans or endTrans runs, balancing the beginTrans above.
            if (exceptionOccurred) {
                CommandProcessor.getInstance().abortTrans();
            } else {
                CommandProcessor.getInstance().endTrans();
            }
        }
    }
    
    /**
     * Delete any NoteAttachmentLinks associated with the specified node.
     *
     * @param node Node for which associated links should be deleted.
     * @param diagramEngine Engine including the node that will be deleted.
     * @param context Context that issued this command
     */
    private void deleteAttachments(DiagramNode node, IlvSDMEngine diagramEngine, Context context)
        throws Exception {
        IlvSDMModel model = diagramEngine.getModel();
        // Scans every engine object for each selected node, so cost grows with diagram size times
        // selection size.
        Enumeration objects = diagramEngine.getAllObjects();
        while (objects.hasMoreElements()) {
            Object obj = objects.nextElement();
            if (obj instanceof NoteAttachmentLink) {
                NoteAttachmentLink link = (NoteAttachmentLink)obj;
                
                // A match on either end by identity removes the link; exceptions from invoke
                // propagate to delete, which then aborts the transaction.
                if (link.getFrom() == node || link.getTo() == node) {
                    SDMRemoveObjectCommand removeCommand = new SDMRemoveObjectCommand(model, obj);
                    removeCommand.setContext(context);
                    CommandProcessor.getInstance().invoke(removeCommand);
                }
            }
        }
    }
    
    /**
     * Find all NoteAttachmentLinks that are not currently connected to two
     * valid objects.
     * @param diagramEngine Engine containing all objects that should be checked for
     * dangling attachments.
     * @return List containing NoteAttachmentLinks that are not connected to at least
     * two valid objects.
     */
    private LinkedList<NoteAttachmentLink> findDanglingAttachments(IlvSDMEngine diagramEngine) {
        IlvSDMModel model = diagramEngine.getModel();
        // Filled in engine enumeration order; links already listed count as missing endpoints for
        // links checked later.
        LinkedList<NoteAttachmentLink> attachmentsToDeleteList = new LinkedList<NoteAttachmentLink>();
        Enumeration allObjects = diagramEngine.getAllObjects();
        while (allObjects.hasMoreElements()) {
           Object obj = allObjects.nextElement();
           if (obj instanceof NoteAttachmentLink) {
               NoteAttachmentLink attachment = (NoteAttachmentLink)obj;
               Object fromObject = model.getFrom(attachment);
               Object toObject = model.getTo(attachment);
               // Counts endpoints that are still among the engine's objects; 2 means both ends
               // exist.
               int numValidConnections = 0;
               // search through all objects one more time to determine
               // if both fromObject and toObject are still valid
               Enumeration searchObjects = diagramEngine.getAllObjects();
               while (searchObjects.hasMoreElements()) {
                   Object searchObject = searchObjects.nextElement();
                   // An endpoint already marked for deletion is not counted as present. Example:
                   // if link A ends on link B and B was listed earlier, A finds at most one valid
                   // end and is listed too; if B comes later, A is kept in this pass.
                   if ((searchObject == fromObject || searchObject == toObject) && !attachmentsToDeleteList.contains(searchObject)) {
                         ++numValidConnections;
                     }
                     // Stops once both ends are found. If from and to are the same object it is
                     // counted only once, so such a link is treated as dangling.
                     if (numValidConnections == 2) {
                         break;
                     }
                 }
                 // Fewer than two means a missing end; with one end deleted the count is 1 and the
                 // link is listed.
                 if (numValidConnections < 2) {
                     attachmentsToDeleteList.add(attachment);
                }
            }
        }
        return attachmentsToDeleteList;
    }
    
    /*
      * Name used to label the transaction for this delete operation.
      */
    private static final String TRANSACTION_NAME = DiagramArb.getString(DiagramArb.TRANSACTION_NAME_DELETE);

}

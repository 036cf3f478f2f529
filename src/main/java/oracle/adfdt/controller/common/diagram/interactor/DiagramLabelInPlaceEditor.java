/*
 * Lets DiagramNode model objects control their own label editing: whether a label may span several
 * lines, whether typed text is accepted, how it is cleaned before it is stored, and whether the
 * change needs a model undo. Objects of other types keep the SDM default behavior, except for
 * undo, which is always off for them.
 */
package oracle.adfdt.controller.common.diagram.interactor;

import ilog.views.IlvGraphic;
import ilog.views.sdm.IlvSDMEngine;
import ilog.views.sdm.IlvSDMModel;

import oracle.adfdt.controller.common.diagram.model.DiagramNode;
import oracle.diagram.sdm.interaction.SDMEditInteractor;
import oracle.diagram.sdm.interaction.SDMInPlaceEditContext;
import oracle.diagram.sdm.interaction.SDMLabelInPlaceEditor;

class DiagramLabelInPlaceEditor extends SDMLabelInPlaceEditor
{
    DiagramLabelInPlaceEditor(SDMEditInteractor sdmEditInteractor, SDMInPlaceEditContext sdmInPlaceEditContext) {
        super(sdmEditInteractor, sdmInPlaceEditContext);
    }
    
    @Override
    public boolean supportMultiline(IlvGraphic graphic) {
        IlvSDMEngine engine = this.getSDMEngine();
        // The graphic is mapped to its model object through the engine. Anything that is not a
        // DiagramNode, including null, gets the inherited rule.
        Object obj = engine.getObject(graphic);
        
        if (obj instanceof DiagramNode) {
            DiagramNode node = (DiagramNode)obj;
            return node.supportMultiline();
        } else {
            return super.supportMultiline(graphic);
        }
    }

    @Override
    protected boolean setObjectLabel(IlvGraphic graphic, String label) {
        IlvSDMEngine engine = this.getSDMEngine();
        Object obj = engine.getObject(graphic);
        if (obj instanceof DiagramNode) {
            DiagramNode dn = (DiagramNode)obj;
            if (dn.validateNewLabel(label)) {
                // Validation runs on the raw text, and scrubbing happens only after it passes, so
                // the stored label is always the scrubbed form.
                label = dn.scrubNewLabel(label);
                return super.setObjectLabel(graphic, label);
            } else {
                // A rejected label stores nothing. The current context is handed back to the
                // interactor as the reinvoke context, and false reports that the label was not
                // set.
                SDMEditInteractor edInt = getEditInteractor();
                edInt.setReinvokeContext((SDMInPlaceEditContext)getContext());
                return false;
            }
        }
        
        return super.setObjectLabel(graphic, label); 
    }

    /**
     * Only a DiagramNode that asks for it gets a model undo. Every other object, including null,
     * gets false.
     */
    protected boolean isModelUndoRequired(IlvSDMModel model, Object obj) {
        if (obj instanceof DiagramNode) {
            DiagramNode node = (DiagramNode)obj;
            if (node.isModelUndoRequired()) {
                return true;
            }
        }
        return false;
    }
}

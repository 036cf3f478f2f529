package oracle.adfdt.controller.common.diagram.controller;

import java.util.LinkedList;
import java.util.List;

import oracle.ide.Context;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;

/**
 * This class allows multiple controllers to be associated with the same action ID.  Thus
 * when an action is performed, the registered controllers' handleEvent()
 * methods are called in turn until one of them handles the event.
 */
class CompositeController
    implements Controller {

    /**
     * Adds a controller.
     */
    void addSubcontroller(Controller subcontroller) {
        // Subcontrollers are consulted in the order they were added, so earlier ones take
        // precedence.
        mSubcontrollers.add(subcontroller);
    }

    /**
     * Calls the update() method of our registered controllers until one handles it.
     * @return true if the event was handled by one of our registered controllers.
     */
    @Override
    public boolean update(IdeAction ideAction, Context context) {
        // Stops at the first subcontroller that returns true; later ones never see this update.
        for (Controller subcontroller : mSubcontrollers) {
            boolean done = subcontroller.update(ideAction, context);
            if (done) {
                return true;
            }
        }

        // False when the list is empty or no subcontroller accepted the update.
        return false;
    }

    /**
     * Calls the handleEvent() method of our registered controllers until one handles it.
     * @return true if the event was handled by one of our registered controllers.
     */
    @Override
    public boolean handleEvent(IdeAction ideAction, Context context) {
        for (Controller subcontroller : mSubcontrollers) {
            boolean done = subcontroller.handleEvent(ideAction, context);
            if (done) {
                return true;
            }
        }

        // False when the list is empty or no subcontroller handled the event.
        return false;
    }

    private List<Controller> mSubcontrollers = new LinkedList<Controller>();

}

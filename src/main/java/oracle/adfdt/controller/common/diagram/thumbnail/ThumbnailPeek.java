/*
 * Shows a movable, closable popup peek for one diagram node, labelled with the node's thumbnail
 * icon and text and anchored at its graphic's on-screen bounding box. The constructor sets up the
 * popup palette and then attaches one shared mouse listener to the palette and every component
 * nested in it at that moment. A double press anywhere except on a button, scroll bar or toolbar
 * runs the node's default action, if it has one.
 */
package oracle.adfdt.controller.common.diagram.thumbnail;

import ilog.views.IlvGraphic;
import ilog.views.IlvTransformer;

import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JScrollBar;
import javax.swing.JToolBar;

import oracle.adfdt.controller.common.diagram.model.DiagramNode;
import oracle.ide.Context;
import oracle.ide.controller.IdeAction;
import oracle.ide.peek.Peek;
import oracle.javatools.ui.ghost.GhostPointingPalette;

class ThumbnailPeek extends Peek
{
    ThumbnailPeek(Context context, JComponent hostComponent, IlvGraphic ilvGraphic, IlvTransformer ilvTransformer,
                  DiagramNode diagramNode, JComponent contentArea)
    {
        super(hostComponent, contentArea);

        mContext = context;
        mDiagramObject = diagramNode;

        setLabelIcon(mDiagramObject.getThumbnailLabelIcon());
        setLabelText(mDiagramObject.getThumbnailLabelText());
        
        // The transformer maps the graphic's box from diagram coordinates to view coordinates, and
        // getBounds turns it into an integer Rectangle.
        Rectangle bounds = ilvGraphic.boundingBox(ilvTransformer).getBounds();
        setRectangle(bounds);

        GhostPointingPalette gpp = getGhostPointingPalette();
        gpp.setShowRectangle(false);
        gpp.setCloseVisible(true);
        gpp.setReceivesFocus(true);
        gpp.setMovable(true);

        // Field initializers run after super returns, so mMouseListener is already set here;
        // children added to the palette later do not get the listener.
        addMouseListenerRecursively(gpp);
    }

    /**
     * Recursively add the specified Mouse Listener to the specified container 
     * and all of its sub components.
     */
    private void addMouseListenerRecursively(Container container)
    {
        container.addMouseListener(mMouseListener);
        Component[] components = container.getComponents();
            
        // Containers recurse and receive the listener at their own entry, while plain components
        // get it directly, so each component receives it exactly once.
        for (Component comp : components)
        {
            if (comp instanceof Container == true)
            {
                addMouseListenerRecursively((Container)comp);
            }
            else
            {
                comp.addMouseListener(mMouseListener);
            }
        }
    }

    private MouseListener mMouseListener = new MouseAdapter()
    {
        /**
         * This listener supports double-clicking on the Thumbnail Peek to invoke the default action (if any)
         * for the element represented by the Peek.
         */
        public void mousePressed(MouseEvent e)
        {
            // Only the second press of a double-click qualifies; a third rapid press has count 3
            // and does nothing.
            if (e.getClickCount() == 2)
            {
                Object source = e.getSource();

                // exclude things like scrollbars and buttons
                if (!(source instanceof AbstractButton) && 
                    !(source instanceof JScrollBar) &&
                    !(source instanceof JToolBar))
                {
                    IdeAction defaultAction = mDiagramObject.getDefaultAction();

                    if (defaultAction != null)
                    {
                        try
                        {
                            // Runs with the IDE context captured at construction.
                            defaultAction.performAction(mContext);
                        }
                        catch (Exception ex)
                        {
                            // ignore any exceptions
                        }
                    }
                }
            }
        }
    };

    private Context mContext;
    private DiagramNode mDiagramObject;
}

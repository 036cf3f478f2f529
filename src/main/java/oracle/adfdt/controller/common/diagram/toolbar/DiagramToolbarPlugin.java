/*
 * Builds a diagram editor toolbar from the base toolbar: a left group with a Show menu, link-style
 * radio buttons and arrange buttons, then horizontal glue, then a right group with help. Each
 * toolbar action is a per-view local action, collected in mLocalActions so update can refresh all
 * of them together. For DiagramEditor views, one property listener on the diagram engine reruns
 * update whenever link style or a show flag changes, which keeps the toggles in step with the
 * engine. detach removes that listener. The left hook resets the action list, so it must run
 * before the right hook.
 */
package oracle.adfdt.controller.common.diagram.toolbar;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.LinkedList;
import java.util.List;

import javax.swing.Action;
import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

import oracle.adfdt.controller.common.diagram.controller.DiagramActions;
import oracle.adfdt.controller.common.diagram.editor.DiagramDescriptionPlugin;
import oracle.adfdt.controller.common.diagram.editor.DiagramEditor;
import oracle.adfdt.controller.common.diagram.engine.DiagramEngine;
import oracle.adfdt.controller.common.diagram.resources.DiagramArb;
import oracle.diagram.core.context.DiagramContext;
import oracle.diagram.core.plugin.Plugin;
import oracle.diagram.core.plugin.PluginManager;
import oracle.diagram.framework.toolbar.DefaultDiagramToolbarPlugin;
import oracle.diagram.sdm.context.SDMDiagramContextUtil;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controller.IdeAction;
import oracle.ide.controller.MenuManager;
import oracle.ide.controls.MenuToolButton;
import oracle.ide.controls.ToggleMenuItem;
import oracle.ide.controls.Toolbar;
import oracle.ide.view.View;

public class DiagramToolbarPlugin extends DefaultDiagramToolbarPlugin
{
    public DiagramToolbarPlugin(DiagramContext context)
    {
        super(context);
    }

    /**
     * This method is final, so subclasses shape the toolbar only through the two add hooks; the
     * glue between them pushes the right group to the far edge.
     */
    protected final Toolbar createToolbarImpl(View view)
    {
        Toolbar toolbar = super.createToolbarImpl(view);

        addToToolbarLeft(toolbar, view);

        toolbar.add(Box.createHorizontalGlue());

        addToToolbarRight(toolbar, view);

        return toolbar;
    }

    protected void addToToolbarLeft(Toolbar toolbar, View view)
    {
        // newLocalAction gives this view its own copy of each action, so enabled state is per
        // toolbar; every one is kept in mLocalActions for refresh.
        IdeAction showDescriptionAction = DiagramActions.ACTION_SHOW_DESCRIPTION.newLocalAction(view);
        IdeAction showDataBindingsAction = DiagramActions.ACTION_SHOW_DATA_BINDINGS.newLocalAction(view);
        IdeAction showMethodBindingsAction = DiagramActions.ACTION_SHOW_METHOD_BINDINGS.newLocalAction(view);
        IdeAction showErrorStatusAction = DiagramActions.ACTION_SHOW_ERROR_STATUS.newLocalAction(view);
        IdeAction showIncompleteStatusAction = DiagramActions.ACTION_SHOW_INCOMPLETE_STATUS.newLocalAction(view);
        IdeAction showWarningStatusAction = DiagramActions.ACTION_SHOW_WARNING_STATUS.newLocalAction(view);
        IdeAction directLinkStyleAction = DiagramActions.ACTION_DIRECT_LINK_STYLE.newLocalAction(view);
        IdeAction polylineLinkStyleAction = DiagramActions.ACTION_POLYLINE_LINK_STYLE.newLocalAction(view);
        IdeAction orthogonalLinkStyleAction = DiagramActions.ACTION_ORTHOGONAL_LINK_STYLE.newLocalAction(view);
        IdeAction arrangeNodesHorizontalAction = DiagramActions.ACTION_ARRANGE_NODES_HORIZONTAL.newLocalAction(view);
        IdeAction arrangeNodesVerticalAction = DiagramActions.ACTION_ARRANGE_NODES_VERTICAL.newLocalAction(view);

        toolbar.addSeparator();
        // Declared final so the popup listener below can add menu items to it.
        final MenuToolButton showMenuButton = new MenuToolButton(DiagramActions.ACTION_SHOW); 

        showMenuButton.setText((String)DiagramActions.ACTION_SHOW.getValue(Action.NAME));

        showMenuButton.addPopupMenuListener(new PopupMenuListener() 
        {
            public void popupMenuCanceled(PopupMenuEvent e)
            {
            }

            public void popupMenuWillBecomeInvisible(PopupMenuEvent e) 
            {
            }

            // Menu contents are built on the first showing and kept afterwards; mFirstTime stops
            // later showings from adding the same items again.
            public void popupMenuWillBecomeVisible(PopupMenuEvent e) 
            {
                if (mFirstTime == true)
                {
                    mFirstTime = false;
                    MenuManager menuManager = Ide.getMenubar();

                    // weight represents how close to the left of the menu an item will be placed
                    float weight = 2.0f;

                    DiagramContext diagramContext = getDiagramContext();
                    DiagramDescriptionPlugin descriptionPlugin = (DiagramDescriptionPlugin)
                        diagramContext.getPlugin(DiagramDescriptionPlugin.class);

                    // The plugin state is checked only at the first popup; later changes to
                    // getShowsDescription do not add or remove the item.
                    if (descriptionPlugin != null && descriptionPlugin.getShowsDescription() == true)
                    {
                        // Pre-increment gives weights 3, 4 and 5 when the description item is
                        // present, or 3 and 4 for the two submenus when it is not.
                        JMenuItem showDescriptionMenuItem = menuManager.createMenuItem(showDescriptionAction, ++weight);
                        showMenuButton.add(showDescriptionMenuItem);
                    }

                    JMenu showBindingsMenu = menuManager.createSubMenu(SHOW_BINDINGS_TOOLBAR_SUBMENU_NAME, null, ++weight);
                    showBindingsMenu.add(new ToggleMenuItem(showDataBindingsAction));
                    showBindingsMenu.add(new ToggleMenuItem(showMethodBindingsAction));
                    showMenuButton.add(showBindingsMenu);

                    JMenu showStatusMenu = menuManager.createSubMenu(SHOW_STATUS_TOOLBAR_SUBMENU_NAME, null, ++weight);
                    showStatusMenu.add(new ToggleMenuItem(showErrorStatusAction));
                    showStatusMenu.add(new ToggleMenuItem(showWarningStatusAction));
                    showMenuButton.add(showStatusMenu);
                }
            }
            private boolean mFirstTime = true;
        });

        toolbar.add(showMenuButton);

        toolbar.addSeparator();

        // The shared group makes the three link-style radio buttons mutually exclusive.
        ButtonGroup linkStyleButtonGroup = new ButtonGroup();

        toolbar.addRadioButton(directLinkStyleAction, linkStyleButtonGroup);
        toolbar.addRadioButton(polylineLinkStyleAction, linkStyleButtonGroup);
        toolbar.addRadioButton(orthogonalLinkStyleAction, linkStyleButtonGroup);

        toolbar.addSeparator();

        toolbar.add(arrangeNodesHorizontalAction);
        toolbar.add(arrangeNodesVerticalAction);

        // Clearing drops actions from any earlier build; help is appended afterwards by
        // addToToolbarRight, so that hook must run after this one.
        mLocalActions.clear();

        mLocalActions.add(showDescriptionAction);
        mLocalActions.add(showDataBindingsAction);
        mLocalActions.add(showMethodBindingsAction);
        mLocalActions.add(showErrorStatusAction);
        mLocalActions.add(showIncompleteStatusAction);
        mLocalActions.add(showWarningStatusAction);
        mLocalActions.add(directLinkStyleAction);
        mLocalActions.add(polylineLinkStyleAction);
        mLocalActions.add(orthogonalLinkStyleAction);
        mLocalActions.add(arrangeNodesHorizontalAction);
        mLocalActions.add(arrangeNodesVerticalAction);

        Context context = view.getContext();

        // The engine listener is attached only for DiagramEditor views; for other views both
        // fields stay null and detach skips removal.
        if (view instanceof DiagramEditor)
        {
            mDiagramEngine = (DiagramEngine)SDMDiagramContextUtil.getSDMEngine(getDiagramContext().getManagerView());
            mPropertyChangeListener = new MyPropertyChangeListener(context);
            // One listener serves six property names, and a change to any of them calls update
            // with the context captured here.
            mDiagramEngine.addPropertyChangeListener(DiagramEngine.PROPERTY_NAME_LINK_STYLE, mPropertyChangeListener);
            mDiagramEngine.addPropertyChangeListener(DiagramEngine.PROPERTY_NAME_SHOW_DATA_BINDINGS, mPropertyChangeListener);
            mDiagramEngine.addPropertyChangeListener(DiagramEngine.PROPERTY_NAME_SHOW_METHOD_BINDINGS, mPropertyChangeListener);
            mDiagramEngine.addPropertyChangeListener(DiagramEngine.PROPERTY_NAME_SHOW_ERROR_STATUS, mPropertyChangeListener);
            mDiagramEngine.addPropertyChangeListener(DiagramEngine.PROPERTY_NAME_SHOW_WARNING_STATUS, mPropertyChangeListener);
            mDiagramEngine.addPropertyChangeListener(DiagramEngine.PROPERTY_NAME_SHOW_INCOMPLETE_STATUS, mPropertyChangeListener);
        }
    }

    /**
     * Help sits after the glue at the right edge and joins the refresh list after the left group's
     * actions.
     */
    protected void addToToolbarRight(Toolbar toolbar, View view)
    {
        IdeAction helpAction = DiagramActions.ACTION_HELP.newLocalAction(view);

        toolbar.add(helpAction);

        mLocalActions.add(helpAction);
    }

    /**
     * Runs the superclass update first, then each local action in insertion order; the engine
     * listener also calls this on every watched property change.
     */
    public void update(Context context)
    {
        super.update(context);

        /*
         * Update all local actions so they become enabled / disabled.
         */
        for (IdeAction action : mLocalActions)
        {
            action.updateAction(context);
        }
    }

    /**
     * Removes the same six registrations made in addToToolbarLeft; this cleanup runs only when
     * both fields are set, while super.detach runs in every case.
     */
    public void detach(PluginManager pluginManager, Class<? extends Plugin> managedType)
    {
        // remove listener if attached to engine
        if (mDiagramEngine != null && mPropertyChangeListener != null)
        {
            mDiagramEngine.removePropertyChangeListener(DiagramEngine.PROPERTY_NAME_LINK_STYLE, mPropertyChangeListener);
            mDiagramEngine.removePropertyChangeListener(DiagramEngine.PROPERTY_NAME_SHOW_DATA_BINDINGS, mPropertyChangeListener);
            mDiagramEngine.removePropertyChangeListener(DiagramEngine.PROPERTY_NAME_SHOW_METHOD_BINDINGS, mPropertyChangeListener);
            mDiagramEngine.removePropertyChangeListener(DiagramEngine.PROPERTY_NAME_SHOW_ERROR_STATUS, mPropertyChangeListener);
            mDiagramEngine.removePropertyChangeListener(DiagramEngine.PROPERTY_NAME_SHOW_WARNING_STATUS, mPropertyChangeListener);
            mDiagramEngine.removePropertyChangeListener(DiagramEngine.PROPERTY_NAME_SHOW_INCOMPLETE_STATUS, mPropertyChangeListener);
            //Clean up
            mLocalActions.clear();
            mDiagramEngine = null;
            mPropertyChangeListener = null;
        }
        super.detach(pluginManager, managedType);
    }

    /**
     * Listener used to update local actions when engine properties change.
     */
    private class MyPropertyChangeListener implements PropertyChangeListener
    {
        private Context mContext;

        MyPropertyChangeListener(Context context)
        {
            mContext = context;
        }

        /**
         * The changed property is not examined; every event refreshes all local actions.
         */
        public void propertyChange(PropertyChangeEvent evt)
        {
            update(mContext);
        }
    }

    /**
     * Looked up once at class initialization and passed to createSubMenu as the submenu names.
     */
    private static final String SHOW_BINDINGS_TOOLBAR_SUBMENU_NAME =
        DiagramArb.getString(DiagramArb.SHOW_BINDINGS_TOOLBAR_SUBMENU_NAME);

    private static final String SHOW_STATUS_TOOLBAR_SUBMENU_NAME =
        DiagramArb.getString(DiagramArb.SHOW_STATUS_TOOLBAR_SUBMENU_NAME);

    /**
     * Filled by both add hooks and read by update; the list keeps insertion order.
     */
    private List<IdeAction> mLocalActions = new LinkedList<IdeAction>();
    /**
     * Set together with mPropertyChangeListener for DiagramEditor views, and reset to null by
     * detach.
     */
    private DiagramEngine mDiagramEngine = null;
    private PropertyChangeListener mPropertyChangeListener = null;
}

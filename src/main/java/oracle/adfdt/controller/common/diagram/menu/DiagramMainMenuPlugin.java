/*
 * Adds diagram-specific entries to the main menu of a diagram editor by overriding two hooks of
 * the default diagram menu plugin. Each override first runs the inherited version. It then creates
 * actions from the view held by the stored context at that moment and adds them to the given menu.
 * Link-style radio items and an arrange-nodes submenu go into the arrange section. A descriptions
 * item and two submenus of toggle items for bindings and status go into the additional
 * context-menu section.
 */
package oracle.adfdt.controller.common.diagram.menu;

import javax.swing.JMenu;
import javax.swing.JMenuItem;

import oracle.adfdt.controller.common.diagram.controller.DiagramActions;
import oracle.adfdt.controller.common.diagram.editor.DiagramDescriptionPlugin;
import oracle.adfdt.controller.common.diagram.resources.DiagramArb;
import oracle.diagram.core.context.DiagramContext;
import oracle.diagram.core.context.DiagramView;
import oracle.diagram.framework.menu.DefaultDiagramMainMenuPlugin;
import oracle.ide.Context;
import oracle.ide.controller.IdeAction;
import oracle.ide.controller.MenuConstants;
import oracle.ide.controller.Menubar;
import oracle.ide.controls.RadioMenuItem;
import oracle.ide.controls.ToggleMenuItem;
import oracle.ide.view.View;

/**
 * This class customizes the plugin class which appends menu items to diagram
 * editor windows, adding items specific to the diagram functionality.
 */
public class DiagramMainMenuPlugin extends DefaultDiagramMainMenuPlugin {


    /**
     * These submenu and item labels are resolved through DiagramArb once, when the class loads,
     * and are shared by every instance.
     */
    private static final String LINK_STYLE_SUBMENU_NAME =
        DiagramArb.getString(DiagramArb.LINK_STYLE_SUBMENU_NAME);
    
    private static final String ARRANGE_NODES_SUBMENU_NAME =
        DiagramArb.getString(DiagramArb.ARRANGE_NODES_SUBMENU_NAME);

    private static final String SHOW_DESCRIPTIONS_MAIN_MENU_NAME =
        DiagramArb.getString(DiagramArb.SHOW_DESCRIPTIONS_MAIN_MENU_NAME);

    private static final String SHOW_BINDINGS_SUBMENU_NAME = 
        DiagramArb.getString(DiagramArb.SHOW_BINDINGS_SUBMENU_NAME);

    private static final String SHOW_STATUS_SUBMENU_NAME = 
        DiagramArb.getString(DiagramArb.SHOW_STATUS_SUBMENU_NAME);

    /**
     * The context is supplied at construction, and its view is read again each time items are
     * built, so the actions attach to whatever view the context holds at that time.
     */
    private Context mContext;

    public DiagramMainMenuPlugin(Context context) {
        super(true);
        mContext = context;
    }

    public Context getContext() {
        return mContext;
    }

    /**
     * Add the link style and arrange nodes submenus.
     * @param menubar the menu bar to which we are adding menu items
     * @param menu the menu to be modified by this method
     * @param section the section index
     */
    protected void addArrangeSectionItems(Menubar menubar, JMenu menu, 
                                          float section) {
        // The inherited arrange items are added before this method adds its own submenus.
        super.addArrangeSectionItems(menubar, menu, section);

        View v = mContext.getView();

        // Every action here is created from the current view v, so it is tied to that view.
        IdeAction directLink =
            DiagramActions.ACTION_DIRECT_LINK_STYLE.newLocalAction(v);
        IdeAction polylineLink =
            DiagramActions.ACTION_POLYLINE_LINK_STYLE.newLocalAction(v);
        IdeAction orthogonalLink =
            DiagramActions.ACTION_ORTHOGONAL_LINK_STYLE.newLocalAction(v);

        IdeAction arrangeNodesHorizontalAction = 
            DiagramActions.ACTION_ARRANGE_NODES_HORIZONTAL.newLocalAction(v);
        IdeAction arrangeNodesVerticalAction = 
            DiagramActions.ACTION_ARRANGE_NODES_VERTICAL.newLocalAction(v);

        // The link-style submenu is placed in the same section that the caller passed in, and its
        // three items use that section too.
        JMenu linkStyleSubMenu =
            menubar.createSubMenu(LINK_STYLE_SUBMENU_NAME, null, 0, section);

        menubar.add(linkStyleSubMenu, menu, section);
        
        // The three link styles are added as radio items, in the order direct, polyline,
        // orthogonal.
        menubar.add(new RadioMenuItem(directLink), linkStyleSubMenu, section);
        menubar.add(new RadioMenuItem(polylineLink), linkStyleSubMenu, section);
        menubar.add(new RadioMenuItem(orthogonalLink), linkStyleSubMenu,
                    section);

        JMenu arrangeNodesSubMenu = 
            menubar.createSubMenu(ARRANGE_NODES_SUBMENU_NAME, null, 0, section);
        
        menubar.add(arrangeNodesSubMenu, menu, section);
        
        // Unlike the link styles, the two arrange actions become plain menu items created by the
        // menubar.
        JMenuItem menuItemH = 
            menubar.createMenuItem(arrangeNodesHorizontalAction);
        menubar.add(menuItemH, arrangeNodesSubMenu, section);
        
        JMenuItem menuItemV = 
            menubar.createMenuItem(arrangeNodesVerticalAction);
        menubar.add(menuItemV, arrangeNodesSubMenu, section);
    }
    
    
    /**
     * Add the description, bindings and status related menu items.
     * @param menubar the menu bar to which we are adding menu items
     * @param menu the menu to be modified by this method
     */
    protected void addOtherSectionItems(Menubar menubar, JMenu menu) {
        // The inherited items come first, and the items built below follow them.
        super.addOtherSectionItems(menubar, menu);

        View v = mContext.getView();
        IdeAction showDescription = DiagramActions.ACTION_SHOW_DESCRIPTION.newLocalAction(v);
        IdeAction showDataBindings = DiagramActions.ACTION_SHOW_DATA_BINDINGS.newLocalAction(v);
        IdeAction showMethodBindings = DiagramActions.ACTION_SHOW_METHOD_BINDINGS.newLocalAction(v);
        IdeAction showErrorStatus = DiagramActions.ACTION_SHOW_ERROR_STATUS.newLocalAction(v);
        IdeAction showWarningStatus = DiagramActions.ACTION_SHOW_WARNING_STATUS.newLocalAction(v);
        
        // The weight starts at 2 and is pre-incremented before each use. With the description item
        // shown, the description, bindings and status entries get weights 3, 4 and 5. Without it,
        // bindings gets 3 and status gets 4.
        float weight = 2f;
        
        DiagramContext diagramContext = null;
        
        // Show descriptions is only offered when the diagram's description
        // plugin shows descriptions
        if (v instanceof DiagramView) {
            diagramContext = 
                    DiagramContext.getDiagramContext(((DiagramView)v).getActiveManagerView());
            DiagramDescriptionPlugin descriptionPlugin = 
                (DiagramDescriptionPlugin)diagramContext.
                    getPlugin(DiagramDescriptionPlugin.class);
            // A missing description plugin, or one that is not showing descriptions, means no
            // description item is added.
            if (descriptionPlugin != null && 
                             descriptionPlugin.getShowsDescription()) {
                JMenuItem showMenuItem = menubar.createMenuItem(showDescription, ++weight);
                // The item's text is replaced by the main-menu label for descriptions instead of
                // being left as the action's own name.
                showMenuItem.setText(SHOW_DESCRIPTIONS_MAIN_MENU_NAME);
                menubar.add(showMenuItem, menu, MenuConstants.SECTION_ADDITIONAL_CTXT_MENU);
            }
        }
        
        // Add a sub-menu "Show Bindings" with data and method bindings items
        JMenu showBindingsSubMenu = 
            menubar.createSubMenu(SHOW_BINDINGS_SUBMENU_NAME, null, ++weight,
                                  MenuConstants.SECTION_ADDITIONAL_CTXT_MENU);

        menubar.add(showBindingsSubMenu, menu, MenuConstants.SECTION_ADDITIONAL_CTXT_MENU);
        
        // Data and method bindings are toggle items, so each can be switched on or off on its own.
        JMenuItem dataBindings = new ToggleMenuItem(showDataBindings);
        menubar.add(dataBindings, showBindingsSubMenu, MenuConstants.SECTION_ADDITIONAL_CTXT_MENU);

        JMenuItem methodBindings = new ToggleMenuItem(showMethodBindings);
        menubar.add(methodBindings, showBindingsSubMenu, MenuConstants.SECTION_ADDITIONAL_CTXT_MENU);

        // Add a sub-menu "Show Status" with error and warning items
        JMenu showStatusSubMenu = 
            menubar.createSubMenu(SHOW_STATUS_SUBMENU_NAME, null, ++weight,
                                  MenuConstants.SECTION_ADDITIONAL_CTXT_MENU);
        
        menubar.add(showStatusSubMenu, menu, MenuConstants.SECTION_ADDITIONAL_CTXT_MENU);
        
        // Error and warning status are likewise independent toggles inside the status submenu.
        JMenuItem errors = new ToggleMenuItem(showErrorStatus);
        menubar.add(errors, showStatusSubMenu, MenuConstants.SECTION_ADDITIONAL_CTXT_MENU);
        
        JMenuItem warnings = new ToggleMenuItem(showWarningStatus);
        menubar.add(warnings, showStatusSubMenu, MenuConstants.SECTION_ADDITIONAL_CTXT_MENU);
    }
}

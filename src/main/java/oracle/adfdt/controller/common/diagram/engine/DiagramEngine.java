package oracle.adfdt.controller.common.diagram.engine;

import ilog.views.IlvGrapher;
import ilog.views.IlvGraphic;
import ilog.views.IlvRect;
import ilog.views.IlvSelectionFactory;
import ilog.views.sdm.IlvSDMException;
import ilog.views.sdm.IlvSDMModel;
import ilog.views.sdm.renderer.IlvRendererUtil;
import ilog.views.sdm.renderer.IlvSDMRenderer;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumSet;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import oracle.adfdt.controller.common.diagram.model.OverallPropertiesNode;
import oracle.adfdt.controller.common.diagram.resources.DiagramArb;
import oracle.adfdt.controller.common.diagram.selection.DiagramSelectionFactory;
import oracle.adfdt.controller.common.diagram.styles.DebugPseudoClasses;
import oracle.adfdt.controller.common.diagram.styles.StyleSheetConstants;
import oracle.diagram.sdm.engine.CustomSelectionFactorySDMEngine;
import oracle.diagram.sdm.engine.SDMEngineUtil;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controller.Command;
import oracle.ide.controller.CommandProcessor;
import oracle.ide.controls.WaitCursor;
import oracle.ide.runner.DebuggerBreakpoint;

/**
 * A diagram engine customizes the {@link IlvSDMEngine} to include the style sheets specific to diagrams,
 * and convenience methods for the diagrams.  The public static final PROPERTY_NAME_ fields in this class
 * are names of properties of this engine that can be listened to with
 * {@link #addPropertyChangeListener(String, PropertyChangeListener)}.
 */
public class DiagramEngine
  extends CustomSelectionFactorySDMEngine
{
  public static final String PROPERTY_NAME_LINK_STYLE = "linkStyle";
  public static final String PROPERTY_NAME_SHOW_DESCRIPTION = "showDescription";
  public static final String PROPERTY_NAME_SHOW_PAGE_THUMBNAILS = "showPageThumbnails";
  public static final String PROPERTY_NAME_SHOW_DATA_BINDINGS = "showDataBindings";
  public static final String PROPERTY_NAME_SHOW_METHOD_BINDINGS = "showMethodBindings";
  public static final String PROPERTY_NAME_SHOW_ERROR_STATUS = "showErrorStatus";
  public static final String PROPERTY_NAME_SHOW_INCOMPLETE_STATUS = "showIncompleteStatus";
  public static final String PROPERTY_NAME_SHOW_WARNING_STATUS = "showWarningStatus";

  /**
   * Initialization constructor.
   *
   * @param customizingStyleSheets the style sheets that are specific to a particular kind of {@link DiagramEngine}.
   *          These will be used along with the ones defined in {@link StyleSheetConstants} in every
   *          {@link #setStyleSheets} call.
   */
  public DiagramEngine(
    String[] customizingStyleSheets)
  {
    // SELECTION_FACTORY is static, so it exists before any instance is built. The instance fields
    // below are set only after super() returns.
    super(SELECTION_FACTORY);
    mCustomizingStyleSheets = customizingStyleSheets;

    // Initialize to an appropriate style sheet.
    String[] styleSheets = formStyleSheets(null);
    // mShowValues is still empty and mLinkStyle is null here, so only the common and subclass
    // sheets are set. A failure is swallowed and leaves the sheets as they were.
    try
    {
      setStyleSheets(styleSheets, true, true);
    }
    catch (IlvSDMException e)
    {
      // Ignored.
    }
  }

  /**
   * Adds a {@link PropertyChangeListener} to this engine.  The listener will be invoked when properties
   * change on this engine.  See {@link PropertyChangeSupport}
   * and {@link #addPropertyChangeListener(String, PropertyChangeListener)}.
   * @param pPropertyChangeListener the listener to add
   */
  @Override
  public void addPropertyChangeListener(
    PropertyChangeListener pPropertyChangeListener)
  {
    // The listener is registered in both places. The local support carries the PROPERTY_NAME_
    // events fired by this class, and the superclass carries its own events. Removal must mirror
    // this.
    mPropertyChangeSupport.addPropertyChangeListener(pPropertyChangeListener);
    super.addPropertyChangeListener(pPropertyChangeListener);
  }

  /**
   * Adds a {@link PropertyChangeListener} to this engine for a specified property.  The listener will be
   * invoked when a property with the specified name changes on this engine.  See {@link PropertyChangeSupport}.
   * @param propertyName the name of the property in which to listen for changes
   * @param listener the listener to add
   */
  public void addPropertyChangeListener(
    String              propertyName,
    PropertyChangeListener listener)
  {
    // Named listeners live only in the local support, so they hear only the events this class
    // fires.
    mPropertyChangeSupport.addPropertyChangeListener(propertyName, listener);
  }

  /**
   * Removes a {@link PropertyChangeListener} from this engine.
   * @param pPropertyChangeListener the listener to remove
   */
  @Override
  public void removePropertyChangeListener(
    PropertyChangeListener pPropertyChangeListener)
  {
    // Mirrors the add by removing from both supports.
    mPropertyChangeSupport.removePropertyChangeListener(pPropertyChangeListener);
    super.removePropertyChangeListener(pPropertyChangeListener);
  }

  /**
   * Removes a {@link PropertyChangeListener} from this engine for a specified property.
   * @param propertyName the name of the property in which to no longer listen for changes
   * @param listener the listener to remove
   */
  public void removePropertyChangeListener(
    String              propertyName,
    PropertyChangeListener listener)
  {
    mPropertyChangeSupport.removePropertyChangeListener(propertyName, listener);
  }
  
  /**
   * Returns a value indicating whether the model of this engine is basically empty.  "Basically empty"
   * means it has no nodes in the model, or it only has an {@link OverallPropertiesNode}.
   * @return the value indicating whether the model of this engine is basically empty
   */
  public boolean isEffectivelyEmpty()
  {
    // Reads the model without calling findOverallPropertiesNode, so this check never adds a node.
    // Example: a model holding only the overall properties node returns true, and one holding that
    // node plus one page returns false.
    Enumeration objects = getModel().getObjects();
    if (objects.hasMoreElements() == false)
    {
      // Empty diagram.
      return true;
    }
    Object object = objects.nextElement();
    if (object instanceof OverallPropertiesNode)
    {
      if (objects.hasMoreElements() == false)
      {
        // Only OverallPropertiesNode is present.
        return true;
      }
    }
    return false;
  }
   
  /**
   * Selects everything in the graph except the {@link OverallPropertiesNode}.
   */
  public void selectMostObjects()
  {
    selectAllObjects();
    // May add an overall properties node to the model if it had none. The node is then deselected.
    Object overallPropertiesNode = findOverallPropertiesNode();
    setSelected(overallPropertiesNode, false);
  }

  public List<Object> getSelectedObjectsAsList()
  {
    // A snapshot of the selection; later selection changes do not alter the returned list.
    List<Object> selectedObjects = new LinkedList<Object>();
    Enumeration selectedObjectsAsEnumeration = getSelectedObjects();
    while (selectedObjectsAsEnumeration.hasMoreElements())
    {
      selectedObjects.add(selectedObjectsAsEnumeration.nextElement());
    }
    return selectedObjects;
  }

  /**
   * Returns the first OverallPropertiesNode in the model. When none exists, one is created and
   * added at the top level, so every caller, undo included, may change the model.
   */
  private OverallPropertiesNode findOverallPropertiesNode()
  {
    // Find the overall properties node.
    IlvSDMModel diagramModel = getModel();
    Enumeration objects = diagramModel.getObjects();
    while (objects.hasMoreElements())
    {
      Object object = objects.nextElement();
      if (object instanceof OverallPropertiesNode)
      {
        return (OverallPropertiesNode)object;
      }
    }
    // The diagram has no OverallPropertiesNode; create one.
    OverallPropertiesNode overallPropertiesNode = (OverallPropertiesNode)diagramModel.createNode("OverallProperties");
    getModel().addObject(overallPropertiesNode, null, null);
    return overallPropertiesNode;
  }
  
  /**
   * Applies the overall properties stored in the {@link OverallPropertiesNode} of the model to this engine.
   * This method finds the overall properties node in the model, if one is present already, otherwise one
   * is created.  Then it reads the show settings and the link style from the node and updates the style sheets.
   */
  public void applyOverallProperties()
  {
    OverallPropertiesNode overallPropertiesNode = findOverallPropertiesNode();
    
    // Apply show settings.
    for (ShowSetting showSetting : EnumSet.allOf(ShowSetting.class))
    {
      String modelShowProperty = showSetting.getModelShowProperty();
      boolean showValue;
      // Only an explicitly stored value overrides the default; an unset property is not treated as
      // false.
      if (overallPropertiesNode.isShowPropertySet(modelShowProperty) == true)
      {
        // Use the value stored in the model.
        showValue = overallPropertiesNode.getShowProperty(modelShowProperty);
      }
      else
      {
        // Use default value.
        showValue = showSetting.getDefaultShowValue();
      }
      // After this loop every ShowSetting has an entry, which getShowValue and toggleShowSetting
      // rely on.
      mShowValues.put(showSetting, showValue);
    }

    // Apply link style.
    String linkStylePropertyValue = overallPropertiesNode.getLinkStyle();
    // forName already maps a null or unknown name to the default.
    LinkStyle linkStyle = LinkStyle.forName(linkStylePropertyValue);
    if (linkStyle != null)
    {
      mLinkStyle = linkStyle;
    }
    else
    {
      mLinkStyle = LinkStyle.getDefault();
    }

    // Update style sheets.
    String[] styleSheets = formStyleSheets(null);
    // A failure is ignored. The show values and link style stay updated even when the sheets are
    // not.
    try
    {
      setStyleSheets(styleSheets, true, true);
    }
    catch (IlvSDMException e)
    {
      // Ignored.
    }
  }

  /**
   * Unboxes the stored value, so it throws NullPointerException for a setting with no entry, as
   * happens before the first applyOverallProperties.
   */
  public boolean getShowValue(ShowSetting showSetting)
  {
    return mShowValues.get(showSetting);
  }
  
  /**
   * Toggles whether to show the specified setting on this engine, undoably.
   * <p>
   * The new value is stored on the {@link OverallPropertiesNode}, a property change event is fired under
   * the engine property name of the setting, and the style sheets are updated with
   * {@link SDMEngineUtil#setStyleSheetsWithUndo}, all in one transaction.
   */
  public void toggleShowSetting(
    Context      context,
    ShowSetting  showSetting)
  {
    WaitCursor waitCursor = Ide.getWaitCursor();
    waitCursor.show();
    try
    {
      // We will want to fire property change events based on the engine property name,
      // but we will want to get / set the model property name.
      final String engineShowProperty = showSetting.getEngineShowProperty(); // read only by nested Command
      final String modelShowProperty = showSetting.getModelShowProperty(); // read only by nested Command
      
      // Toggle the value.
      final boolean showValue = !mShowValues.get(showSetting);

      // Group the changes into one undoable transaction.
      CommandProcessor commandProcessor = CommandProcessor.getInstance();
      // The new value is computed once, so a redo applies the same value. The transaction name
      // follows the new value: showing or hiding.
      commandProcessor.beginTrans((showValue == true) ? showSetting.getShowTransactionName() :
                                  showSetting.getHideTransactionName());
      try
      {
        // Command part 1: store the show setting on the overall properties node and fire the change.
        Command toggleShowSettingPart1Command =
          new Command(COMMAND_ID_TOGGLE_SHOW_SETTING_PART_1, 0)
          {
            // Captured in doit, not at construction, so undo restores the value that was current
            // when the command last ran.
            private boolean oldShowValue; // !showValue

            public int doit()
            {
              oldShowValue = mShowValues.get(showSetting);
              mShowValues.put(showSetting, showValue);
              // Listeners are notified before the node is updated. Undo updates the node first and
              // notifies last.
              mPropertyChangeSupport.firePropertyChange(engineShowProperty, oldShowValue, showValue);
              OverallPropertiesNode overallPropertiesNode = findOverallPropertiesNode();
              overallPropertiesNode.setShowProperty(modelShowProperty, showValue);
              return 0;
            }

            public int undo()
            {
              mShowValues.put(showSetting, oldShowValue);
              OverallPropertiesNode overallPropertiesNode = findOverallPropertiesNode();
              overallPropertiesNode.setShowProperty(modelShowProperty, oldShowValue);
              mPropertyChangeSupport.firePropertyChange(engineShowProperty, showValue, oldShowValue);
              return 0;
            }
          };
        toggleShowSettingPart1Command.setContext(context);
        // Part 1 must run before the sheets are formed, because formStyleSheets reads mShowValues
        // and would otherwise return the old sheets.
        commandProcessor.invoke(toggleShowSettingPart1Command);

        // Command part 2: set the style sheet from now on.
        String[] styleSheets = formStyleSheets(null);
        SDMEngineUtil.setStyleSheetsWithUndo(context,
                                             this,        // DiagramEngine
                                             TRANSACTION_NAME_TOGGLE_SHOW_SETTING_PART_2,
                                             styleSheets, // newStyleSheets
                                             false, false, false, false);

        customizeAllObjects();
      
        commandProcessor.endTrans();
      }
      catch (Exception e)
      {
        // The exception is not rethrown, so the caller returns normally whether or not the
        // transaction was kept.
        commandProcessor.abortTrans();
      }
    }
    finally
    {
      // Hidden in finally so the cursor is restored even when an error escapes.
      waitCursor.hide();
    }
  }

  public LinkStyle getLinkStyle()
  {
    return mLinkStyle;
  }
  
  /**
   * Sets the link style undoably.
   */
  public void setLinkStyle(
    Context    context,
    LinkStyle  linkStyle)
  {
    WaitCursor waitCursor = Ide.getWaitCursor();
    waitCursor.show();
    try
    {
      // Group the changes into one undoable transaction.
      CommandProcessor commandProcessor = CommandProcessor.getInstance();
      commandProcessor.beginTrans(TRANSACTION_NAME_SET_LINK_STYLE_OVERALL);
      try
      {
        // Command part 1: set linkStyle on the overall properties node and fire the change.
        Command setLinkStylePart1Command =
          new Command(COMMAND_ID_SET_LINK_STYLE_PART_1, 0)
          {
            // Captured in doit, so undo restores whatever style was current when the command ran.
            private LinkStyle oldLinkStyle;

            public int doit()
            {
              oldLinkStyle = mLinkStyle;
              mLinkStyle = linkStyle;
              mPropertyChangeSupport.firePropertyChange(PROPERTY_NAME_LINK_STYLE, oldLinkStyle, linkStyle);
              OverallPropertiesNode overallPropertiesNode = findOverallPropertiesNode();
              // Written from mLinkStyle, so linkStyle must not be null.
              overallPropertiesNode.setLinkStyle(mLinkStyle.getName());
              return 0;
            }

            public int undo()
            {
              mLinkStyle = oldLinkStyle;
              OverallPropertiesNode overallPropertiesNode = findOverallPropertiesNode();
              overallPropertiesNode.setLinkStyle(mLinkStyle.getName());
              mPropertyChangeSupport.firePropertyChange(PROPERTY_NAME_LINK_STYLE, linkStyle, oldLinkStyle);
              return 0;
            }
          };
        setLinkStylePart1Command.setContext(context);
        // Part 1 must run first so that mLinkStyle already holds the new style when the sheets are
        // formed.
        commandProcessor.invoke(setLinkStylePart1Command);

        // Command part 2: set the style sheet from now on.
        String[] styleSheets = formStyleSheets(null);
        SDMEngineUtil.setStyleSheetsWithUndo(context,
                                             this,        // DiagramEngine
                                             TRANSACTION_NAME_SET_LINK_STYLE_PART_2,
                                             styleSheets, // newStyleSheets
                                             true, false, false, true);

        commandProcessor.endTrans();
      }
      catch (Exception e)
      {
        commandProcessor.abortTrans();
      }
    }
    finally
    {
      waitCursor.hide();
    }
  }

  /**
   * Arranges the nodes of the diagram as an undoable operation.
   */
  public void arrangeNodes(
    Context         context,
    NodeArrangement nodeArrangement)
  {
    WaitCursor waitCursor = Ide.getWaitCursor();
    waitCursor.show();
    try
    {
      // Group the changes into one undoable transaction.
      CommandProcessor commandProcessor = CommandProcessor.getInstance();
      commandProcessor.beginTrans(TRANSACTION_NAME_ARRANGE_NODES_OVERALL);
      try
      {
        // Command part 1: arrange nodes.
        String[] styleSheets = formStyleSheets(nodeArrangement);
        // Applies the arrangement sheets so that arrangement is laid out on the nodes.
        SDMEngineUtil.setStyleSheetsWithUndo(context,
                                             this,        // DiagramEngine
                                             TRANSACTION_NAME_ARRANGE_NODES_PART_1,
                                             styleSheets, // newStyleSheets
                                             true, false, true, false);

        // Command part 2: go back to the regular style sheets, without the ones of the arrangement.
        styleSheets = formStyleSheets(null);
        // Sets the regular sheets again, so the arrangement sheets are not kept beyond this
        // operation. Both steps undo as one transaction.
        SDMEngineUtil.setStyleSheetsWithUndo(context,
                                             this,        // DiagramEngine
                                             TRANSACTION_NAME_ARRANGE_NODES_PART_2,
                                             styleSheets, // newStyleSheets
                                             true, false, false, true);

        commandProcessor.endTrans();
      }
      catch (Exception e)
      {
        commandProcessor.abortTrans();
      }
    }
    finally
    {
      waitCursor.hide();
    }
  }

  private String[] formStyleSheets(
    NodeArrangement nodeArrangement)
  {
    // The order is common sheets, subclass sheets, one show or hide set per setting, the link
    // style, then the arrangement. mShowValues is a HashMap, so the order among the show and hide
    // sets is not fixed. Example: at construction, with no show values and no link style, only the
    // common and subclass sheets are returned.
    List<String> styleSheetsAsList = new LinkedList<String>();
    styleSheetsAsList.addAll(Arrays.asList(StyleSheetConstants.COMMON_STYLE_SHEETS));
    
    // Add the subclass-specific style sheets.
    if (mCustomizingStyleSheets != null)
    {
      styleSheetsAsList.addAll(Arrays.asList(mCustomizingStyleSheets));
    }
    
    for (Map.Entry<ShowSetting, Boolean> mapEntry : mShowValues.entrySet())
    {
      ShowSetting showSetting = mapEntry.getKey();
      boolean showValue = mapEntry.getValue();
      styleSheetsAsList.addAll(Arrays.asList((showValue == true) ? showSetting.getShowStyleSheets() :
                                             showSetting.getHideStyleSheets()));
    }
    
    // Add style sheets for the link style.
    if (mLinkStyle != null)
    {
      styleSheetsAsList.addAll(Arrays.asList(mLinkStyle.getStyleSheets()));
    }
    
    // Add style sheets for the arrangement.
    if (nodeArrangement != null)
    {
      styleSheetsAsList.addAll(Arrays.asList(nodeArrangement.getStyleSheets()));
    }
    
    String[] styleSheets = new String[styleSheetsAsList.size()];
    styleSheetsAsList.toArray(styleSheets);
    return styleSheets;
  }

  /**
   * Moves the specified object to an unoccupied area in the diagram so that it
   * does not overlap other objects.  Typically the object is newly added
   * and has not yet been positioned smartly.
   * @param pObject the object to move
   */
  public void moveToUnoccupiedRealEstate(
    Object pObject)
  {
    // A single object is placed exactly like a list of one.
    moveToUnoccupiedRealEstate(Collections.singletonList(pObject));
  }

  /**
   * Moves the specified objects to an unoccupied area in the diagram so that they
   * do not overlap other objects.  Typically the objects were just added and have not yet been positioned smartly.
   * <p>
   * This positions the objects in the topmost, leftmost unoccupied area.  It doesn't look anywhere below or to
   * the right of the current bounding box, so it can result in some wasted space on the diagram.
   * <p>
   * The objects will only be moved (relocated), not resized.
   */
  public void moveToUnoccupiedRealEstate(
    List<Object> diagramObjects)
  {
    WaitCursor waitCursor = Ide.getWaitCursor();
    waitCursor.show();
    try
    {
      IlvGrapher grapher = getGrapher();

      // Get bounding rectangle in which to place diagram objects.
      IlvRect boundingRectangle = grapher.boundingBox();
      
      // The overall properties node is not taken into account when looking for overlaps.
      Object overallPropertiesNode = findOverallPropertiesNode();

      // We do not fit any of the diagram objects according to size.  We just place diagram objects side
      // by side and below one another on a grid of estimated object sizes within the width of the diagram.

      // Position each object next to the previous one according to flow.
      int positionsPerRow = boundingRectangle.widthFloor() / DIAGRAM_OBJECT_WIDTH_ESTIMATE_PLUS_MARGIN_WIDTH;
      // A bounding box narrower than one 90-wide cell gives 0, which would make the division and
      // remainder below fail.
      if (positionsPerRow == 0)
      {
        // Unlikely, but there is at least one position per row!
        positionsPerRow = 1;
      }
      // Shared across all objects, so each object starts at the slot after the previous one.
      // Objects being moved are skipped in the overlap test, so without this they would all land
      // in the first free slot.
      int position = -1;
      // Each object must have a graphic, because its bounding box is read without a null check.
      for (Object diagramObject : diagramObjects)
      {
        // Get graphic of diagram object.
        IlvGraphic diagramObjectGraphic = getGraphic(diagramObject, true);

        // Get bounding box of diagram object.
        IlvRect diagramObjectBoundingBox = diagramObjectGraphic.boundingBox();
        
        // Put the diagram object in the first position where no overlap with other diagram objects occurs.
        boolean found = false;
        // Ends because the rows keep growing downward until they pass every other object's bounds.
        while (found == false)
        {
          // Move diagram object to next position.
          position++;
          // Cells are 90 wide and 102 high. Example: a box 400 wide gives 4 positions per row.
          // Position 5 is row 1, column 1, at x = left + 30 + 90 and y = top + 34 + 102.
          int row = position / positionsPerRow; // each row begins next to the top, left of the bounds
          int column = position % positionsPerRow; // leftmost position is 0
          int x = boundingRectangle.xFloor() + MARGIN_WIDTH + (column * DIAGRAM_OBJECT_WIDTH_ESTIMATE_PLUS_MARGIN_WIDTH); // the 30 is an empty space on the left 
          int y = boundingRectangle.yFloor() + MARGIN_HEIGHT + (row * DIAGRAM_OBJECT_HEIGHT_ESTIMATE_PLUS_MARGIN_HEIGHT); // the 34 is an empty space on the top
          // Only the rectangle is shifted to test this slot. The object itself is moved once a
          // free slot is found.
          diagramObjectBoundingBox.move(x, y);
        
          // See if we are overlapping any other diagram object at this position.
          boolean intersection = false;
          Enumeration allDiagramObjects = getAllObjects();
          while (allDiagramObjects.hasMoreElements() && !intersection)
          {
            Object testDiagramObject = allDiagramObjects.nextElement();
            if (diagramObjects.contains(testDiagramObject) == true)
            {
              // This diagram object is one of those we are currently moving.
              continue;
            }
            if (testDiagramObject == overallPropertiesNode)
            {
              // The overall properties node is ignored.
              continue;
            }
            IlvGraphic testDiagramObjectGraphic = getGraphic(testDiagramObject, true);
            // Objects with no graphic cannot overlap and are skipped.
            if (testDiagramObjectGraphic == null)
            {
              // The diagram object has no representation, so it can be ignored.
              continue;
            }
            IlvRect testDiagramObjectBoundingBox = testDiagramObjectGraphic.boundingBox();
            if (testDiagramObjectBoundingBox.intersects(diagramObjectBoundingBox))
            {
              intersection = true;
            }
          }
          if (intersection == false)
          {
            // Put diagram object in this position.  It doesn't overlap other diagram objects.
            moveObject(diagramObject, null, x, y, false, 5, true);
            found = true;
          }
        }
      }
    }
    finally
    {
      waitCursor.hide();
    }
  }

  /**
   * Refreshes the pseudo classes associated with breakpoints on the diagram object.
   * <p>
   * The pseudo class that corresponds to the specified breakpoint state is added to the diagram object,
   * and all other breakpoint pseudo classes are removed from it.
   */
  public void refreshBreakpointPseudoClasses(
    Object                pDiagramObject,
    DebuggerBreakpoint.BreakpointState breakpointState)
  {
    // Determine the pseudo class to set on the diagram object based on the state.
    String breakpointPseudoClassToSet = BREAKPOINT_PSEUDO_CLASSES.get(breakpointState);
    
    // A state with no entry in the map yields null, which matches no pseudo class, so all
    // breakpoint pseudo classes are removed.
    for (String breakpointPseudoClass : DebugPseudoClasses.ALL_BREAKPOINT_PSEUDO_CLASSES)
    {
      if (breakpointPseudoClass.equals(breakpointPseudoClassToSet) == true)
      {
        addPseudoClass(pDiagramObject, breakpointPseudoClass);
      }
      else
      {
        removePseudoClass(pDiagramObject, breakpointPseudoClass);
      }
    }
    // Runs once after all the add and remove calls, each of which has already notified the
    // renderer.
    forceRerenderAndRedraw(pDiagramObject);
  }

  /**
   * Displays the diagram object as having the debugger execution point pseudo class.
   */
  public void addExecutionPointPseudoClass(
    Object pDiagramObject)
  {
    addPseudoClass(pDiagramObject, "executionPoint");
    forceRerenderAndRedraw(pDiagramObject);
  }
  
  /**
   * Displays the diagram object as not having the debugger execution point pseudo class.
   */
  public void removeExecutionPointPseudoClass(
    Object pDiagramObject)
  {
    removePseudoClass(pDiagramObject, "executionPoint");
    forceRerenderAndRedraw(pDiagramObject);
  }

  /**
   * {@inheritDoc}
   * <p>
   * Also notifies the renderer so that the diagram object is re-rendered in the user interface.
   */
  @Override
  public void addPseudoClass(
    Object pObject,
    String pPseudoClass)
  {
    super.addPseudoClass(pObject, pPseudoClass);
    // Every add made through this engine notifies the renderer for that one pseudo class.
    notifyRendererOnPseudoClassChange(pObject, pPseudoClass);
  }

  /**
   * {@inheritDoc}
   * <p>
   * Also notifies the renderer so that the diagram object is re-rendered in the user interface.
   */
  @Override
  public void removePseudoClass(
    Object pObject,
    String pPseudoClass)
  {
    super.removePseudoClass(pObject, pPseudoClass);
    notifyRendererOnPseudoClassChange(pObject, pPseudoClass);
  }

  private void forceRerenderAndRedraw(
    Object pObject)
  {
    IlvRendererUtil.customize(this, pObject, null, true);
  }
  
  /**
   * Tells the renderer through {@link IlvSDMRenderer#propertiesChanged} that a pseudo class of the object
   * changed, so that its graphic gets customized again.
   */
  private void notifyRendererOnPseudoClassChange(
    Object       pObject,
    final String pseudoClass)
  {
    IlvSDMRenderer renderer = getRenderer();
    // No notification is sent when there is no renderer or the object has no graphic.
    if (renderer != null)
    {
      IlvGraphic graphic = getGraphic(pObject, false);
      if (graphic != null)
      {
        // The pseudo class name with the "__PSEUDO__" prefix is passed as the only changed
        // property name.
        renderer.propertiesChanged(this, pObject, Collections.singletonList("__PSEUDO__" + pseudoClass), graphic);
      }
    }
  }

  /**
   * The same fully qualified name always yields the same command ID.
   */
  private static final int COMMAND_ID_SET_LINK_STYLE_PART_1 = Ide.findOrCreateCmdID("oracle.adfdt.controller.common.diagram.engine.SetLinkStylePart1");
  private static final int COMMAND_ID_TOGGLE_SHOW_SETTING_PART_1 = Ide.findOrCreateCmdID("oracle.adfdt.controller.common.diagram.engine.ToggleShowSettingPart1");

  private static final String TRANSACTION_NAME_ARRANGE_NODES_OVERALL = DiagramArb.getString(DiagramArb.TRANSACTION_NAME_ARRANGE_NODES_OVERALL);
  private static final String TRANSACTION_NAME_ARRANGE_NODES_PART_1 = DiagramArb.getString(DiagramArb.TRANSACTION_NAME_ARRANGE_NODES_PART_1);
  private static final String TRANSACTION_NAME_ARRANGE_NODES_PART_2 = DiagramArb.getString(DiagramArb.TRANSACTION_NAME_ARRANGE_NODES_PART_2);
  private static final String TRANSACTION_NAME_SET_LINK_STYLE_OVERALL = DiagramArb.getString(DiagramArb.TRANSACTION_NAME_SET_LINK_STYLE_OVERALL);
  private static final String TRANSACTION_NAME_SET_LINK_STYLE_PART_1 = DiagramArb.getString(DiagramArb.TRANSACTION_NAME_SET_LINK_STYLE_PART_1);
  private static final String TRANSACTION_NAME_SET_LINK_STYLE_PART_2 = DiagramArb.getString(DiagramArb.TRANSACTION_NAME_SET_LINK_STYLE_PART_2);
  private static final String TRANSACTION_NAME_TOGGLE_SHOW_SETTING_PART_1 = DiagramArb.getString(DiagramArb.TRANSACTION_NAME_TOGGLE_SHOW_SETTING_PART_1);
  private static final String TRANSACTION_NAME_TOGGLE_SHOW_SETTING_PART_2 = DiagramArb.getString(DiagramArb.TRANSACTION_NAME_TOGGLE_SHOW_SETTING_PART_2);
  
  /**
   * This is the selection factory that all our engines use.
   */
  private static final IlvSelectionFactory SELECTION_FACTORY = new DiagramSelectionFactory();

  /**
   * Empty space left around each diagram object when placing it.
   */
  private final static int MARGIN_HEIGHT = 34;
  private final static int MARGIN_WIDTH = 30;
  
  /**
   * Rough estimate of the size of an unselected diagram object.
   */
  private final static int DIAGRAM_OBJECT_HEIGHT_ESTIMATE = 68;
  private final static int DIAGRAM_OBJECT_WIDTH_ESTIMATE = 60;
  
  private final static int DIAGRAM_OBJECT_HEIGHT_ESTIMATE_PLUS_MARGIN_HEIGHT = DIAGRAM_OBJECT_HEIGHT_ESTIMATE + MARGIN_HEIGHT;
  /**
   * Each placement cell is 68 + 34 = 102 high and 60 + 30 = 90 wide.
   */
  private final static int DIAGRAM_OBJECT_WIDTH_ESTIMATE_PLUS_MARGIN_WIDTH = DIAGRAM_OBJECT_WIDTH_ESTIMATE + MARGIN_WIDTH;

  /**
   * This maps from {@link DebuggerBreakpoint.BreakpointState} to its corresponding pseudo class.
   */
  private static final Map<DebuggerBreakpoint.BreakpointState, String> BREAKPOINT_PSEUDO_CLASSES =
    new HashMap<DebuggerBreakpoint.BreakpointState, String>();
  /**
   * Only these four states have a pseudo class; any other state maps to null.
   */
  static
  {
    BREAKPOINT_PSEUDO_CLASSES.put(DebuggerBreakpoint.BreakpointState.ENABLED, "enabledBreakpoint");
    BREAKPOINT_PSEUDO_CLASSES.put(DebuggerBreakpoint.BreakpointState.UNVERIFIED, "unverifiedBreakpoint");
    BREAKPOINT_PSEUDO_CLASSES.put(DebuggerBreakpoint.BreakpointState.VERIFIED, "verifiedBreakpoint");
    BREAKPOINT_PSEUDO_CLASSES.put(DebuggerBreakpoint.BreakpointState.DISABLED, "disabledBreakpoint");
  }
  
  /**
   * The style sheets that are specific to a subclass of {@link DiagramEngine}, which are in addition
   * to the style sheets defined in {@link StyleSheetConstants}.
   */
  private String[] mCustomizingStyleSheets;
  
  /**
   * The {@link LinkStyle} that is currently displayed.
   */
  private LinkStyle mLinkStyle = null;

  /**
   * Maps from the {@link ShowSetting} to whether it should be displayed.
   */
  private Map<ShowSetting, Boolean> mShowValues = new HashMap<ShowSetting, Boolean>();

  /**
   * Allows us to manage the property change listeners.
   */
  private PropertyChangeSupport mPropertyChangeSupport;
  {
    // An instance initializer runs after the superclass constructor returns and before the
    // constructor body, so the support exists by the time the body runs.
    mPropertyChangeSupport = new PropertyChangeSupport(this);
  }
}

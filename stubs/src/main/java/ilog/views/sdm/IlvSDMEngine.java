// Stand-in for the host's diagram engine: keeps a model and a grapher in step through a renderer
// (one graphic per model object), and keeps the selection in order, the style sheets as given,
// pseudo classes per object and the adjusting flag. Asked to lay out, it places the nodes in a row
// or a column after the flow direction the style sheets declare.
package ilog.views.sdm;

import ilog.views.IlvGrapher;
import ilog.views.IlvGraphic;
import ilog.views.IlvManager;
import ilog.views.IlvManagerView;
import ilog.views.IlvPoint;
import ilog.views.IlvRect;
import ilog.views.IlvSelectionFactory;
import ilog.views.sdm.event.SDMModelEvent;
import ilog.views.sdm.event.SDMModelListener;
import ilog.views.sdm.graphic.IlvGeneralLink;
import ilog.views.sdm.model.IlvDefaultSDMModel;
import ilog.views.sdm.renderer.IlvSDMRenderer;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class IlvSDMEngine
{
  /**
   * Position bits of moveObject: which point of the bounding box goes to (x, y). No horizontal
   * (vertical) bit means the horizontal (vertical) center.
   */
  public static final int LEFT = 1;
  public static final int RIGHT = 2;
  public static final int TOP = 4;
  public static final int BOTTOM = 8;

  /**
   * An engine with a new grapher, an empty default model and the plain renderer.
   */
  public IlvSDMEngine()
  {
    this(new IlvGrapher(), new IlvDefaultSDMModel());
  }

  public IlvSDMEngine(IlvGrapher grapher, IlvSDMModel model)
  {
    mGrapher = grapher;
    ENGINES.put(grapher, new WeakReference<IlvSDMEngine>(this));
    mModel = model;
    mModel.addSDMModelListener(mModelListener);
    renderAll();
  }

  /**
   * The engine whose grapher holds the graphic, or null.
   */
  public static IlvSDMEngine getSDMEngine(IlvGraphic graphic)
  {
    IlvManager manager = (graphic != null) ? graphic.getGraphicBag() : null;
    WeakReference<IlvSDMEngine> engine = (manager != null) ? ENGINES.get(manager) : null;
    return (engine != null) ? engine.get() : null;
  }

  /**
   * The engine whose grapher is the manager, or null.
   */
  public static IlvSDMEngine getSDMEngine(IlvManager manager)
  {
    WeakReference<IlvSDMEngine> engine = (manager != null) ? ENGINES.get(manager) : null;
    return (engine != null) ? engine.get() : null;
  }

  public IlvSDMModel getModel()
  {
    return mModel;
  }

  /**
   * Drops the graphics, selection and pseudo classes of the old model's objects and renders the
   * objects of the new one.
   */
  public void setModel(IlvSDMModel model)
  {
    IlvSDMModel oldModel = mModel;
    if (oldModel != null)
    {
      oldModel.removeSDMModelListener(mModelListener);
    }
    removeAllGraphics();
    mSelection.clear();
    mPseudoClasses.clear();
    mModel = model;
    if (mModel != null)
    {
      mModel.addSDMModelListener(mModelListener);
      renderAll();
    }
    redraw();
    mChangeSupport.firePropertyChange(MODEL_PROPERTY, oldModel, model);
  }

  public IlvGrapher getGrapher()
  {
    return mGrapher;
  }

  public IlvSDMRenderer getRenderer()
  {
    return mRenderer;
  }

  /**
   * Makes every graphic again through the new renderer, keeping the selection.
   */
  public void setRenderer(IlvSDMRenderer renderer)
  {
    IlvSDMRenderer oldRenderer = mRenderer;
    mRenderer = renderer;
    removeAllGraphics();
    renderAll();
    for (Object object : mSelection)
    {
      IlvGraphic graphic = mGraphics.get(object);
      if (graphic != null)
      {
        mGrapher.setSelected(graphic, true, false);
      }
    }
    redraw();
    mChangeSupport.firePropertyChange(RENDERER_PROPERTY, oldRenderer, renderer);
  }

  /**
   * The grapher makes the selections of the selected graphics through this factory.
   */
  public void setSelectionFactory(IlvSelectionFactory selectionFactory)
  {
    mGrapher.setSelectionFactory(selectionFactory);
  }

  /**
   * The sheets are kept exactly as given; nothing is read from them except, when layout is true,
   * the flow direction: the last `flowDirection : Right;` (one row, left to right) or
   * `flowDirection : Bottom;` (one column, top to bottom) declared in the sheets, quotes around the
   * value allowed; without one the nodes stay where they are. A sheet is a URL whose text is read,
   * or else CSS text itself; null sheets are skipped. update customizes every graphic again. A
   * sheet that cannot be read, or another direction, throws before anything changes.
   */
  public void setStyleSheets(String[] styleSheets, boolean update, boolean layout)
    throws IlvSDMException
  {
    String flowDirection = layout ? readFlowDirection(styleSheets) : null;
    String[] oldStyleSheets = mStyleSheets;
    mStyleSheets = (styleSheets != null) ? styleSheets.clone() : null;
    mChangeSupport.firePropertyChange(STYLE_SHEETS_PROPERTY, oldStyleSheets, getStyleSheets());
    if (update)
    {
      customizeAllObjects();
    }
    if (flowDirection != null)
    {
      layoutNodes(flowDirection);
    }
  }

  /**
   * A copy of the sheets last set, null before any were.
   */
  public String[] getStyleSheets()
  {
    return (mStyleSheets != null) ? mStyleSheets.clone() : null;
  }

  public boolean isAdjusting()
  {
    return mAdjusting;
  }

  /**
   * While adjusting, the views are not repainted; switching it off connects the links again and
   * repaints.
   */
  public void setAdjusting(boolean adjusting)
  {
    boolean oldAdjusting = mAdjusting;
    mAdjusting = adjusting;
    if (!adjusting)
    {
      connectLinks();
      redraw();
    }
    mChangeSupport.firePropertyChange(ADJUSTING_PROPERTY, oldAdjusting, adjusting);
  }

  /**
   * Heard events: "model", "renderer", "styleSheets" and "adjusting".
   */
  public void addPropertyChangeListener(PropertyChangeListener listener)
  {
    mChangeSupport.addPropertyChangeListener(listener);
  }

  public void removePropertyChangeListener(PropertyChangeListener listener)
  {
    mChangeSupport.removePropertyChangeListener(listener);
  }

  /**
   * Every object of the model, each followed by its children, in model order.
   */
  public Enumeration getAllObjects()
  {
    return Collections.enumeration(allObjects());
  }

  /**
   * The graphic of a model object; with create, one is rendered for an object of the model that has
   * none yet. Null when there is none.
   */
  public IlvGraphic getGraphic(Object object, boolean create)
  {
    IlvGraphic graphic = mGraphics.get(object);
    if (graphic == null && create && mModel != null && mModel.contains(object))
    {
      render(object);
      connectLinks();
      graphic = mGraphics.get(object);
    }
    return graphic;
  }

  /**
   * The model object of a graphic, or null for a graphic this engine did not make.
   */
  public Object getObject(IlvGraphic graphic)
  {
    return mObjects.get(graphic);
  }

  /**
   * Selected objects keep the order they were selected in; only objects of the model are
   * selected.
   */
  public void setSelected(Object object, boolean selected)
  {
    if (selected)
    {
      if (mModel == null || !mModel.contains(object) || mSelection.contains(object))
      {
        return;
      }
      mSelection.add(object);
    }
    else if (!mSelection.remove(object))
    {
      return;
    }
    IlvGraphic graphic = mGraphics.get(object);
    if (graphic != null)
    {
      mGrapher.setSelected(graphic, selected, !mAdjusting);
    }
  }

  public boolean isSelected(Object object)
  {
    return mSelection.contains(object);
  }

  /**
   * A snapshot: changing the selection later does not change it.
   */
  public Enumeration getSelectedObjects()
  {
    return Collections.enumeration(new ArrayList<Object>(mSelection));
  }

  public void selectAllObjects()
  {
    for (Object object : allObjects())
    {
      setSelected(object, true);
    }
  }

  public void deselectAllObjects()
  {
    for (Object object : new ArrayList<Object>(mSelection))
    {
      setSelected(object, false);
    }
  }

  public void addPseudoClass(Object object, String pseudoClass)
  {
    Set<String> pseudoClasses = mPseudoClasses.get(object);
    if (pseudoClasses == null)
    {
      pseudoClasses = new LinkedHashSet<String>();
      mPseudoClasses.put(object, pseudoClasses);
    }
    pseudoClasses.add(pseudoClass);
  }

  public void removePseudoClass(Object object, String pseudoClass)
  {
    Set<String> pseudoClasses = mPseudoClasses.get(object);
    if (pseudoClasses != null)
    {
      pseudoClasses.remove(pseudoClass);
      if (pseudoClasses.isEmpty())
      {
        mPseudoClasses.remove(object);
      }
    }
  }

  public boolean hasPseudoClass(Object object, String pseudoClass)
  {
    Set<String> pseudoClasses = mPseudoClasses.get(object);
    return pseudoClasses != null && pseudoClasses.contains(pseudoClass);
  }

  /**
   * The pseudo classes of the object in the order they were added; empty when it has none.
   */
  public String[] getPseudoClasses(Object object)
  {
    Set<String> pseudoClasses = mPseudoClasses.get(object);
    return (pseudoClasses != null) ? pseudoClasses.toArray(new String[0]) : new String[0];
  }

  /**
   * Moves the object's graphic so that the point of its bounding box chosen by position (LEFT,
   * RIGHT, TOP, BOTTOM bits; 5 is the top-left corner) lands on (x, y). (x, y) are view coordinates
   * of view when inViewCoordinates is true, manager coordinates otherwise.
   */
  public void moveObject(Object object, IlvManagerView view, float x, float y, boolean inViewCoordinates,
                         int position, boolean redraw)
  {
    IlvGraphic graphic = mGraphics.get(object);
    if (graphic == null)
    {
      return;
    }
    IlvPoint point = new IlvPoint(x, y);
    if (inViewCoordinates && view != null)
    {
      view.getTransformer().inverse(point);
    }
    IlvRect bbox = graphic.boundingBox(null);
    float left = ((position & LEFT) != 0) ? point.x :
                 ((position & RIGHT) != 0) ? point.x - bbox.width : point.x - bbox.width / 2;
    float top = ((position & TOP) != 0) ? point.y :
                ((position & BOTTOM) != 0) ? point.y - bbox.height : point.y - bbox.height / 2;
    mGrapher.moveObject(graphic, left, top, redraw && !mAdjusting);
  }

  /**
   * Has the renderer customize every graphic again after the model.
   */
  public void customizeAllObjects()
  {
    connectLinks();
    if (mRenderer != null)
    {
      for (Map.Entry<Object, IlvGraphic> entry : new ArrayList<Map.Entry<Object, IlvGraphic>>(mGraphics.entrySet()))
      {
        mRenderer.customize(this, entry.getKey(), entry.getValue());
      }
    }
    redraw();
  }

  private List<Object> allObjects()
  {
    List<Object> objects = new ArrayList<Object>();
    if (mModel != null)
    {
      addObjects(mModel.getObjects(), objects);
    }
    return objects;
  }

  private void addObjects(Enumeration from, List<Object> to)
  {
    while (from.hasMoreElements())
    {
      Object object = from.nextElement();
      to.add(object);
      addObjects(mModel.getChildren(object), to);
    }
  }

  private void renderAll()
  {
    for (Object object : allObjects())
    {
      render(object);
    }
    connectLinks();
  }

  /**
   * A new node goes to the right of what the grapher shows, a new link between the graphics of its
   * ends (joined later by connectLinks when an end has none yet).
   */
  private void render(Object object)
  {
    if (mRenderer == null || mGraphics.containsKey(object))
    {
      return;
    }
    IlvGraphic graphic;
    if (mModel.isLink(object))
    {
      graphic = mRenderer.createLinkGraphic(this, object, mGraphics.get(mModel.getFrom(object)),
                                            mGraphics.get(mModel.getTo(object)));
    }
    else
    {
      graphic = mRenderer.createNodeGraphic(this, object);
    }
    if (graphic == null)
    {
      return;
    }
    if (mModel.isLink(object))
    {
      mGrapher.addLink(graphic, false);
    }
    else
    {
      IlvRect bbox = mGrapher.boundingBox();
      boolean empty = !mGrapher.getObjects().hasMoreElements();
      graphic.move(empty ? MARGIN : bbox.x + bbox.width + GAP, empty ? MARGIN : bbox.y);
      mGrapher.addNode(graphic, false);
    }
    mGraphics.put(object, graphic);
    mObjects.put(graphic, object);
  }

  private void removeAllGraphics()
  {
    for (IlvGraphic graphic : mObjects.keySet())
    {
      mGrapher.removeObject(graphic, false);
    }
    mGraphics.clear();
    mObjects.clear();
  }

  /**
   * Points every link graphic at the graphics of its model ends.
   */
  private void connectLinks()
  {
    for (Map.Entry<Object, IlvGraphic> entry : mGraphics.entrySet())
    {
      if (entry.getValue() instanceof IlvGeneralLink)
      {
        IlvGeneralLink link = (IlvGeneralLink)entry.getValue();
        link.setFrom(mGraphics.get(mModel.getFrom(entry.getKey())));
        link.setTo(mGraphics.get(mModel.getTo(entry.getKey())));
      }
    }
  }

  private void redraw()
  {
    if (!mAdjusting)
    {
      mGrapher.reDraw();
    }
  }

  private String readFlowDirection(String[] styleSheets)
    throws IlvSDMException
  {
    String flowDirection = null;
    if (styleSheets == null)
    {
      return null;
    }
    for (String styleSheet : styleSheets)
    {
      if (styleSheet == null)
      {
        continue;
      }
      String text = COMMENT.matcher(readStyleSheet(styleSheet)).replaceAll("");
      Matcher matcher = FLOW_DIRECTION.matcher(text);
      while (matcher.find())
      {
        flowDirection = matcher.group(1);
      }
    }
    if (flowDirection != null && !flowDirection.equals(ROW_DIRECTION) && !flowDirection.equals(COLUMN_DIRECTION))
    {
      throw new IlvSDMException("Unknown flow direction: " + flowDirection);
    }
    return flowDirection;
  }

  private static String readStyleSheet(String styleSheet)
    throws IlvSDMException
  {
    URL url;
    try
    {
      url = new URL(styleSheet);
    }
    catch (MalformedURLException e)
    {
      // Not a URL: the string is the sheet's text.
      return styleSheet;
    }
    try (InputStream stream = url.openStream())
    {
      ByteArrayOutputStream bytes = new ByteArrayOutputStream();
      stream.transferTo(bytes);
      return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
    }
    catch (IOException e)
    {
      throw new IlvSDMException("Cannot read the style sheet " + styleSheet, e);
    }
  }

  /**
   * Places the nodes in model order, MARGIN from the origin, GAP apart.
   */
  private void layoutNodes(String flowDirection)
  {
    List<IlvGraphic> nodes = new ArrayList<IlvGraphic>();
    for (Object object : allObjects())
    {
      IlvGraphic graphic = mGraphics.get(object);
      if (graphic != null && !mModel.isLink(object))
      {
        nodes.add(graphic);
      }
    }
    boolean row = flowDirection.equals(ROW_DIRECTION);
    float x = MARGIN;
    float y = MARGIN;
    for (IlvGraphic node : nodes)
    {
      IlvRect bbox = node.boundingBox(null);
      mGrapher.moveObject(node, x, y, false);
      if (row)
      {
        x += bbox.width + GAP;
      }
      else
      {
        y += bbox.height + GAP;
      }
    }
    redraw();
  }

  private static final String MODEL_PROPERTY = "model";
  private static final String RENDERER_PROPERTY = "renderer";
  private static final String STYLE_SHEETS_PROPERTY = "styleSheets";
  private static final String ADJUSTING_PROPERTY = "adjusting";
  private static final Pattern FLOW_DIRECTION = Pattern.compile("flowDirection\\s*:\\s*\"?([A-Za-z]+)\"?");
  private static final Pattern COMMENT = Pattern.compile("(?s)/\\*.*?\\*/");
  private static final String ROW_DIRECTION = "Right";
  private static final String COLUMN_DIRECTION = "Bottom";
  private static final float MARGIN = 30;
  private static final float GAP = 40;

  /**
   * Graphers to their engines, so a graphic finds its engine; neither is kept alive by this map.
   */
  private static final Map<IlvManager, WeakReference<IlvSDMEngine>> ENGINES =
    Collections.synchronizedMap(new WeakHashMap<IlvManager, WeakReference<IlvSDMEngine>>());

  private final SDMModelListener mModelListener = new SDMModelListener()
  {
    public void objectAdded(SDMModelEvent event)
    {
      render(event.getObject());
      connectLinks();
      redraw();
    }

    public void objectRemoved(SDMModelEvent event)
    {
      Object object = event.getObject();
      IlvGraphic graphic = mGraphics.remove(object);
      mSelection.remove(object);
      mPseudoClasses.remove(object);
      if (graphic != null)
      {
        mObjects.remove(graphic);
        mGrapher.removeObject(graphic, false);
      }
      connectLinks();
      redraw();
    }

    public void propertyChanged(SDMModelEvent event)
    {
      Object object = event.getObject();
      IlvGraphic graphic = mGraphics.get(object);
      if (mModel.isLink(object))
      {
        connectLinks();
      }
      if (graphic != null && mRenderer != null)
      {
        mRenderer.propertiesChanged(IlvSDMEngine.this, object, Collections.singletonList(event.getPropertyName()),
                                    graphic);
      }
      redraw();
    }
  };

  private IlvSDMModel mModel;
  private final IlvGrapher mGrapher;
  private IlvSDMRenderer mRenderer = new IlvSDMRenderer();
  private final Map<Object, IlvGraphic> mGraphics = new LinkedHashMap<Object, IlvGraphic>();
  private final Map<IlvGraphic, Object> mObjects = new HashMap<IlvGraphic, Object>();
  private final List<Object> mSelection = new ArrayList<Object>();
  private final Map<Object, Set<String>> mPseudoClasses = new HashMap<Object, Set<String>>();
  private String[] mStyleSheets;
  private boolean mAdjusting = false;
  private final PropertyChangeSupport mChangeSupport = new PropertyChangeSupport(this);
}

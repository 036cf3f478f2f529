// Stand-in for the host's XML-backed SDM diagram: opens the diagram context, model, engine and manager view through hooks, and loads the diagram's objects from the XML, again after each XML commit.
package oracle.diagram.sdm.xmlef.editor;

import ilog.views.IlvManager;
import ilog.views.IlvManagerView;
import ilog.views.sdm.IlvSDMEngine;
import ilog.views.sdm.IlvSDMModel;

import java.util.Enumeration;

import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.model.XmlModel;
import oracle.bali.xml.model.XmlModelEvent;
import oracle.bali.xml.model.XmlUsage;
import oracle.bali.xml.model.event.XmlModelListener;
import oracle.diagram.core.context.DiagramContext;
import oracle.diagram.core.context.IdeContextPlugin;
import oracle.diagram.framework.view.HintTextViewDecoration;
import oracle.ide.Context;

public abstract class XmlSDMDiagram
{
  public XmlSDMDiagram(XmlUsage usage)
  {
    mUsage = usage;
  }

  // The IDE context (with the diagram's node) the diagram opens in.
  public Context getContext()
  {
    return mContext;
  }

  public void setContext(Context context)
  {
    mContext = context;
  }

  // Null until open.
  public DiagramContext getDiagramContext()
  {
    return mDiagramContext;
  }

  /**
   * Makes the diagram context (holding the IDE context), the model and the engine over it, the
   * manager view of the engine's grapher and its hint decoration, then loads the objects from the
   * XML of the context's node, counting the objects before and after.
   */
  public void open()
  {
    mDiagramContext = createDiagramContext();
    mDiagramContext.addPlugin(IdeContextPlugin.class, new IdeContextPlugin(mContext));
    IlvSDMModel model = createModel();
    IlvSDMEngine engine = createEngine();
    engine.setModel(model);
    IlvManagerView managerView = createManagerView(engine.getGrapher());
    mDiagramContext.setManagerView(managerView);
    String hintText = getHintText();
    if (hintText != null)
    {
      createHintTextViewDecoration(managerView, hintText);
    }

    JDevXmlContext xmlContext = (mContext != null) ? JDevXmlContext.getXmlContext(mContext) : null;
    mXmlModel = (xmlContext != null) ? xmlContext.getModel() : null;
    mObjectCountBeforeRefresh = countObjects(engine);
    refresh();
    mObjectCountAfterRefresh = countObjects(engine);
    if (mXmlModel != null)
    {
      mXmlModel.addModelListener(mXmlModelListener);
    }
  }

  // Stops following the XML and lets go of the plugins and the view.
  public void close()
  {
    if (mXmlModel != null)
    {
      mXmlModel.removeModelListener(mXmlModelListener);
    }
    if (mDiagramContext != null)
    {
      mDiagramContext.dispose();
    }
  }

  /**
   * Brings the model in step with the XML through refreshDiagram, under the XML read lock, with
   * the engine adjusting meanwhile.
   */
  public void refresh()
  {
    IlvSDMEngine engine = getEngine();
    boolean adjusting = engine.isAdjusting();
    engine.setAdjusting(true);
    if (mXmlModel != null)
    {
      mXmlModel.acquireReadLock();
    }
    try
    {
      refreshDiagram(engine.getModel(), mXmlModel);
    }
    finally
    {
      if (mXmlModel != null)
      {
        mXmlModel.releaseReadLock();
      }
      engine.setAdjusting(adjusting);
    }
  }

  // How many objects (children included) the model held before the first refresh of open.
  public int getDiagramObjectCountBeforeRefresh()
  {
    return mObjectCountBeforeRefresh;
  }

  public int getDiagramObjectCountAfterRefresh()
  {
    return mObjectCountAfterRefresh;
  }

  // Hook: the diagram context.
  protected DiagramContext createDiagramContext()
  {
    return new DiagramContext();
  }

  // Hook: the model, possibly holding objects already (a saved layout).
  protected abstract IlvSDMModel createModel();

  // Hook: the engine; open sets the model on it.
  protected abstract IlvSDMEngine createEngine();

  /**
   * Hook: makes the model match the XML model (null when the context has no node). Called by open
   * and after each commit of the XML model, so it must add what is missing and drop what is gone.
   */
  protected abstract void refreshDiagram(IlvSDMModel model, XmlModel xmlModel);

  // Hook: the view that shows the engine's grapher.
  protected IlvManagerView createManagerView(IlvManager manager)
  {
    return new IlvManagerView(manager);
  }

  // Hook: the text shown over the empty view; none by default.
  protected String getHintText()
  {
    return null;
  }

  protected HintTextViewDecoration createHintTextViewDecoration(IlvManagerView managerView,
                                                                String hintText)
  {
    return new HintTextViewDecoration(managerView, hintText);
  }

  private IlvSDMEngine getEngine()
  {
    return IlvSDMEngine.getSDMEngine(mDiagramContext.getManagerView().getManager());
  }

  private static int countObjects(IlvSDMEngine engine)
  {
    int count = 0;
    for (Enumeration objects = engine.getAllObjects(); objects.hasMoreElements(); objects.nextElement())
    {
      count++;
    }
    return count;
  }

  private final XmlUsage mUsage;
  private Context mContext;
  private DiagramContext mDiagramContext;
  private XmlModel mXmlModel;
  private int mObjectCountBeforeRefresh;
  private int mObjectCountAfterRefresh;

  private final XmlModelListener mXmlModelListener = new XmlModelListener()
  {
    public void modelChanged(XmlModelEvent event)
    {
      refresh();
    }
  };
}

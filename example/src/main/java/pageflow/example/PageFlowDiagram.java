/*
 * Keeps a diagram model in step with a flow file's XML and sets up the editing plugins around it.
 * open registers the controller, menu, toolbar, thumbnail, navigator, description and palette
 * plugins on the diagram context, each keyed by a framework class. createModel and createEngine
 * supply the page flow model and engine. refreshDiagram adds, updates and removes model objects by
 * id to match the document. The root's description attribute is cached in mDescription, which
 * getDescription and the description plugin both read.
 */
package pageflow.example;

import ilog.views.sdm.IlvSDMEngine;
import ilog.views.sdm.IlvSDMModel;

import java.awt.Color;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import oracle.adfdt.controller.common.diagram.controller.DiagramControllerPlugin;
import oracle.adfdt.controller.common.diagram.editor.AbstractDiagramDescriptionPlugin;
import oracle.adfdt.controller.common.diagram.editor.Diagram;
import oracle.adfdt.controller.common.diagram.editor.DiagramDescriptionPlugin;
import oracle.adfdt.controller.common.diagram.menu.DiagramMainMenuPlugin;
import oracle.adfdt.controller.common.diagram.model.OverallPropertiesNode;
import oracle.adfdt.controller.common.diagram.navigator.DiagramNodePlugin;
import oracle.adfdt.controller.common.diagram.navigator.SimpleDiagramNodePlugin;
import oracle.adfdt.controller.common.diagram.thumbnail.DefaultThumbnailExpansionPlugin;
import oracle.adfdt.controller.common.diagram.thumbnail.DefaultThumbnailPeekPlugin;
import oracle.adfdt.controller.common.diagram.thumbnail.ThumbnailExpansionPlugin;
import oracle.adfdt.controller.common.diagram.thumbnail.ThumbnailPeekPlugin;
import oracle.adfdt.controller.common.diagram.toolbar.DiagramToolbarPlugin;
import oracle.bali.xml.model.XmlModel;
import oracle.bali.xml.model.XmlUsage;
import oracle.diagram.core.context.DiagramContext;
import oracle.diagram.framework.controller.modular.ModularControllerPlugin;
import oracle.diagram.framework.menu.DefaultDiagramMainMenuPlugin;
import oracle.diagram.framework.palette.PalettePlugin;
import oracle.diagram.framework.toolbar.DefaultDiagramToolbarPlugin;
import oracle.ide.Context;
import oracle.ide.model.Node;

import org.w3c.dom.Attr;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.NodeList;

/**
 * The page flow diagram of a flow file: its pages, flows, notes and attachments, by id.
 */
public class PageFlowDiagram extends Diagram
{
  public PageFlowDiagram()
  {
    super(new XmlUsage("PAGE_FLOW"));
  }

  public void open()
  {
    // The superclass opens first; the plugins below are then added to the diagram context that
    // getDiagramContext returns.
    super.open();
    DiagramContext dc = getDiagramContext();
    Context context = getContext();
    // Extends the framework's plain controller plugin, which handles no command itself.
    dc.addPlugin(ModularControllerPlugin.class,
                 new DiagramControllerPlugin(new ModularControllerPlugin().getController()));
    // Each plugin goes in under a framework key class. Lookups by that key get this subclass, as
    // PageFlowMain.show does when it casts the DefaultDiagramMainMenuPlugin entry.
    dc.addPlugin(DefaultDiagramMainMenuPlugin.class, new DiagramMainMenuPlugin(context));
    dc.addPlugin(DefaultDiagramToolbarPlugin.class, new DiagramToolbarPlugin(dc));
    dc.addPlugin(ThumbnailPeekPlugin.class, new DefaultThumbnailPeekPlugin(context, dc));
    dc.addPlugin(ThumbnailExpansionPlugin.class, new DefaultThumbnailExpansionPlugin(context, dc));
    // The navigator's node is the editor context's node, the same one resolve uses as the base for
    // page paths.
    dc.addPlugin(DiagramNodePlugin.class, new SimpleDiagramNodePlugin(getDiagramNode()));
    // The description plugin shows whatever the last refreshDiagram left in mDescription.
    dc.addPlugin(DiagramDescriptionPlugin.class, new FlowDescriptionPlugin());
    // Replaces the library's palette plugin with one that also makes pages and flows.
    dc.addPlugin(PalettePlugin.class, new PageFlowPalette(dc));
  }

  /**
   * The flow file's node, taken from the editor's context on each call.
   */
  protected Node getDiagramNode()
  {
    return getContext().getNode();
  }

  // The root's "description" attribute.
  public String getDescription()
  {
    return mDescription;
  }

  /**
   * refreshDiagram's createNode and createLink calls reach this model, so "page" and "flow"
   * elements become PageNode and FlowLink objects.
   */
  protected IlvSDMModel createModel()
  {
    return new PageFlowModel();
  }

  protected IlvSDMEngine createEngine()
  {
    return new PageFlowEngine();
  }

  /**
   * Each child element of the root is an object of its tag, known by its "id"; an element with
   * "from" is a link (ends "from"/"to"), "page" is a page's file, other attributes are properties.
   * Nodes go first so that links find their ends; objects gone from the XML are removed.
   */
  protected void refreshDiagram(IlvSDMModel model, XmlModel xmlModel)
  {
    // With no document element, the description becomes null and the children are read from the
    // document itself.
    Element root = xmlModel.getDocument().getDocumentElement();
    mDescription = (root != null) ? root.getAttribute("description") : null;
    // Indexes the current objects by id. The overall properties node is left out, so the removal
    // loop at the end never drops it.
    Map<String, Object> old = new HashMap<String, Object>();
    for (Enumeration e = model.getObjects(); e.hasMoreElements();)
    {
      Object object = e.nextElement();
      if (!(object instanceof OverallPropertiesNode))
      {
        old.put(model.getID(object), object);
      }
    }
    // Holds the objects seen in this refresh by id. A link's "from" and "to" values are looked up
    // here, so an end must already have been handled.
    Map<String, Object> kept = new HashMap<String, Object>();
    NodeList children = (root != null) ? root.getChildNodes() : xmlModel.getDocument().getChildNodes();
    // Pass 0 takes elements without "from" (nodes), and pass 1 takes those with it (links). For
    // example, with a flow from="a" listed before page id="a", pass 0 makes a and pass 1 then
    // finds it as the end.
    for (int pass = 0; pass < 2; pass++)
    {
      for (int i = 0; i < children.getLength(); i++)
      {
        // Text and comment children become null and are skipped.
        Element element = (children.item(i) instanceof Element) ? (Element)children.item(i) : null;
        boolean link = (element != null) && element.hasAttribute("from");
        // Skips links in pass 0 (true != false) and nodes in pass 1 (false != true).
        if (element == null || link != (pass == 1))
        {
          continue;
        }
        String id = element.getAttribute("id");
        // Taking the object out of old marks it as kept; whatever is left in old after both passes
        // is removed.
        Object object = old.remove(id);
        boolean added = (object == null);
        if (added)
        {
          // An object found by id is reused whatever the element's tag now is; only an unseen id
          // makes a fresh object of the current tag.
          object = link ? model.createLink(element.getTagName()) : model.createNode(element.getTagName());
          // Only new objects get their id set here; reused ones already carry it.
          model.setID(object, id);
        }
        kept.put(id, object);
        NamedNodeMap attributes = element.getAttributes();
        for (int a = 0; a < attributes.getLength(); a++)
        {
          String name = ((Attr)attributes.item(a)).getName();
          String value = ((Attr)attributes.item(a)).getValue();
          // "from" and "to" set link ends, and "page" sets the page file of a PageNode only. On
          // any other object "page" falls through and is stored as a plain property, as is every
          // attribute other than "id".
          if (name.equals("from") || name.equals("to"))
          {
            // The end is null when no kept object has that id. The comparisons below skip setting
            // an end that is already the same object.
            Object end = kept.get(value);
            if (name.equals("from") && model.getFrom(object) != end)
              model.setFrom(object, end);
            else if (name.equals("to") && model.getTo(object) != end)
              model.setTo(object, end);
          }
          else if (name.equals("page") && object instanceof PageNode)
          {
            ((PageNode)object).setPageURL(resolve(value));
          }
          else if (!name.equals("id"))
          {
            // Properties are set on reused objects as well as new ones, so changed attribute
            // values reach the model.
            model.setObjectProperty(object, name, value);
          }
        }
        // A new object is added only after its id, ends and properties are set, so it enters the
        // model complete.
        if (added)
        {
          model.addObject(object, null, null);
        }
      }
    }
    // These objects' ids appear in neither pass, so they have gone from the XML.
    for (Object gone : old.values())
    {
      model.removeObject(gone);
    }
  }

  /**
   * Resolves a page path against the flow file's URL. For example, "pages/home.jsp" next to
   * file:/x/pageflow.xml gives file:/x/pages/home.jsp. A malformed path gives null, which leaves
   * the page with no file.
   */
  private URL resolve(String path)
  {
    try
    {
      return new URL(getDiagramNode().getURL(), path);
    }
    catch (MalformedURLException e)
    {
      return null;
    }
  }

  // Paints the flow's description over the diagram.
  private class FlowDescriptionPlugin extends AbstractDiagramDescriptionPlugin
  {
    /**
     * The description is always painted, even while mDescription is null.
     */
    public boolean getShowsDescription()
    {
      return true;
    }

    public String getDescriptionText()
    {
      return mDescription;
    }

    public Color getDescriptionBackground()
    {
      return new Color(255, 255, 225);
    }
  }

  /**
   * Written only by refreshDiagram; it is null before the first refresh and when the document has
   * no root.
   */
  private String mDescription;
}

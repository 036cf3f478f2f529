/*
 * Checks the XmlUtils helpers that read, change and select elements of an XML model opened from a
 * file, plus its extra-info, issue and id helpers. Before each test a flow document is written and
 * opened, and four elements are taken from it with the child lookups. view is root's first element
 * child, act is view's child, and router is the one router under root. Changes go through the
 * model, and the test then reads the model's document to see them.
 */
package oracle.adfdt.controller.common.util;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Set;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.xml.parsers.DocumentBuilderFactory;

import oracle.bali.xml.dom.CustomizationLayer;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlModel;
import oracle.bali.xml.model.XmlUsage;
import oracle.bali.xml.model.XmlView;
import oracle.bali.xml.model.XmlViewFactory;
import oracle.ide.Context;
import oracle.ide.model.NodeFactory;
import oracle.ide.net.URLFactory;
import oracle.javatools.status.Issue;
import oracle.javatools.status.Severity;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

class XmlUtilsTest
{
  @TempDir
  Path dir;
  XmlModel m;
  Element root, view, act, router;

  @BeforeEach
  void open() throws Exception
  {
    // The first view has mixed content, the text Hi before act, and an empty x attribute; router
    // shares the id a with view.
    m = model("flow.xml", "<flow xmlns='urn:f'><view id='a' x=''>Hi<act id='b'/></view>" +
                          "<view id='c'/><router id='a'>t</router></flow>");
    root = XmlUtils.getDocument(m).getDocumentElement();
    view = XmlUtils.getChildElement(m, root);
    act = XmlUtils.getChildElement(m, view, "act");
    router = XmlUtils.getChildElement(m, root, "router");
  }

  /**
   * With null xml no file is written, so the model's document has no root element.
   */
  private XmlModel model(String name, String xml) throws Exception
  {
    Path f = dir.resolve(name);
    if (xml != null)
      Files.writeString(f, xml);
    Context c = new Context(NodeFactory.findOrCreate(URLFactory.newFileURL(f.toFile())));
    return JDevXmlContext.getXmlContext(c).getModel();
  }

  /**
   * Lists child names in order, showing text nodes as #text=value, so a whole child sequence can
   * be compared as one string.
   */
  private static String kids(Node e)
  {
    StringBuilder b = new StringBuilder();
    for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling())
      b.append(n.getNodeName()).append(n.getNodeType() == Node.TEXT_NODE ? "=" + n.getNodeValue() : "").append(' ');
    return b.toString().trim();
  }

  @Test
  void job()
  {
    assertEquals("Hi", XmlUtils.getChildElementText(m, root, "view"));
    XmlUtils.setAttribute(m, view, "k", "1");
    XmlUtils.addChildElement(m, root, XmlUtils.createElement(m, "more", "urn:f"));
    XmlUtils.selectExclusively(m, router);
    // The added element goes at the end of root's children.
    assertEquals("view view router more", kids(m.getDocument().getDocumentElement()));
    assertEquals("1", m.getDocument().getDocumentElement().getElementsByTagName("view").item(0).getAttributes()
                       .getNamedItem("k").getNodeValue());
    assertSame(router, XmlUtils.getSingleSelectedElement(m));
    // With no customization layer set, the id is the prefix followed by the number.
    assertEquals("item3", XmlUtils.generateId(m, "item", 3));
  }

  @Test
  void reads() throws Exception
  {
    assertEquals("urn:f", XmlUtils.getRootElementNamespace(m.getDocument()));
    assertNull(XmlUtils.getRootElementNamespace(null));
    assertNull(XmlUtils.getRootElementNamespace(model("new.xml", null).getDocument()));
    assertEquals("flow", XmlUtils.getElementName(m, root));
    assertEquals("Hi", XmlUtils.getText(m, view));
    // An element with no text gives the empty string, while a missing child element gives null.
    assertEquals("", XmlUtils.getText(m, act));
    assertNull(XmlUtils.getChildElementText(m, root, "nope"));
    assertEquals("a", XmlUtils.getAttribute(m, view, "id"));
    assertEquals("", XmlUtils.getAttribute(m, view, "nope"));
    // Values are gathered from all of root's descendants, and the repeated a appears once.
    assertEquals(Set.of("a", "b", "c"), XmlUtils.getDescendentAttributes(m, root, "id"));
    // view's x attribute is empty and is not collected.
    assertEquals(Set.of(), XmlUtils.getDescendentAttributes(m, root, "x"));
    assertSame(view, XmlUtils.findAncestorElement(m, act, "view"));
    // The search starts at the given element itself.
    assertSame(act, XmlUtils.findAncestorElement(m, act, "act"));
    assertNull(XmlUtils.findAncestorElement(m, act, "nope"));
    assertNull(XmlUtils.getChildElement(m, act));
    // Only direct children are searched, and act sits under view, not root.
    assertNull(XmlUtils.getChildElement(m, root, "act"));
    assertEquals(2, XmlUtils.getChildElements(m, root, "view").size());
    assertEquals(List.of(view, XmlUtils.getChildElements(m, root, "view").get(1), router),
                 XmlUtils.getChildElements(m, root, Set.of("view", "router")));
    assertTrue(XmlUtils.hasChildElements(m, view));
    // router holds only text, so it counts as having no child elements.
    assertFalse(XmlUtils.hasChildElements(m, router));
    assertFalse(XmlUtils.hasChildElements(m, act));
    Icon icon = new ImageIcon();
    m.getXmlMetadataResolver().setSmallIcon(XmlKey.createElementKey("urn:f", "view"), icon);
    assertSame(icon, XmlUtils.getSmallIcon(m, view));
    // The icon is looked up by the element's namespace and name, and none is registered for act.
    assertNull(XmlUtils.getSmallIcon(m, act));
    m.getXmlMetadataResolver().setImmutable(view, true);
    // Locking view affects only attributes it has: id becomes immutable, while an absent attribute
    // and router's id stay mutable.
    assertFalse(XmlUtils.isAttributeMutable(m, view, "id"));
    assertTrue(XmlUtils.isAttributeMutable(m, view, "nope"));
    assertTrue(XmlUtils.isAttributeMutable(m, router, "id"));
  }

  @Test
  void writes() throws Exception
  {
    XmlUtils.setText(m, view, "");
    assertEquals("act", kids(view));
    // Setting text replaces every child, act included, with one text node, whereas empty text
    // removed only Hi.
    XmlUtils.setText(m, view, "T");
    assertEquals("#text=T", kids(view));
    XmlUtils.setAttribute(m, view, "k", "1");
    XmlUtils.setAttribute(m, view, "urn:x", "x:k", "2");
    assertEquals("1", XmlUtils.getAttribute(m, view, "k"));
    // The four-argument form sets a namespaced attribute, which is read back by namespace and
    // local name.
    assertEquals("2", view.getAttributeNS("urn:x", "k"));

    Element step = XmlUtils.createElement(m, "step", "urn:f");
    XmlUtils.setChildElement(m, view, step, "flow");
    Element step2 = XmlUtils.createCloneElement(m, step, false);
    step2.setAttribute("id", "s2");
    // A second setChildElement with the same name replaces the first step instead of adding one,
    // as the single step with id s2 shows.
    XmlUtils.setChildElement(m, view, step2, "flow");
    assertEquals("#text=T step", kids(view));
    assertEquals("s2", XmlUtils.getAttribute(m, XmlUtils.getChildElement(m, view, "step"), "id"));
    Document other = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
    Element loose = XmlUtils.createElement(m, "loose", "urn:f");
    // An element from another DOM document is accepted as a child of an element not yet in the
    // model.
    XmlUtils.setChildElement(m, loose, other.createElementNS("urn:f", "q"), "flow");
    assertEquals("q", kids(loose));

    Element more = XmlUtils.createElement(m, "more", "urn:f");
    XmlUtils.addChildElement(m, root, more);
    XmlUtils.addChildElement(m, root, other.createElementNS("urn:f", "foreign"));
    assertEquals("view view router more foreign", kids(root));
    XmlUtils.removeChildElement(m, root, more);
    Element second = XmlUtils.getChildElements(m, root, "view").get(1);
    XmlUtils.moveChildElementBefore(m, root, router, view);
    assertEquals("router view view foreign", kids(root));
    // Moving before view puts router first, and moving it after the second view puts it back in
    // its place.
    XmlUtils.moveChildElementAfter(m, root, router, second);
    assertEquals("view view router foreign", kids(root));

    assertEquals("#text=T step", kids(XmlUtils.createCloneElement(m, view, true)));
    List<Element> clones = XmlUtils.createCloneChildElements(m, root, false);
    assertEquals(List.of("view", "view", "router", "foreign"), clones.stream().map(Element::getTagName).toList());
    // The shallow clone keeps each element but drops its children, whereas the deep clone above
    // copied view's text and step.
    assertEquals("", kids(clones.get(0)));

    XmlModel empty = model("new.xml", null);
    // With a null parent the element becomes the document element of the empty document, and
    // removing with a null parent takes it away again.
    XmlUtils.addChildElement(empty, null, XmlUtils.createElement(empty, "flow", "urn:f"));
    assertEquals("flow", XmlUtils.getElementName(empty, empty.getDocument().getDocumentElement()));
    XmlUtils.removeChildElement(empty, null, empty.getDocument().getDocumentElement());
    assertNull(empty.getDocument().getDocumentElement());
  }

  @Test
  void selection()
  {
    XmlUtils.selectExclusively(m, view);
    XmlUtils.select(m, router, true);
    assertEquals(List.of(view, router), XmlUtils.getSelectedElements(m));
    assertSame(view, XmlUtils.getSelectedElement(m));
    // With two elements selected, getSelectedElement gives the first and getSingleSelectedElement
    // gives null.
    assertNull(XmlUtils.getSingleSelectedElement(m));
    XmlUtils.select(m, view, false);
    assertSame(router, XmlUtils.getSingleSelectedElement(m));
    XmlUtils.clearSelection(m);
    assertNull(XmlUtils.getSelectedElement(m));
    assertEquals(List.of(), XmlUtils.getSelectedElements(m));
    XmlUtils.selectAllChildren(m, view);
    // Selecting all children also selects the Hi text node, but getSelectedElements lists only
    // elements.
    assertEquals(2, m.getSelection().getSelectedNodesList().size());
    assertEquals(List.of(act), XmlUtils.getSelectedElements(m));
    assertSame(act, XmlUtils.getSingleSelectedElement(m));
    XmlUtils.selectExclusively(m, root);
    assertEquals(List.of(root), XmlUtils.getSelectedElements(m));
  }

  @Test
  void extrasIssuesIds()
  {
    XmlUtils.setExtraInfo(m, view, "k", "d");
    assertEquals("d", XmlUtils.getExtraInfo(m, view, "k"));
    assertNull(XmlUtils.getExtraInfo(m, act, "k"));
    XmlUtils.removeExtraInfo(m, view, "k");
    assertNull(XmlUtils.getExtraInfo(m, view, "k"));
    Issue issue = new Issue(Severity.ERROR, "bad");
    m.getContext().getIssueList().add(issue);
    assertEquals(List.of(issue), XmlUtils.getIssueList(m).getIssues());
    // generateId on a view prefixes the id with the model's customization layer name, even though
    // that layer is set after the view is made.
    XmlView v = m.getContext().getView(XmlUsage.LAYOUT_EDITOR, new XmlViewFactory() {});
    m.setTipCustomizationLayer(new CustomizationLayer("c"));
    assertEquals("c-item3", XmlUtils.generateId(v, "item", 3));
  }
}

package oracle.adfdt.controller.common.util;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import javax.swing.Icon;

import oracle.bali.xml.dom.CustomizationLayer;
import oracle.bali.xml.dom.position.DomPositionFactory;
import oracle.bali.xml.dom.traversal.TreeTraversal;
import oracle.bali.xml.dom.util.DomUtils;
import oracle.bali.xml.model.AbstractModel;
import oracle.bali.xml.model.Selection;
import oracle.bali.xml.model.XmlCommitException;
import oracle.bali.xml.model.XmlMetadataResolver;
import oracle.bali.xml.share.FastMessageFormat;
import oracle.javatools.status.IssueList;
import oracle.jdeveloper.faces.util.ExtraInfoUtils;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Utility class that defines some useful methods for working with XML.
 */
public final class XmlUtils
{
  /**
   * Default (and only) constructor. Overridden to prevent users from instantiating this class.
   */
  private XmlUtils()
  {
  }

  /**
   * Returns the DOM document of the given XML model.
   *
   * @param xmlModel a non-null XML model whose document is returned
   * @return the DOM document of the given XML model
   * @see AbstractModel#acquireReadLock
   * @see AbstractModel#getDocument
   * @see AbstractModel#releaseReadLock
   */
  public static Document getDocument(AbstractModel xmlModel)
  {
    xmlModel.acquireReadLock();
    try {
      // The lock is released on return, so the returned document is not guarded by it while the
      // caller uses it.
      return xmlModel.getDocument();
    }
    finally {
      xmlModel.releaseReadLock();
    }
  }

  /**
   * Returns the namespace of the root element of the given document.
   *
   * @param document a document whose namespace of the root element is returned
   * @return the namespace of the root element of the given document
   */
  public static String getRootElementNamespace(Document document)
  {
    // Null is returned for a null document, for a document without a root element, and for a root
    // element with no namespace.
    String namespace = null;
    if (document != null) {
      Element rootElement = document.getDocumentElement();
      if (rootElement != null) {
        namespace = rootElement.getNamespaceURI();
      }
    }
    return namespace;
  }

  /**
   * Returns the qualified name of the given XML element.
   *
   * @param xmlModel a non-null XML model, with the given element
   * @param element  a non-null XML <code>Element</code> whose name is returned
   * @return the non-null name of the given XML element
   * @see AbstractModel#acquireReadLock
   * @see AbstractModel#releaseReadLock
   * @see Element#getTagName
   */
  public static String getElementName(AbstractModel xmlModel, Element element)
  {
    xmlModel.acquireReadLock();
    try {
      return element.getTagName();
    }
    finally {
      xmlModel.releaseReadLock();
    }
  }

  /**
   * Returns the small icon of the given XML element.
   *
   * @param xmlModel a non-null XML model, with the given XML element
   * @param element  a non-null XML <code>Element</code> whose small icon is returned
   * @return the small icon of the given XML element, or <code>null</code> if none
   * @see AbstractModel#acquireReadLock
   * @see AbstractModel#getXmlMetadataResolver
   * @see AbstractModel#releaseReadLock
   * @see XmlMetadataResolver#getSmallIcon
   */
  public static Icon getSmallIcon(AbstractModel xmlModel, Element element)
  {
    xmlModel.acquireReadLock();
    try {
      XmlMetadataResolver xmlMetadataResolver = xmlModel.getXmlMetadataResolver();
      return xmlMetadataResolver.getSmallIcon(element);
    }
    finally {
      xmlModel.releaseReadLock();
    }
  }

  /**
   * Returns the text contained in the given element. The text is the empty string, if there is no text.
   *
   * @param xmlModel a non-null XML model, with the given element
   * @param element  a non-null XML <code>Element</code> from which the contained text is returned
   * @return the non-null text contained in the given element
   * @see AbstractModel#acquireReadLock
   * @see AbstractModel#releaseReadLock
   * @see Element#getTextContent
   */
  public static String getText(AbstractModel xmlModel, Element element)
  {
    xmlModel.acquireReadLock();
    try {
      // If there is no text contained, then getText returns the empty string, "".
      // Unfortunately, getTextContent returns null in this case.
      String text = element.getTextContent();
      if (text == null) {
        text = EMPTY_STRING;
      }
      return text;
    }
    finally {
      xmlModel.releaseReadLock();
    }
  }

  /**
   * Returns the text contained in the given child element of a parent element; or <code>null</code> if the
   * parent element does not contain said child element. The text is the empty string, if there is no text.
   *
   * @param xmlModel    a non-null XML model, with the given parent element
   * @param element     a non-null XML <code>Element</code> from which the contained text is returned
   * @param elementName the element name of the XML <code>Element</code> from which the contained text is returned
   * @return the text contained in the given child element of a parent element; otherwise <code>null</code>
   */
  public static String getChildElementText(AbstractModel xmlModel, Element element, String elementName)
  {
    xmlModel.acquireReadLock();
    try {
      // The lookup takes only the first direct child with that tag name. Deeper descendants are
      // not searched.
      Element childElement = getChildElement(xmlModel, element, elementName);
      if (childElement == null) {
        return null;
      }
      // If there is no text contained, then getText returns the empty string, "".
      // Unfortunately, getTextContent returns null in this case.
      String text = childElement.getTextContent();
      if (text == null) {
        text = EMPTY_STRING;
      }
      return text;
    }
    finally {
      xmlModel.releaseReadLock();
    }
  }

  /**
   * Sets the text contained in the given element.  The old text is deleted.
   *
   * @param xmlModel a non-null XML model, with the given element
   * @param element  a non-null XML <code>Element</code> whose contained text is set
   * @param text     new text for the element
   * @see Element#setTextContent
   */
  public static void setText(AbstractModel xmlModel, Element element, String text)
  {
    if (text != null && text.length() > 0) {
      // Under the DOM contract, setTextContent replaces every child, including child elements,
      // with a single text node.
      element.setTextContent(text);
    }
    else {
      // If the new text is null or empty, then we will remove all text nodes.
      Node child = element.getFirstChild();
      // Text children are collected first and removed afterwards, because a node removed from the
      // DOM loses its sibling link and would end the walk early. Only text nodes go, so child
      // elements and other non-text children stay in place.
      List<Node> childrenToRemove = new LinkedList<Node>();
      
      while (child != null) {
        if (DomUtils.isText(child)) {
          childrenToRemove.add(child);
        }
        
        child = child.getNextSibling();
      }
      
      for (Node c : childrenToRemove) {
        element.removeChild(c);
      }
    }
  }

  
  /**
   * Returns the value of the given <code>String</code> attribute name of the given XML element. Returns the empty
   * string, if the given element has no such attribute.
   *
   * @param xmlModel      a non-null XML model, with the given XML element
   * @param element       a non-null XML <code>Element</code> whose attribute value is returned
   * @param attributeName a non-null <code>String</code> representing the name of the given attribute
   * @return the value of the given <code>String</code> attribute name of the given XML element
   * @see AbstractModel#acquireReadLock
   * @see AbstractModel#releaseReadLock
   * @see Element#getAttributeNS
   */
  public static String getAttribute(AbstractModel xmlModel, Element element, String attributeName)
  {
    xmlModel.acquireReadLock();
    try {
      // A null namespace matches only attributes set without a namespace, which are the ones the
      // two-argument setAttribute writes.
      return element.getAttributeNS(null, attributeName);
    }
    finally {
      xmlModel.releaseReadLock();
    }
  }

  /**
   * Returns a set of the values of the given {@link String} attribute on the given XML element and its descendants.
   *
   * @param xmlModel      a non-null XML model, with the given XML element
   * @param element       a non-null XML {@link Element} whose attribute is used to find all known values along the
   *                      current branch (the given element and all of its descendants)
   * @param attributeName a non-null {@link String} representing the name of the given attribute
   * @return a non-null {@link Set} of the given attribute along a branch of the given XML element
   */
  public static Set<String> getDescendentAttributes(AbstractModel xmlModel, Element element, String attributeName)
  {
    xmlModel.acquireReadLock();
    try {
      Set<String> descendentAttributes = new HashSet<String>();

      getDescendentAttributesHelper(element, attributeName, descendentAttributes);

      return descendentAttributes;
    }
    finally {
      xmlModel.releaseReadLock();
    }
  }

  /**
   * Helper method called by {@link #getDescendentAttributes} that recursively finds all non-empty values of a given
   * attribute on the given XML element and its descendants.
   *
   * @param element               a non-null XML {@link Element} whose attribute is returned
   * @param attributeName         a non-null {@link String} representing the name of the given attribute
   * @param descendentAttributes  a non-null {@link Set} in which all known values for the given attribute are added
   */
  private static void getDescendentAttributesHelper(Element element,
                                                    String attributeName,
                                                    Set<String> descendentAttributes)
  {
    // This helper takes no lock of its own and relies on getDescendentAttributes holding the read
    // lock for the whole walk. The recursion depth equals the depth of the subtree.
    String descendentAttribute = element.getAttributeNS(null, attributeName);
    // getAttributeNS yields the empty string for an absent attribute, so this check skips both
    // missing and empty values. The set keeps each distinct value once, however many elements
    // carry it.
    if (descendentAttribute.length() > 0) {
      descendentAttributes.add(descendentAttribute);
    }

    for (Node child = element.getFirstChild(); child != null; child = child.getNextSibling()) {
      Element childElement = DomUtils.asElement(child);
      if (childElement != null) {
        getDescendentAttributesHelper(childElement, attributeName, descendentAttributes);
      }
    }
  }

  /**
   * Returns whether or not the given <code>String</code> attribute name of the given XML element is mutable.
   * An attribute that is not present on the element is considered mutable.
   *
   * @param xmlModel      a non-null XML model, with the given XML element
   * @param element       a non-null XML <code>Element</code> whose attribute is mutable
   * @param attributeName a non-null <code>String</code> representing the name of the given attribute
   * @return whether or not the given <code>String</code> attribute name of the given XML element is mutable
   * @see AbstractModel#acquireReadLock
   * @see AbstractModel#getXmlMetadataResolver
   * @see AbstractModel#releaseReadLock
   * @see XmlMetadataResolver#isValueModifable
   */
  public static boolean isAttributeMutable(AbstractModel xmlModel, Element element, String attributeName)
  {
    xmlModel.acquireReadLock();
    try {
      Attr attr = element.getAttributeNodeNS(null, attributeName);
      // A missing attribute is reported as mutable without consulting the metadata resolver.
      if (attr == null) {
        return true;
      }
      XmlMetadataResolver xmlMetadataResolver = xmlModel.getXmlMetadataResolver();
      return xmlMetadataResolver.isValueModifable(attr);
    }
    finally {
      xmlModel.releaseReadLock();
    }
  }

  /**
   * Sets the given attribute with the given value on the given XML element.
   *
   * @param xmlModel       a non-null XML model, with the given XML element
   * @param element        a non-null XML element on which the given attribute with the given value is set
   * @param attributeName  a non-null <code>String</code> representing the name of the given attribute
   * @param attributeValue a non-null <code>String</code> representing the value of the given attribute
   * @see Element#setAttributeNS
   */
  public static void setAttribute(AbstractModel xmlModel,
                                  Element element,
                                  String attributeName,
                                  String attributeValue)
  {
    // The attribute is set without a namespace, so getAttribute and isAttributeMutable find it
    // with a null namespace.
    element.setAttributeNS(null, attributeName, attributeValue);
  }

  /**
   * Sets the given attribute in the given namespace with the given value on the given XML element.
   *
   * @param xmlModel       a non-null XML model, with the given XML element
   * @param element        a non-null XML element on which the given attribute with the given value is set
   * @param namespace      the namespace of the given attribute
   * @param attributeName  a non-null <code>String</code> representing the name of the given attribute
   * @param attributeValue a non-null <code>String</code> representing the value of the given attribute
   * @see Element#setAttributeNS
   */
  public static void setAttribute(AbstractModel xmlModel,
                                  Element element,
                                  String namespace,
                                  String attributeName,
                                  String attributeValue)
  {
    element.setAttributeNS(namespace, attributeName, attributeValue);
  }

  /**
   * Returns the nearest element with the given element name, starting with the given XML element itself and then
   * going through its ancestors, or <code>null</code> if no such element exists.
   *
   * @param xmlModel       a non-null XML model, with the given XML element
   * @param element        a non-null XML element for which the ancestor element is found
   * @param ancestorName   a non-null <code>String</code> representing the element name of the element for which the
   *                       ancestor element is found
   * @return the non-null ancestor element of the given XML element with the given element name, if such an element
   * exists, or <code>null</code> otherwise.
   * @see Node#getParentNode
   */
  public static Element findAncestorElement(AbstractModel xmlModel, Element element, String ancestorName)
  {
    xmlModel.acquireReadLock();
    try {
      // The parent of the root element is the document, which is not an element.
      Node ancestorNode = element;
      while (ancestorNode != null) {
        // The tag name comparison uses the qualified name, so a prefixed name such as "x:view"
        // does not match "view". The search includes the starting element itself.
        if (ancestorNode.getNodeType() == Node.ELEMENT_NODE && ((Element)ancestorNode).getTagName().equals(ancestorName)) {
          return (Element)ancestorNode;
        }
        ancestorNode = ancestorNode.getParentNode();
      }
      return null;
    }
    finally {
      xmlModel.releaseReadLock();
    }
  }

  /**
   * Returns the first child element of the given XML element.
   *
   * @param xmlModel a non-null XML model, with the given XML element
   * @param element  a non-null XML <code>Element</code> whose first child element is returned
   * @return the first child element of the given element, if one exists, or null otherwise
   * @see AbstractModel#acquireReadLock
   * @see AbstractModel#releaseReadLock
   * @see Element#getFirstChild
   * @see Node#getNextSibling
   */
  public static Element getChildElement(AbstractModel xmlModel, Element element)
  {
    xmlModel.acquireReadLock();
    try {
      for (Node childNode = element.getFirstChild(); childNode != null; childNode = childNode.getNextSibling()) {
        Element childElement = DomUtils.asElement(childNode);
        if (childElement != null) {
          return childElement;
        }
      }
      return null;
    }
    finally {
      xmlModel.releaseReadLock();
    }
  }

  /**
   * Returns the non-null child element with the given element name of the given XML element, or <code>null</code>
   * if such an element does not exist.
   *
   * @param xmlModel        a non-null XML model, with the given XML element
   * @param element         a non-null XML element for which the child element is found
   * @param childElementName a non-null <code>String</code> representing the element name of the child element
   * @return the non-null child element with the given element name of the given XML element, or <code>null</code>
   *         if such an element does not exist
   * @see Element#getFirstChild
   */
  public static Element getChildElement(AbstractModel xmlModel, Element element, String childElementName)
  {
    xmlModel.acquireReadLock();
    try {
      // Only direct children are examined, and the first match in document order wins.
      for (Node childNode = element.getFirstChild(); childNode != null; childNode = childNode.getNextSibling()) {
        Element childElement = DomUtils.asElement(childNode);
        if (childElement != null && childElement.getTagName().equals(childElementName)) {
          return childElement;
        }
      }
      return null;
    }
    finally {
      xmlModel.releaseReadLock();
    }
  }

  /**
   * Returns the non-null list of child elements with the given element names of the given XML element.
   *
   * @param xmlModel         a non-null XML model, with the given XML element
   * @param element          a non-null XML element for which the child element is found
   * @param childElementNames a non-null set of the element names of the child elements
   * @return the non-null list of child elements with the given element names of the given XML element
   * @see Element#getFirstChild
   */
  public static List<Element> getChildElements(AbstractModel xmlModel, Element element, Set<String> childElementNames)
  {
    xmlModel.acquireReadLock();
    try {
      List<Element> childElements = new LinkedList<Element>();
      // Matching children are returned in document order. The list is empty, never null, when none
      // match.
      for (Node childNode = element.getFirstChild(); childNode != null; childNode = childNode.getNextSibling()) {
        Element childElement = DomUtils.asElement(childNode);
        if (childElement != null && childElementNames.contains(childElement.getTagName())) {
          childElements.add(childElement);
        }
      }
      return childElements;
    }
    finally {
      xmlModel.releaseReadLock();
    }
  }

  /**
   * Returns the non-null list of child elements with the given element name of the given XML element.
   *
   * @param xmlModel         a non-null XML model, with the given XML element
   * @param element          a non-null XML element for which the child element is found
   * @param childElementName a non-null <code>String</code> representing the element name of the child element
   * @return the non-null list of child elements with the given element name of the given XML element
   * @see Element#getFirstChild
   */
  public static List<Element> getChildElements(AbstractModel xmlModel, Element element, String childElementName)
  {
    xmlModel.acquireReadLock();
    try {
      List<Element> childElements = new LinkedList<Element>();
      for (Node childNode = element.getFirstChild(); childNode != null; childNode = childNode.getNextSibling()) {
        Element childElement = DomUtils.asElement(childNode);
        if (childElement != null && childElement.getTagName().equals(childElementName)) {
          childElements.add(childElement);
        }
      }
      return childElements;
    }
    finally {
      xmlModel.releaseReadLock();
    }
  }

  /**
   * Sets the given child element on the given element.  If the given child element exists (determined by the element
   * tag name), it is replaced in place.  If the given child element does not exist, it is appended.
   *
   * @param xmlModel          a non-null XML model, with the given XML elements
   * @param element           a non-null XML element to which the given child element is added
   * @param childElement      a non-null XML element to add
   * @param documentElementName a non-null String representing the element name of the document element at the root
   *                            of the XML instance document; it is used to check whether the parent element is
   *                            attached to the document, in which case the child element is inserted through the
   *                            model, or unattached, in which case the child element is appended directly.
   * @see AbstractModel#insertNode
   * @see Node#appendChild
   * @see Node#replaceChild
   */
  public static void setChildElement(AbstractModel xmlModel, Element element, Element childElement, String documentElementName)
  {
    // Children are matched only by tag name, so a different element with the same qualified name
    // is replaced in place and keeps its position. If the given element is already that child,
    // nothing changes.
    Element oldChildElement = getChildElement(xmlModel, element, childElement.getTagName());
    if (oldChildElement == null) {
      // If the given parent element is unattached and not part of the actual document instance, the child element is
      // appended through the DOM rather than inserted through the model.
      Document document = xmlModel.getDocument();
      // An element created for another document is adopted into the model's document before
      // insertion, because the DOM rejects nodes owned by a different document.
      Element newChildElement = (childElement.getOwnerDocument() == document) ? childElement :
                                (Element)document.adoptNode(childElement);
      // A match on documentElementName, on the parent or one of its ancestors, is taken to mean
      // the parent is attached to the model's document, so the insertion goes through the model.
      // Otherwise the parent is a detached fragment and plain DOM appending is used.
      Element ancestorElement = XmlUtils.findAncestorElement(xmlModel, element, documentElementName);
      if (ancestorElement != null) {
        try {
          // An XmlCommitException is swallowed, so the caller cannot tell whether the child was
          // added.
          xmlModel.insertNode(newChildElement, DomPositionFactory.inside(element), false);
        }
        catch (XmlCommitException xmlCommitException) {
          // A failed insertion is ignored.
        }
      }
      else {
        element.appendChild(childElement);
      }
    }
    else if (oldChildElement != childElement) {
      element.replaceChild(childElement, oldChildElement);
    }
  }

  /**
   * Adds the given child element to the given element.
   *
   * @param xmlModel     a non-null XML model, with the given XML element
   * @param element      an XML element to which the given child element is added, or <code>null</code> to append
   *                     the child element to the document
   * @param childElement a non-null XML element to add
   * @see AbstractModel#insertNode
   * @see Node#appendChild
   */
  public static void addChildElement(AbstractModel xmlModel, Element element, Element childElement)
  {
    Document document = xmlModel.getDocument();
    // An element owned by another document is adopted first; an element from createElement is
    // already owned by the model's document and is used as is.
    Element newChildElement = (childElement.getOwnerDocument() == document) ? childElement :
                              (Element)document.adoptNode(childElement);
    // A null parent appends directly to the document. The DOM allows only one document element, so
    // this works only while the document has no root element.
    if (element != null) {
      try {
        xmlModel.insertNode(childElement, DomPositionFactory.inside(element), false);
      }
      catch (XmlCommitException xmlCommitException) {
        // A failed insertion is ignored.
      }
    }
    else {
      document.appendChild(newChildElement);
    }
  }

  /**
   * Removes the child element of the given element from the document.
   *
   * @param xmlModel     a non-null XML model, with the given XML elements
   * @param element      an XML element from which the given child element is removed, or <code>null</code> to remove
   *                     the child element from the document
   * @param childElement an XML element to remove
   * @see Node#removeChild
   */
  public static void removeChildElement(AbstractModel xmlModel, Element element, Element childElement)
  {
    if (element != null) {
      // childElement must be a direct child of the given parent, or the document itself when the
      // parent is null, or the DOM removal throws.
      element.removeChild(childElement);
    }
    else {
      Document document = xmlModel.getDocument();
      document.removeChild(childElement);
    }
  }

  /**
   * Moves the child element before the given target child element.
   *
   * @param xmlModel           a non-null XML model, with the given XML elements
   * @param element            a non-null XML element from which the given child element is moved
   * @param childElement       a non-null XML element to move
   * @param targetChildElement a non-null XML element before which the child element is moved
   * @see Node#insertBefore
   * @see Node#removeChild
   */
  public static void moveChildElementBefore(AbstractModel xmlModel, Element element, Element childElement, Element targetChildElement)
  {
    // The target must be a different child of the same parent. Once childElement is removed, a
    // target equal to it is no longer a child and insertBefore fails.
    element.removeChild(childElement);
    element.insertBefore(childElement, targetChildElement);
  }

  /**
   * Moves the child element after the given target child element.
   *
   * @param xmlModel           a non-null XML model, with the given XML elements
   * @param element            a non-null XML element from which the given child element is moved
   * @param childElement       a non-null XML element to move
   * @param targetChildElement a non-null XML element after which the child element is moved
   * @see DomUtils#insertAfter
   * @see Node#removeChild
   */
  public static void moveChildElementAfter(AbstractModel xmlModel, Element element, Element childElement, Element targetChildElement)
  {
    element.removeChild(childElement);
    DomUtils.insertAfter(childElement, targetChildElement);
  }

  /**
   * Creates an element with the given name in the given namespace uri.
   *
   * @param xmlModel      a non-null XML model, with the given document
   * @param elementName   a non-null name of the newly created element
   * @param namespaceUri  a non-null namespace uri in which the element is created
   * @return an <code>Element</code> with the qualified name and namespace uri given.
   * @see Document#createElementNS
   */
  public static Element createElement(AbstractModel xmlModel, String elementName, String namespaceUri)
  {
    Document document = xmlModel.getDocument();
    // The new element is owned by the model's document but has no parent until a caller inserts
    // it.
    return document.createElementNS(namespaceUri, elementName);
  }

  /**
   * Creates a clone of the given element.
   *
   * @param xmlModel a non-null XML model, with the given element
   * @param element  a non-null element to copy
   * @param deep     if <code>true</code>, recursively clone the subtree under the specified node. If
   *                 <code>false</code>, clone only the node itself (and its attributes, if it is an Element).
   * @return the cloned element
   * @see Node#cloneNode
   */
  public static Element createCloneElement(AbstractModel xmlModel, Element element, boolean deep)
  {
    // A clone has no parent and must be inserted before it becomes part of the tree.
    return (Element)element.cloneNode(deep);
  }

  /**
   * Creates a clone of the child elements of the given element but not the given element itself.
   * If deep is true, the subtree under each child element is cloned as well.
   *
   * @param xmlModel a non-null XML model, with the given element
   * @param element  a non-null element of which the child elements are cloned.
   * @param deep     if <code>true</code>, recursively clone each subtree under the specified node. If
   *                 <code>false</code>, clone only each node itself (and its attributes, if it is an Element).
   * @return the list of cloned child elements
   * @see Node#cloneNode
   */
  public static List<Element> createCloneChildElements(AbstractModel xmlModel, Element element, boolean deep)
  {
    List<Element> cloneChildElements = new LinkedList<Element>();
    for (Node childNode = element.getFirstChild(); childNode != null; childNode = childNode.getNextSibling()) {
      // Only element children are cloned. Text and comment children are dropped from the result.
      if (DomUtils.isElement(childNode)) {
        cloneChildElements.add((Element)childNode.cloneNode(deep));
      }
    }
    return cloneChildElements;
  }

  /**
   * Clears the current selection.
   *
   * @param xmlModel a non-null XML model, with the given element
   * @see AbstractModel#getSelection
   * @see Selection#clear
   */
  public static void clearSelection(AbstractModel xmlModel)
  {
    Selection selection = xmlModel.getSelection();
    selection.clear();
  }

  /**
   * Selects only the given element.  All previous selections are cleared.
   *
   * @param xmlModel a non-null XML model, with the given element
   * @param element  a non-null element to select exclusively
   * @see AbstractModel#getSelection
   * @see Selection#set
   */
  public static void selectExclusively(AbstractModel xmlModel, Element element)
  {
    Selection selection = xmlModel.getSelection();
    // set replaces the whole selection with this one element.
    selection.set(element);
  }

  /**
   * Selects the given element.
   *
   * @param xmlModel a non-null XML model, with the given element
   * @param element  a non-null element to select
   * @param select   <code>true</code> to select the element, or <code>false</code> to deselect the element
   * @see AbstractModel#getSelection
   * @see Selection#add
   * @see Selection#remove
   */
  public static void select(AbstractModel xmlModel, Element element, boolean select)
  {
    Selection selection = xmlModel.getSelection();
    if (select) {
      selection.add(element);
    }
    else {
      selection.remove(element);
    }
  }

  /**
   * Selects all children of the given element.
   *
   * @param xmlModel a non-null XML model, with the given element
   * @param element  a non-null element whose children are selected
   * @see Node#getFirstChild
   * @see Node#getNextSibling
   */
  public static void selectAllChildren(AbstractModel xmlModel, Element element)
  {
    Selection selection = xmlModel.getSelection();
    for (Node childNode = element.getFirstChild(); childNode != null; childNode = childNode.getNextSibling()) {
      // Every child node is added, including text and comment nodes, unlike the element-only child
      // lookups in this class.
      selection.add(childNode);
    }
  }

  /**
   * Returns the list of selected XML elements.
   *
   * @param xmlModel a non-null XML model
   * @return the list of selected XML elements
   * @see AbstractModel#acquireReadLock
   * @see AbstractModel#getSelection
   * @see AbstractModel#releaseReadLock
   * @see Node#getNodeType
   * @see Selection#getSelectedNodesList
   */
  public static List<Element> getSelectedElements(AbstractModel xmlModel)
  {
    xmlModel.acquireReadLock();
    try {
      Selection selection = xmlModel.getSelection();
      List selectedNodes = selection.getSelectedNodesList();
      List<Element> selectedElements = new LinkedList<Element>();
      for (Object object : selectedNodes) {
        Node node = (Node)object;
        // Selected non-element nodes, such as text nodes, are skipped. The selection list order is
        // kept.
        if (node.getNodeType() == Node.ELEMENT_NODE) {
          selectedElements.add((Element)node);
        }
      }
      return selectedElements;
    }
    finally {
      xmlModel.releaseReadLock();
    }
  }

  /**
   * Returns the first selected XML element from the current selection, or <code>null</code> if no element is selected.
   *
   * @param xmlModel a non-null XML model
   * @return the first selected XML element
   * @see AbstractModel#acquireReadLock
   * @see AbstractModel#getSelection
   * @see AbstractModel#releaseReadLock
   * @see Node#getNodeType
   * @see Selection#getSelectedNodesList
   */
  public static Element getSelectedElement(AbstractModel xmlModel)
  {
    xmlModel.acquireReadLock();
    try {
      Selection selection = xmlModel.getSelection();
      for (Object object : selection.getSelectedNodesList()) {
        Node node = (Node)object;
        if (node.getNodeType() == Node.ELEMENT_NODE) {
          return (Element)node;
        }
      }
      return null;
    }
    finally {
      xmlModel.releaseReadLock();
    }
  }

  /**
   * Returns the single XML element from the current selection, if there is exactly one XML element selected.
   *
   * @param xmlModel a non-null XML model
   * @return the single selected XML element or <code>null</code> otherwise
   * @see AbstractModel#acquireReadLock
   * @see AbstractModel#getSelection
   * @see AbstractModel#releaseReadLock
   * @see Node#getNodeType
   * @see Selection#getSelectedNodesList
   */
  public static Element getSingleSelectedElement(AbstractModel xmlModel)
  {
    xmlModel.acquireReadLock();
    try {
      Selection selection = xmlModel.getSelection();
      List selectedNodes = selection.getSelectedNodesList();
      List<Element> selectedElements = new LinkedList<Element>();
      for (Object object : selectedNodes) {
        Node node = (Node)object;
        if (node.getNodeType() == Node.ELEMENT_NODE) {
          selectedElements.add((Element)node);
        }
      }
      // Only element nodes are counted. One selected element plus selected text nodes still
      // returns that element, while two selected elements return null.
      if (selectedElements.size() != 1) {
        return null;
      }
      return selectedElements.get(0);
    }
    finally {
      xmlModel.releaseReadLock();
    }
  }

  /**
   * Sets the cursor location to be inside the given Element.
   *
   * @param xmlModel a non-null XML model, with the given element
   * @param element  element to use as the cursor location base
   */
  public static void setCursorLocation(AbstractModel xmlModel, Element element)
  {
    Selection selection = xmlModel.getSelection();
    // The cursor is placed inside the element, not before or after it.
    selection.setCursorLocation(DomPositionFactory.inside(element));
  }

  /**
   * Returns the extra info value for a given extra info key on the given XML element.  If no such key exists, or
   * if there is no extra info for the given element, then <code>null</code> is returned.
   *
   * @param xmlModel a non-null XML model, with the given element
   * @param element  a non-null XML element on which the extra info value is returned
   * @param key      a non-null <code>String</code> representing the extra info key
   * @return the extra info value for a given extra info key on the given XML element
   * @see AbstractModel#acquireReadLock
   * @see AbstractModel#releaseReadLock
   * @see ExtraInfoUtils#getExtraInfo
   */
  public static String getExtraInfo(AbstractModel xmlModel, Element element, String key)
  {
    xmlModel.acquireReadLock();
    try {
      return ExtraInfoUtils.getExtraInfo(element, key);
    }
    finally {
      xmlModel.releaseReadLock();
    }
  }


  /**
   * Sets the given extra information value for a given extra information key on the given XML element.
   *
   * @param xmlModel a non-null XML model, with the given element
   * @param element  a non-null XML element on which the extra info value is set
   * @param key      a non-null <code>String</code> representing the extra info key
   * @param data     a non-null <code>String</code> representing the extra info data
   * @see ExtraInfoUtils#setExtraInfo
   */
  public static void setExtraInfo(AbstractModel xmlModel, Element element, String key, String data)
  {
    // The owner document is passed along with the element, so the element is expected to belong to
    // a document.
    ExtraInfoUtils.setExtraInfo(element.getOwnerDocument(), element, key, data);
  }

  /**
   * Removes the extra info key on the given XML element.
   *
   * @param xmlModel a non-null XML model, with the given element
   * @param element  a non-null XML element from which the extra info is removed
   * @param key      a non-null <code>String</code> representing the extra info key
   * @see ExtraInfoUtils#removeExtraInfo
   */
  public static void removeExtraInfo(AbstractModel xmlModel, Element element, String key)
  {
    ExtraInfoUtils.removeExtraInfo(element, key);
  }

  /**
   * Returns the issues that are found on the given XML model.
   *
   * @param xmlModel a non-null XML model for which issues are reported
   * @return the list of issues that are found on the given XML model
   * @see AbstractModel#acquireReadLock
   * @see AbstractModel#getContext
   * @see AbstractModel#releaseReadLock
   */
  public static IssueList getIssueList(AbstractModel xmlModel)
  {
    xmlModel.acquireReadLock();
    try {
      return xmlModel.getContext().getIssueList();
    }
    finally {
      xmlModel.releaseReadLock();
    }
  }

  /**
   * Generates an ID based on the given string prefix and integer, prefixed with the suggested ID prefix of the tip
   * customization layer if there is one.
   *
   * @param xmlModel a non-null XML model for which an ID is generated
   * @param stringPrefix the base string used to build the generated ID
   * @param uniqueInteger the integer appended to build the generated ID
   * @return the generated ID
   * @see AbstractModel#acquireReadLock
   * @see AbstractModel#getBaseModel
   * @see AbstractModel#releaseReadLock
   * @see CustomizationLayer#getSuggestedIdPrefix
   * @see FastMessageFormat#formatMessage
   */
  public static String generateId(AbstractModel xmlModel, String stringPrefix, int uniqueInteger)
  {
    xmlModel.acquireReadLock();
    try {
      // The tip customization layer is read from the base model, not from xmlModel itself.
      CustomizationLayer tipCustomizationLayer = xmlModel.getBaseModel().getTipCustomizationLayer();
      if (tipCustomizationLayer == null) {
        // For example, stringPrefix "item" and uniqueInteger 3 give "item3".
        return FastMessageFormat.formatMessage(ID_PATTERN_WITH_NO_CUSTOMIZATION_PREFIX,
                                               stringPrefix,
                                               Integer.toString(uniqueInteger));

      }
      else {
        String suggestedIdPrefix = tipCustomizationLayer.getSuggestedIdPrefix();
        // For example, a suggested prefix "c" with "item" and 3 gives "c-item3".
        return FastMessageFormat.formatMessage(ID_PATTERN_WITH_CUSTOMIZATION_PREFIX,
                                               suggestedIdPrefix, stringPrefix, Integer.toString(uniqueInteger));
      }
    }
    finally {
      xmlModel.releaseReadLock();
    }
  }

  /**
   * Returns whether the given element has children elements.
   *
   * @param xmlModel a non-null XML model whose tree traversal is used
   * @param parent the parent element that is examined for having an XML element child.
   * @return whether the given element has children elements
   * @see AbstractModel#getTreeTraversal
   * @see Node#getNodeType
   * @see TreeTraversal#getFirstChild
   * @see TreeTraversal#getNextSibling
   */
  public static boolean hasChildElements(AbstractModel xmlModel, Element parent)
  {
    boolean hasChildElements = false;
    TreeTraversal traversal = xmlModel.getTreeTraversal();
    // The model's tree traversal is used instead of raw DOM links, so the answer depends on the
    // nodes that traversal exposes. The search stops at the first element child.
    for (Node currentChild = traversal.getFirstChild(parent); (currentChild != null) && !hasChildElements;
                                                              currentChild = traversal.getNextSibling(currentChild)) {
      if (currentChild.getNodeType() == Node.ELEMENT_NODE) {
        hasChildElements = true;
        break;
      }
    }
    return hasChildElements;
  }

  /**
   * The default empty string.
   */
  private static final String EMPTY_STRING = "";

  /**
   * The ID pattern used when there are no customization prefixes.
   */
  private static final String ID_PATTERN_WITH_NO_CUSTOMIZATION_PREFIX = "{0}{1}";

  /**
   * The ID pattern used when a customization prefix is defined.
   */
  private static final String ID_PATTERN_WITH_CUSTOMIZATION_PREFIX = "{0}-{1}{2}";
}

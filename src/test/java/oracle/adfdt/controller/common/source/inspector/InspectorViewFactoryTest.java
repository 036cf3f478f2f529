/*
 * Checks the views that the inspector view factory returns for each usage. Both property-inspector
 * usages give a tree traversal that still shows the whitespace text and the comment under the
 * root. For any other usage the root's first child comes back null.
 */
package oracle.adfdt.controller.common.source.inspector;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.nio.file.Files;
import java.nio.file.Path;

import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.model.XmlUsage;
import oracle.bali.xml.model.XmlView;
import oracle.ide.Context;
import oracle.ide.model.NodeFactory;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.w3c.dom.Node;

class InspectorViewFactoryTest
{
  @TempDir
  static Path sDir;

  @Test
  void inspectorsSeeEverything() throws Exception
  {
    // The root holds a space text node followed by a comment, so in an inspector view the first
    // child's next sibling is the comment.
    Path file = Files.writeString(sDir.resolve("i.xml"), "<r> <!--c--></r>");
    JDevXmlContext context = JDevXmlContext.getXmlContext(new Context(NodeFactory.findOrCreate(file.toUri().toURL())));
    for (String usage : new String[] { "PROPERTY_INSPECTOR", "XML_CODE_PROPERTY_INSPECTOR", "OTHER" })
    {
      XmlView view = context.getView(new XmlUsage(usage), InspectorViewFactory.getInstance());
      Node root = view.getDocument().getDocumentElement();
      Node first = view.getTreeTraversal().getFirstChild(root);
      if (usage.equals("OTHER"))
        assertNull(first);
      else
        assertEquals(Node.COMMENT_NODE, view.getTreeTraversal().getNextSibling(first).getNodeType());
    }
  }
}

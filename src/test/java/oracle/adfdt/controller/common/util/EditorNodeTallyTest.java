/*
 * Checks the per-node editor count. markEditorOpen is true only for the first open, and
 * markEditorClose is true only when the last open editor closes. A close with no open counts as
 * the last, and after a full close the next open is first again.
 */
package oracle.adfdt.controller.common.util;

import static org.junit.jupiter.api.Assertions.*;

import oracle.ide.model.Node;

import org.junit.jupiter.api.Test;

class EditorNodeTallyTest
{
  @Test
  void job()
  {
    Node node = new Node();
    assertTrue(EditorNodeTally.markEditorOpen(node));
    assertFalse(EditorNodeTally.markEditorOpen(node));
    assertFalse(EditorNodeTally.markEditorClose(node));
    assertTrue(EditorNodeTally.markEditorClose(node));
  }

  @Test
  void closeWithoutOpenAndReopen()
  {
    Node node = new Node();
    assertTrue(EditorNodeTally.markEditorClose(node));
    Node other = new Node();
    EditorNodeTally.markEditorOpen(other);
    EditorNodeTally.markEditorClose(other);
    assertTrue(EditorNodeTally.markEditorOpen(other));
  }
}

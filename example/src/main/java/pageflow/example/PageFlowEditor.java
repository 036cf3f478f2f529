package pageflow.example;

import oracle.adfdt.controller.common.diagram.editor.DiagramEditor;
import oracle.adfdt.controller.common.diagram.menu.DiagramContextMenuListener;

/**
 * The page flow editor: its diagram, with the library's thumbnail items in its context menu.
 */
public class PageFlowEditor extends DiagramEditor
{
  public PageFlowEditor()
  {
    super(new PageFlowDiagram());
    getContextMenu().addContextMenuListener(new DiagramContextMenuListener());
  }
}

// Stand-in for the host's in-place edit plugin contract: starts editing a graphic of the diagram in place.
package oracle.diagram.framework.interaction;

import oracle.diagram.core.plugin.Plugin;

public interface InPlaceEditPlugin
  extends Plugin
{
  // Starts an in-place edit; false when the context's graphic cannot be edited.
  boolean startInPlaceEdit(InPlaceEditContext context);
}

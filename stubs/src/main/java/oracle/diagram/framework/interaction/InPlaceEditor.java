// Stand-in for the host's in-place editor contract: an editor shown over a graphic that commits or cancels its text.
package oracle.diagram.framework.interaction;

import ilog.views.IlvGraphic;

public interface InPlaceEditor
{
  // Shows the editor over the context's graphic.
  void startEditing();

  // Hides the editor; commit says whether the edited value is stored.
  void stopEditing(boolean commit);

  boolean isEditing();

  // Whether the text of this graphic may span lines.
  boolean supportMultiline(IlvGraphic graphic);
}

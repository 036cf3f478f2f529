/*
 * Event that carries a project and a node along with the source object that EventObject keeps.
 */
package oracle.adfdt.controller.common.source.navigator;

import java.util.EventObject;

import oracle.ide.model.Node;
import oracle.ide.model.Project;

public final class ExtendedNodeEvent extends EventObject
{
  /**
   * Package-private, so only classes in this package can create the event.
   */
  ExtendedNodeEvent(Object source,
                    Project project, 
                    Node node)
  {
    super( source );
    mProject = project;
    mNode = node;
  }

  public final Project getProject()
  {
    return mProject;
  }

  public final Node getNode()
  {
    return mNode;
  }

  private Project mProject;
  private Node mNode;
}

/*
 * NodeListener with an extra nodeCreated callback whose default body ignores the event.
 */
package oracle.adfdt.controller.common.source.navigator;

import oracle.ide.model.NodeListener;

public abstract class ExtendedNodeListener extends NodeListener
{
  public void nodeCreated(ExtendedNodeEvent nodeEvent)
  {
  }
}

// Stand-in for the host's read-only plugin contract: decides whether a diagram may be changed.
package oracle.diagram.framework.readonly;

import oracle.diagram.core.plugin.Plugin;

public interface DiagramReadOnlyPlugin
  extends Plugin
{
  // True when no change may ever be made.
  boolean isPermanentReadOnly();

  // Whether the operation (a ModificationContext.OperationCode) described by the context may go ahead.
  boolean checkWritable(Object operationCode, ModificationContext modificationContext);
}

// Stand-in for the host's migration info: a node to migrate and how far its migration has come.
package oracle.ide.migration;

import oracle.ide.model.Node;

public class MigrationInfo
{
  public static final int MIGRATION_PENDING = 0;
  public static final int MIGRATION_COMPLETE = 1;

  public MigrationInfo(Node node)
  {
    mNode = node;
  }

  public Node getNode()
  {
    return mNode;
  }

  public int getMigrationStatus()
  {
    return mStatus;
  }

  public void setMigrationStatus(int status)
  {
    mStatus = status;
  }

  private final Node mNode;
  private volatile int mStatus = MIGRATION_PENDING;
}

// Stand-in for the host's update message: what changed on a subject, sent to its observers.
package oracle.ide.model;

public class UpdateMessage
{
  public static final int ATTRIBUTE_CHANGED = 1;

  public UpdateMessage(int messageID, Object contents)
  {
    mMessageID = messageID;
    mContents = contents;
  }

  /**
   * For ATTRIBUTE_CHANGED, the attributes as they were before the change.
   */
  public Object getContents()
  {
    return mContents;
  }

  public static void fireAttributeChanged(Subject subject, Attributes oldAttributes)
  {
    subject.notifyObservers(subject, new UpdateMessage(ATTRIBUTE_CHANGED, oldAttributes));
  }

  private final int mMessageID;
  private final Object mContents;
}

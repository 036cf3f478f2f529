package oracle.adfdt.controller.common.util;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import oracle.ide.model.Node;

/**
 * This class implements a mechanism that is used to increment/decrement a counter stored in the
 * transient properties of a node.  The counter is shared by all editors opened on the node; thus,
 * this class provides a centralized way to access the data.
 */
public final class EditorNodeTally
{
  /**
   * Returns true only for the first editor opened on the node, when the count goes from 0 to 1.
   */
  public static boolean markEditorOpen(Node node)
  {
    AtomicInteger editorCount;

    // The lock makes finding or installing the counter one step, so two first openers cannot each
    // install their own counter. The count is updated outside the lock because AtomicInteger is
    // atomic on its own.
    synchronized(sTransientPropertiesLock)
    {
      Map <Object, Object> nodeTransientProperties = node.getTransientProperties();

      if (nodeTransientProperties.containsKey(EDITOR_COUNT_KEY))
      {
        editorCount = (AtomicInteger)nodeTransientProperties.get(EDITOR_COUNT_KEY);
      }
      else
      {
        editorCount = new AtomicInteger();
        nodeTransientProperties.put(EDITOR_COUNT_KEY, editorCount);
      }
    }

    return (editorCount.getAndIncrement() == 0);
  }

  /**
   * Returns true when the last editor closes and the count reaches 0, and also when no counter
   * exists. The counter is never removed, so a later open starts again from 0.
   */
  public static boolean markEditorClose(Node node)
  {
    AtomicInteger editorCount;

    synchronized(sTransientPropertiesLock)
    {
      Map <Object, Object> nodeTransientProperties = node.getTransientProperties();

      editorCount = (AtomicInteger)nodeTransientProperties.get(EDITOR_COUNT_KEY);
    }

    if (null != editorCount)
    {
      return (editorCount.decrementAndGet() == 0);
    }

    // Something has gone wrong with our data and we should probably let the current editor
    // try to close anyway.
    return true;
  }

  private final static Object EDITOR_COUNT_KEY = "__controllerDtEditorCount__";
  private final static Object sTransientPropertiesLock = new Object();
}

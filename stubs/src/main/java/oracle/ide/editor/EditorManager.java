// Stand-in for the host's editor manager: opens and closes editors and knows the current one.
package oracle.ide.editor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.ide.Context;
import oracle.ide.layout.Layout;

public class EditorManager
{
  public static EditorManager getEditorManager()
  {
    return INSTANCE;
  }

  // Gives the editor its context, opens it, lays it out and makes it current.
  public synchronized Editor openEditor(Editor editor, Context context)
  {
    editor.setContext(context);
    editor.open();
    Layout layout = new Layout(editor.getPreferredLayoutBaseName());
    editor.initializeLayout(layout);
    mLayouts.put(editor, layout);
    mOpen.remove(editor);
    mOpen.add(editor);
    return editor;
  }

  public synchronized void closeEditor(Editor editor)
  {
    if (mOpen.remove(editor))
    {
      mLayouts.remove(editor);
      editor.close();
    }
  }

  // The editor opened or activated last, or null if none is open.
  public synchronized Editor getCurrentEditor()
  {
    return mOpen.isEmpty() ? null : mOpen.get(mOpen.size() - 1);
  }

  public synchronized Layout getLayout(Editor editor)
  {
    return mLayouts.get(editor);
  }

  private static final EditorManager INSTANCE = new EditorManager();

  private final List<Editor> mOpen = new ArrayList<Editor>();
  private final Map<Editor, Layout> mLayouts = new HashMap<Editor, Layout>();
}

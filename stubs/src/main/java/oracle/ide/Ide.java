// Stand-in for the host's IDE entry point: command ids, shared services, and the start that reads
// each extension manifest on the class path.
package oracle.ide;

import java.awt.GraphicsEnvironment;
import java.awt.KeyboardFocusManager;
import java.awt.event.KeyEvent;
import java.io.InputStream;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.Action;
import javax.swing.JFrame;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.xml.parsers.DocumentBuilderFactory;

import oracle.ide.config.EnvironOptions;
import oracle.ide.controller.IdeAction;
import oracle.ide.controller.Menubar;
import oracle.ide.controls.WaitCursor;
import oracle.ide.editor.Editor;
import oracle.ide.editor.EditorManager;
import oracle.ide.keyboard.KeyStrokeContextRegistry;
import oracle.ide.model.Project;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public final class Ide
{
  // Names of the host's own commands whose ids are fixed.
  public static final String SELECT_ALL_CMD = "Edit.SelectAll";
  public static final String DELETE_CMD = "Edit.Delete";

  private Ide()
  {
  }

  public static synchronized int findOrCreateCmdID(String name)
  {
    Integer id = sCmdIds.get(name);
    if (id == null)
    {
      id = sNextCmdId++;
      sCmdIds.put(name, id);
    }
    return id;
  }

  // Reads every META-INF/extension.xml on the class path: declares each action (one declared by an
  // earlier start keeps its command id and is labelled again for the current default locale), then
  // creates and initializes each addin. Safe to call again.
  public static void startup()
  {
    ClassLoader loader = Ide.class.getClassLoader();
    try
    {
      Enumeration<URL> manifests = loader.getResources("META-INF/extension.xml");
      while (manifests.hasMoreElements())
      {
        readExtension(manifests.nextElement(), loader);
      }
    }
    catch (Exception e)
    {
      throw new IllegalStateException("Cannot start the extensions: " + e, e);
    }
  }

  private static void readExtension(URL manifest, ClassLoader loader)
    throws Exception
  {
    Document document;
    try (InputStream in = manifest.openStream())
    {
      document = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in);
    }
    Element root = document.getDocumentElement();
    String bundleName = root.getAttribute("rsbundle");
    ResourceBundle bundle = bundleName.isEmpty() ? null :
      ResourceBundle.getBundle(bundleName, Locale.getDefault(), loader);

    NodeList actions = root.getElementsByTagName("action");
    for (int i = 0; i < actions.getLength(); i++)
    {
      Element action = (Element)actions.item(i);
      String id = action.getAttribute("id");
      IdeAction ideAction = IdeAction.get(findOrCreateCmdID(id));
      String label = resolve(childText(action, "label"), bundle);
      if (label != null)
      {
        // '&' marks the mnemonic letter; it is not part of the name.
        int mark = label.indexOf('&');
        if (mark >= 0 && mark + 1 < label.length())
        {
          ideAction.putValue(Action.MNEMONIC_KEY,
                             KeyEvent.getExtendedKeyCodeForChar(label.charAt(mark + 1)));
          label = label.substring(0, mark) + label.substring(mark + 1);
        }
        ideAction.putValue(Action.NAME, label);
      }
      String category = resolve(childText(action, "category"), bundle);
      if (category != null)
      {
        ideAction.putValue(IdeAction.CATEGORY, category);
      }
    }

    NodeList addins = root.getElementsByTagName("addin");
    for (int i = 0; i < addins.getLength(); i++)
    {
      String className = addins.item(i).getTextContent().trim();
      Addin addin = (Addin)Class.forName(className, true, loader).getDeclaredConstructor().newInstance();
      addin.initialize();
    }
  }

  private static String childText(Element parent, String tag)
  {
    NodeList children = parent.getElementsByTagName(tag);
    return (children.getLength() > 0) ? children.item(0).getTextContent().trim() : null;
  }

  // Replaces each ${KEY} with the bundle's string for KEY.
  private static String resolve(String text, ResourceBundle bundle)
  {
    if (text == null || bundle == null)
    {
      return text;
    }
    Matcher matcher = KEY_PATTERN.matcher(text);
    StringBuffer resolved = new StringBuffer();
    while (matcher.find())
    {
      matcher.appendReplacement(resolved, Matcher.quoteReplacement(bundle.getString(matcher.group(1))));
    }
    matcher.appendTail(resolved);
    return resolved.toString();
  }

  public static KeyStrokeContextRegistry getKeyStrokeContextRegistry()
  {
    return sKeyStrokeContextRegistry;
  }

  public static synchronized WaitCursor getWaitCursor()
  {
    if (sWaitCursor == null)
    {
      sWaitCursor = new WaitCursor(getMainWindow());
    }
    return sWaitCursor;
  }

  public static Menubar getMenubar()
  {
    return sMenubar;
  }

  // The host's main frame; there is none without a display. A key stroke in it that is a
  // registered accelerator runs that action in the current editor's context.
  public static synchronized JFrame getMainWindow()
  {
    if (sMainWindow == null && !GraphicsEnvironment.isHeadless())
    {
      sMainWindow = new JFrame("Host IDE");
      sMainWindow.setJMenuBar(sMenubar.getGUI());
      KeyboardFocusManager.getCurrentKeyboardFocusManager().addKeyEventDispatcher(event ->
      {
        Editor editor = EditorManager.getEditorManager().getCurrentEditor();
        IdeAction action = (editor != null && SwingUtilities.getRoot(event.getComponent()) == sMainWindow) ?
          sKeyStrokeContextRegistry.findAction(KeyStroke.getKeyStrokeForEvent(event)) : null;
        return (action != null) && action.performAction(editor.getContext());
      });
    }
    return sMainWindow;
  }

  public static Project getActiveProject()
  {
    // Always null in this stub, since nothing assigns the field, unlike the host IDE, where this
    // returns the project that is currently active.
    return sActiveProject;
  }

  public static EnvironOptions getEnvironOptions()
  {
    return sEnvironOptions;
  }

  private static final Pattern KEY_PATTERN = Pattern.compile("\\$\\{([^}]+)\\}");

  private static final Map<String, Integer> sCmdIds = new HashMap<String, Integer>();
  private static int sNextCmdId = 1000;
  static
  {
    sCmdIds.put(SELECT_ALL_CMD, 22);
    sCmdIds.put(DELETE_CMD, 23);
  }

  private static final KeyStrokeContextRegistry sKeyStrokeContextRegistry = new KeyStrokeContextRegistry();
  private static final Menubar sMenubar = new Menubar();
  private static final EnvironOptions sEnvironOptions = new EnvironOptions();
  private static WaitCursor sWaitCursor;
  private static JFrame sMainWindow;
  private static Project sActiveProject;
}

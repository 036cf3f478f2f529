// Stand-in for the host's key binding registry: reads accelerator files and puts each key stroke
// on the action of its id.
package oracle.ide.keyboard;

import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.swing.Action;
import javax.swing.KeyStroke;
import javax.xml.parsers.DocumentBuilderFactory;

import oracle.ide.controller.IdeAction;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Parses accelerator XML resources into a map from action id to key stroke, setting each stroke as
 * the ACCELERATOR_KEY of the action that IdeAction.find returns for its id. A later binding for
 * the same id replaces the earlier one.
 */
public class KeyStrokeContextRegistry
{
  // Reads <accelerators><accelerator action="id" key="F1"/>...</accelerators> from the resource.
  public void addAcceleratorDefinitionFile(ClassLoader loader, String path)
  {
    URL url = loader.getResource(path);
    if (url == null)
    {
      throw new IllegalArgumentException("No accelerator file " + path);
    }
    NodeList accelerators;
    try (InputStream in = url.openStream())
    {
      accelerators = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).
        getElementsByTagName("accelerator");
    }
    catch (Exception e)
    {
      throw new IllegalArgumentException("Cannot read accelerator file " + path, e);
    }
    for (int i = 0; i < accelerators.getLength(); i++)
    {
      Element accelerator = (Element)accelerators.item(i);
      String actionId = accelerator.getAttribute("action");
      KeyStroke keyStroke = KeyStroke.getKeyStroke(accelerator.getAttribute("key"));
      if (keyStroke == null)
      {
        throw new IllegalArgumentException("Bad key \"" + accelerator.getAttribute("key") + "\" in " + path);
      }
      synchronized (mBindings)
      {
        mBindings.put(actionId, keyStroke);
      }
      IdeAction action = IdeAction.find(actionId);
      if (action != null)
      {
        action.putValue(Action.ACCELERATOR_KEY, keyStroke);
      }
    }
  }

  public KeyStroke getAccelerator(String actionId)
  {
    synchronized (mBindings)
    {
      return mBindings.get(actionId);
    }
  }

  // The action whose accelerator the key stroke is, or null when it is none's.
  public IdeAction findAction(KeyStroke keyStroke)
  {
    synchronized (mBindings)
    {
      for (Map.Entry<String, KeyStroke> binding : mBindings.entrySet())
      {
        if (binding.getValue().equals(keyStroke))
        {
          return IdeAction.find(binding.getKey());
        }
      }
    }
    return null;
  }

  private final Map<String, KeyStroke> mBindings = new HashMap<String, KeyStroke>();
}

// Stand-in for the host's indexed resource bundle: strings looked up by their position in an array.
package oracle.ide.util;

import java.text.MessageFormat;
import java.util.Collections;
import java.util.Enumeration;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

public abstract class ArrayResourceBundle
  extends ResourceBundle
{
  protected abstract Object[] getContents();

  public String getStringImpl(int key)
  {
    return (String)getContents()[key];
  }

  public char getCharImpl(int key)
  {
    Object value = getContents()[key];
    return (value instanceof Character) ? (Character)value : value.toString().charAt(0);
  }

  public Integer getIntegerImpl(int key)
  {
    Object value = getContents()[key];
    return (value instanceof Integer) ? (Integer)value : Integer.valueOf(value.toString().trim());
  }

  public String formatImpl(int key, Object param1)
  {
    return formatImpl(key, new Object[] { param1 });
  }

  public String formatImpl(int key, Object param1, Object param2)
  {
    return formatImpl(key, new Object[] { param1, param2 });
  }

  public String formatImpl(int key, Object param1, Object param2, Object param3)
  {
    return formatImpl(key, new Object[] { param1, param2, param3 });
  }

  public String formatImpl(int key, Object[] params)
  {
    return MessageFormat.format(getStringImpl(key), params);
  }

  // As a plain bundle, the keys are the decimal positions.
  protected Object handleGetObject(String key)
  {
    try
    {
      int index = Integer.parseInt(key);
      Object[] contents = getContents();
      return (index >= 0 && index < contents.length) ? contents[index] : null;
    }
    catch (NumberFormatException e)
    {
      return null;
    }
  }

  public Enumeration<String> getKeys()
  {
    List<String> keys = new ArrayList<String>();
    for (int i = 0; i < getContents().length; i++)
    {
      keys.add(String.valueOf(i));
    }
    return Collections.enumeration(keys);
  }
}

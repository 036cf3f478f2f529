/*
 * Checks the nice-list model, items, renderers and single-selection manager together. Before each
 * test, three items are put into a fresh model. list builds a NiceList over that model with the
 * chosen renderer and adds a NiceListSingleSelectionManager as its action listener. Tests fire
 * actions, read back each item's selected flag through selected, and inspect a row by rendering
 * one item and walking its components with shown.
 */
package oracle.adfdt.controller.common.source.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

import oracle.javatools.controls.nicelist.NiceList;
import oracle.javatools.controls.nicelist.NiceListActionEvent.Type;
import oracle.javatools.controls.nicelist.NiceListRenderer;
import oracle.javatools.icons.OracleIcons;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class NiceListTest
{
  private final DefaultNiceListModel mModel = new DefaultNiceListModel();
  private final Icon mIcon = OracleIcons.getIcon("indicator");

  @BeforeEach
  void fill()
  {
    // Item i gets the texts Ti, Di and Si, the same tooltip and the shared icon, so rendered rows
    // can be told apart.
    for (int i = 0; i < 3; i++)
      mModel.add(new DefaultNiceListItem("T" + i, "D" + i, "S" + i, "tip", mIcon));
  }

  private NiceList<DefaultNiceListItem> list(NiceListRenderer<DefaultNiceListItem> renderer)
  {
    NiceList<DefaultNiceListItem> list = new NiceList<DefaultNiceListItem>(mModel, renderer);
    list.addNiceListActionListener(new NiceListSingleSelectionManager());
    return list;
  }

  private List<Boolean> selected()
  {
    List<Boolean> selected = new ArrayList<Boolean>();
    for (int i = 0; i < mModel.getSize(); i++)
      selected.add(mModel.getElementAt(i).isSelected());
    return selected;
  }

  // What a drawn row shows: its visible labels' texts and icons, and its check's kind and state.
  private static List<Object> shown(Container row, List<Object> out)
  {
    for (Component part : row.getComponents())
    {
      if (part instanceof JLabel && part.isVisible())
      {
        out.add(((JLabel)part).getText());
        out.add(((JLabel)part).getIcon());
      }
      else if (part instanceof AbstractButton)
        out.add(part.getClass().getSimpleName() + (((AbstractButton)part).isSelected() ? " on" : " off"));
      else if (part instanceof Container)
        shown((Container)part, out);
    }
    return out;
  }

  @Test
  void checkingSelectsOne() throws Exception
  {
    // Through its public constructor, as a host outside this package makes it.
    NiceList<DefaultNiceListItem> list = list(DefaultNiceListRenderer.class.getConstructor().newInstance());
    list.fireListAction(Type.CHECKBOX, 0);
    list.fireListAction(Type.CHECKBOX, 2);
    list.fireListAction(Type.ACTIVATE, 1);
    // Checking 0 and then 2 leaves only 2 selected, and the ACTIVATE action on 1 leaves the
    // selection unchanged.
    assertEquals(List.of(false, false, true), selected());
    List<Object> row = shown((Container)list.getCellRenderer()
                               .getListCellRendererComponent(list, mModel.getElementAt(2), 2, false, false),
                             new ArrayList<Object>());
    // Uses containsAll rather than equals, because the row may hold more labels, and shown leaves
    // out hidden ones.
    assertTrue(row.containsAll(List.of("JCheckBox on", "T2", "D2", "S2", mIcon)), row.toString());
  }

  @Test
  void radioRowsRepaintOnlyWhatFlips()
  {
    final List<Integer> changed = new ArrayList<Integer>();
    mModel.addListDataListener(new ListDataListener()
    {
      public void intervalAdded(ListDataEvent e)
      {
      }

      public void intervalRemoved(ListDataEvent e)
      {
      }

      public void contentsChanged(ListDataEvent e)
      {
        changed.add(e.getIndex0());
      }
    });
    NiceList<DefaultNiceListItem> list = list(new RadioButtonNiceListRenderer());
    list.fireListAction(Type.CHECKBOX, 1);
    list.fireListAction(Type.CHECKBOX, 1);
    list.fireListAction(Type.CHECKBOX, 0);
    // One contentsChanged event fires per row that flips. Checking 1 fires 1; checking 1 again
    // fires nothing and it stays selected; checking 0 fires 0, then 1 as row 1 is cleared.
    assertEquals(List.of(1, 0, 1), changed);
    assertEquals(List.of(true, false, false), selected());
    List<Object> row = shown((Container)list.getCellRenderer()
                               .getListCellRendererComponent(list, mModel.getElementAt(1), 1, false, false),
                             new ArrayList<Object>());
    // A radio row draws a JRadioButton and its S text; row 1 is unselected, so its button is off.
    assertTrue(row.containsAll(List.of("JRadioButton off", "S1")), row.toString());
  }
}

// Stand-in for the host's nice list renderer: draws a row as a check, an indicator icon and up to three text lines.
package oracle.javatools.controls.nicelist;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Rectangle;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.ListCellRenderer;
import javax.swing.UIManager;

public abstract class NiceListRenderer<T> extends JPanel implements ListCellRenderer<T>
{
  public NiceListRenderer()
  {
    super(new BorderLayout(4, 0));
    setBorder(BorderFactory.createEmptyBorder(2, 2, 2, 2));

    Box lines = new Box(BoxLayout.Y_AXIS);
    lines.add(mTitle);
    lines.add(mDescription);
    lines.add(mSecondDescription);
    mTitle.setFont(mTitle.getFont().deriveFont(Font.BOLD));
    mSecondDescription.setVisible(false);

    mWest.setOpaque(false);
    mWest.add(mCheck, BorderLayout.WEST);
    mWest.add(mIndicator, BorderLayout.EAST);
    mCheck.setOpaque(false);

    add(mWest, BorderLayout.WEST);
    add(lines, BorderLayout.CENTER);
  }

  protected abstract String getTitle(T item);

  protected abstract String getDescription(T item);

  protected abstract boolean isItemSelected(T item);

  // Only drawn when two-line descriptions are on; none by default.
  protected String getSecondDescription(T item)
  {
    return "";
  }

  // No indicator icon by default.
  protected Icon getIndicator(T item)
  {
    return null;
  }

  public void setTwoLineDescription(boolean twoLineDescription)
  {
    mTwoLineDescription = twoLineDescription;
    mSecondDescription.setVisible(twoLineDescription);
  }

  // Swaps the check box for a radio button, for one-of-many lists.
  public void setRadioButtonStyle(boolean radioButtonStyle)
  {
    if (radioButtonStyle == isRadioButtonStyle())
    {
      return;
    }
    mWest.remove(mCheck);
    mCheck = radioButtonStyle ? new JRadioButton() : new JCheckBox();
    mCheck.setOpaque(false);
    mWest.add(mCheck, BorderLayout.WEST);
  }

  public boolean isRadioButtonStyle()
  {
    return mCheck instanceof JRadioButton;
  }

  public Component getListCellRendererComponent(JList<? extends T> list, T value, int index,
                                                boolean isSelected, boolean cellHasFocus)
  {
    Color foreground = isSelected ? list.getSelectionForeground() : list.getForeground();
    setBackground(isSelected ? list.getSelectionBackground() : list.getBackground());
    setOpaque(true);
    setEnabled(list.isEnabled());

    mTitle.setText(getTitle(value));
    mTitle.setForeground(foreground);
    mDescription.setText(getDescription(value));
    mDescription.setForeground(isSelected ? foreground : Color.GRAY);
    if (mTwoLineDescription)
    {
      mSecondDescription.setText(getSecondDescription(value));
      mSecondDescription.setForeground(isSelected ? foreground : Color.GRAY);
    }
    mIndicator.setIcon(getIndicator(value));
    mCheck.setSelected(isItemSelected(value));

    setBorder(cellHasFocus ? UIManager.getBorder("List.focusCellHighlightBorder")
                           : BorderFactory.createEmptyBorder(1, 1, 1, 1));
    return this;
  }

  // Bounds of the check within this renderer, after it was laid out for a row; NiceList hit-tests
  // clicks with it.
  Rectangle getCheckBounds()
  {
    doLayout();
    mWest.doLayout();
    Rectangle bounds = mCheck.getBounds();
    bounds.translate(mWest.getX(), mWest.getY());
    return bounds;
  }

  private boolean mTwoLineDescription;
  private AbstractButton mCheck = new JCheckBox();
  private final JPanel mWest = new JPanel(new BorderLayout(2, 0));
  private final JLabel mIndicator = new JLabel();
  private final JLabel mTitle = new JLabel();
  private final JLabel mDescription = new JLabel();
  private final JLabel mSecondDescription = new JLabel();
}

// Stand-in for the host's pointing palette: a panel with a title bar (label, close button) around content, pointing at a rectangle.
package oracle.javatools.ui.ghost;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class GhostPointingPalette extends JPanel
{
  public GhostPointingPalette(Component content)
  {
    super(new BorderLayout());
    setBorder(BorderFactory.createEtchedBorder());

    JPanel titleBar = new JPanel(new BorderLayout());
    titleBar.add(mLabel, BorderLayout.CENTER);
    titleBar.add(mClose, BorderLayout.EAST);
    mClose.setBorder(BorderFactory.createEmptyBorder(0, 4, 0, 4));
    mClose.setVisible(false);
    // Closing hides the palette; whoever shows it again decides where.
    mClose.addActionListener(e -> setVisible(false));

    // Dragging the title bar or its label, which covers most of it, moves the palette within its
    // parent, when it is movable.
    MouseAdapter mover = new MouseAdapter()
    {
      @Override
      public void mousePressed(MouseEvent e)
      {
        mDragStart = e.getPoint();
      }

      @Override
      public void mouseDragged(MouseEvent e)
      {
        if (mMovable && mDragStart != null)
        {
          setLocation(getX() + e.getX() - mDragStart.x, getY() + e.getY() - mDragStart.y);
        }
      }
    };
    titleBar.addMouseListener(mover);
    titleBar.addMouseMotionListener(mover);
    mLabel.addMouseListener(mover);
    mLabel.addMouseMotionListener(mover);

    add(titleBar, BorderLayout.NORTH);
    add(content, BorderLayout.CENTER);
    setFocusable(false);
  }

  public void setLabelIcon(Icon icon)
  {
    mLabel.setIcon(icon);
  }

  public void setLabelText(String text)
  {
    mLabel.setText(text);
  }

  // The rectangle (in the pointed-at component's coordinates) the palette points to.
  public void setRectangle(Rectangle rectangle)
  {
    mRectangle = rectangle == null ? null : new Rectangle(rectangle);
  }

  public Rectangle getRectangle()
  {
    return mRectangle == null ? null : new Rectangle(mRectangle);
  }

  public void setShowRectangle(boolean showRectangle)
  {
    mShowRectangle = showRectangle;
  }

  public void setCloseVisible(boolean closeVisible)
  {
    mClose.setVisible(closeVisible);
  }

  public boolean isCloseVisible()
  {
    return mClose.isVisible();
  }

  public void setReceivesFocus(boolean receivesFocus)
  {
    setFocusable(receivesFocus);
  }

  public void setMovable(boolean movable)
  {
    mMovable = movable;
  }

  public boolean isMovable()
  {
    return mMovable;
  }

  private final JLabel mLabel = new JLabel();
  private final JButton mClose = new JButton("x");
  private Rectangle mRectangle;
  private boolean mShowRectangle = true;
  private boolean mMovable;
  private Point mDragStart;
}

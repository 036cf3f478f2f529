// Stand-in for the host's peek: a pointing palette shown over a host component, pointing at a
// rectangle of it.
package oracle.ide.peek;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JLayeredPane;
import javax.swing.JRootPane;
import javax.swing.SwingUtilities;

import oracle.javatools.ui.ghost.GhostPointingPalette;

public class Peek
{
  public Peek(JComponent hostComponent, JComponent content)
  {
    mHost = hostComponent;
    mPalette = new GhostPointingPalette(content);
  }

  public GhostPointingPalette getGhostPointingPalette()
  {
    return mPalette;
  }

  public void setLabelIcon(Icon icon)
  {
    mPalette.setLabelIcon(icon);
  }

  public void setLabelText(String text)
  {
    mPalette.setLabelText(text);
  }

  // The rectangle, in the host component's coordinates, the peek points at.
  public void setRectangle(Rectangle rectangle)
  {
    mPalette.setRectangle(rectangle);
  }

  // With autohide, a press on the host component closes the peek.
  public void setAutohide(boolean autohide)
  {
    mAutohide = autohide;
  }

  // Puts the palette on the popup layer of the host's window, just below the rectangle.
  public void showPeek()
  {
    mShowing = true;
    mPalette.setVisible(true);
    JRootPane rootPane = (mHost != null) ? SwingUtilities.getRootPane(mHost) : null;
    if (rootPane != null)
    {
      JLayeredPane layeredPane = rootPane.getLayeredPane();
      Rectangle rectangle = mPalette.getRectangle();
      Point at = (rectangle != null) ? new Point(rectangle.x, rectangle.y + rectangle.height) : new Point();
      at = SwingUtilities.convertPoint(mHost, at, layeredPane);
      mPalette.setBounds(at.x, at.y, mPalette.getPreferredSize().width, mPalette.getPreferredSize().height);
      layeredPane.add(mPalette, JLayeredPane.POPUP_LAYER);
      layeredPane.repaint();
    }
    if (mAutohide && mHost != null)
    {
      mHost.addMouseListener(mAutohider);
    }
  }

  public void hidePeek()
  {
    mShowing = false;
    if (mHost != null)
    {
      mHost.removeMouseListener(mAutohider);
    }
    if (mPalette.getParent() != null)
    {
      JComponent parent = (JComponent)mPalette.getParent();
      parent.remove(mPalette);
      parent.repaint();
    }
  }

  // Showing until hidden, or until the palette's own close button hid it.
  public boolean isShowing()
  {
    return mShowing && mPalette.isVisible();
  }

  private final MouseListener mAutohider = new MouseAdapter()
  {
    public void mousePressed(MouseEvent e)
    {
      hidePeek();
    }
  };

  private final JComponent mHost;
  private final GhostPointingPalette mPalette;
  private boolean mAutohide = true;
  private boolean mShowing;
}

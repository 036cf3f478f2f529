// Stand-in for the host's hint-text decoration: paints a centred hint over a manager view while the view is empty.
package oracle.diagram.framework.view;

import ilog.views.IlvManagerView;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import javax.swing.JComponent;

public class HintTextViewDecoration
{
  // Installs itself at once: a transparent layer over the view that paints after the graphics.
  public HintTextViewDecoration(IlvManagerView managerView, String hintText)
  {
    mManagerView = managerView;
    mHintText = hintText;
    mLayer.setOpaque(false);
    mLayer.setBounds(0, 0, managerView.getWidth(), managerView.getHeight());
    managerView.add(mLayer);
    managerView.addComponentListener(mResizer);
  }

  // Empty means the view's manager holds no graphic.
  protected boolean isViewEmpty(IlvManagerView managerView)
  {
    return !managerView.getManager().getObjects().hasMoreElements();
  }

  protected void paintHint(Graphics g, int width, int height)
  {
    if (mHintText == null || !isViewEmpty(mManagerView))
    {
      return;
    }
    g.setColor(Color.gray);
    FontMetrics fm = g.getFontMetrics();
    int x = Math.max(0, (width - fm.stringWidth(mHintText)) / 2);
    int y = (height - fm.getHeight()) / 2 + fm.getAscent();
    g.drawString(mHintText, x, y);
  }

  private final IlvManagerView mManagerView;
  private final String mHintText;

  // The layer has no mouse listeners, so mouse events still go to the view.
  private final JComponent mLayer = new JComponent()
  {
    protected void paintComponent(Graphics g)
    {
      paintHint(g, getWidth(), getHeight());
    }
  };

  private final ComponentAdapter mResizer = new ComponentAdapter()
  {
    public void componentResized(ComponentEvent e)
    {
      mLayer.setBounds(0, 0, mManagerView.getWidth(), mManagerView.getHeight());
    }
  };
}

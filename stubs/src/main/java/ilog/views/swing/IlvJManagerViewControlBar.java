// Stand-in for the host's view control bar: a tool bar that zooms and fits its view, and goes
// back, with its select button, to the interactor the view had when it was set.
package ilog.views.swing;

import ilog.views.IlvManagerView;
import ilog.views.IlvManagerViewInteractor;
import ilog.views.IlvPoint;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JToolBar;

public class IlvJManagerViewControlBar
  extends JToolBar
{
  /**
   * This stub offers only Select, zoom in, zoom out and Fit buttons, while the real control bar
   * also has buttons for interactors such as panning and zooming to a rectangle.
   */
  public IlvJManagerViewControlBar()
  {
    setFloatable(false);
    add(mSelectButton);
    add(newButton("+", ZOOM_FACTOR));
    add(newButton("-", 1 / ZOOM_FACTOR));
    JButton fitButton = new JButton("Fit");
    fitButton.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent event)
      {
        if (mView != null)
        {
          mView.fitTransformerToContent();
        }
      }
    });
    add(fitButton);
    mSelectButton.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent event)
      {
        // Pops what was pushed over the interactor the view had when it was set.
        if (mView != null)
        {
          while (mView.getInteractor() != null && mView.getInteractor() != mSelectInteractor)
          {
            mView.popInteractor();
          }
        }
      }
    });
    updateButtons();
  }

  public IlvManagerView getView()
  {
    return mView;
  }

  public void setView(IlvManagerView view)
  {
    mView = view;
    mSelectInteractor = (view != null) ? view.getInteractor() : null;
    updateButtons();
  }

  public boolean isSelectButtonAvailable()
  {
    return mSelectButtonAvailable;
  }

  public void setSelectButtonAvailable(boolean available)
  {
    mSelectButtonAvailable = available;
    updateButtons();
  }

  private JButton newButton(String text, final double factor)
  {
    JButton button = new JButton(text);
    button.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent event)
      {
        if (mView != null)
        {
          IlvPoint center = new IlvPoint(mView.getWidth() / 2f, mView.getHeight() / 2f);
          mView.zoom(center, factor, factor, true);
        }
      }
    });
    return button;
  }

  private void updateButtons()
  {
    mSelectButton.setVisible(mSelectButtonAvailable);
    for (int i = 0; i < getComponentCount(); i++)
    {
      getComponent(i).setEnabled(mView != null);
    }
  }

  private static final double ZOOM_FACTOR = 1.5;

  private final JButton mSelectButton = new JButton("Select");
  private IlvManagerView mView;
  private boolean mSelectButtonAvailable = true;
  private IlvManagerViewInteractor mSelectInteractor;
}

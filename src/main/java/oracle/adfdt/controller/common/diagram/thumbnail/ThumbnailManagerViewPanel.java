/*
 * Wraps a manager view in a panel with an ILOG control bar above it and a scroll view filling the
 * rest. The constructor taking a manager builds a ThumbnailManagerView and delegates to the
 * constructor taking a view.
 */
package oracle.adfdt.controller.common.diagram.thumbnail;

import ilog.views.IlvManager;
import ilog.views.IlvManagerView;
import ilog.views.swing.IlvJManagerViewControlBar;
import ilog.views.swing.IlvJScrollManagerView;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

import oracle.javatools.ui.ghost.UIConstants;

public class ThumbnailManagerViewPanel extends JPanel
{
  
  public ThumbnailManagerViewPanel(IlvManager manager)
  {
    this(new ThumbnailManagerView(manager));
  }

  public ThumbnailManagerViewPanel(IlvManagerView view)
  {
    this.setLayout(new BorderLayout());
    this.putClientProperty(UIConstants.VETO_HIERARCHY_CONVERSION, true);
    
    { 
      IlvJManagerViewControlBar controlBar = new IlvJManagerViewControlBar();
      controlBar.setView(view);
      // The select tool is not available in the thumbnail
      controlBar.setSelectButtonAvailable(false);
      this.add(controlBar, BorderLayout.NORTH);
    }

    {
      IlvJScrollManagerView scrollView = new IlvJScrollManagerView(view);
      scrollView.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
      scrollView.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
      scrollView.setWheelScrollingEnabled(true);
      // When the view is a ThumbnailManagerView, this is the scaled size that class computes in
      // its constructor. Scroll bars appear only when the panel is smaller.
      scrollView.setSize(view.getPreferredSize());
      this.add(scrollView, BorderLayout.CENTER);
    }
  }
}

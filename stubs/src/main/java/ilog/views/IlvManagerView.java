// Stand-in for the host's manager view: a Swing component that paints the graphics of a manager and
// their selections through a transformer, and passes its events to the graphic's object
// interactor and to the topmost pushed view interactor.
package ilog.views;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;
import java.util.ArrayDeque;
import java.util.Deque;

import javax.swing.JComponent;

public class IlvManagerView
  extends JComponent
{
  public IlvManagerView(IlvManager manager)
  {
    setOpaque(true);
    setBackground(Color.white);
    setFocusable(true);
    enableEvents(AWTEVENT_MASKS);
    setManager(manager);
  }

  public IlvManager getManager()
  {
    return mManager;
  }

  /**
   * Also moves the view from the view list of the old manager to that of the new one.
   */
  public void setManager(IlvManager manager)
  {
    if (mManager != null)
    {
      mManager.removeView(this);
    }
    mManager = manager;
    if (mManager != null)
    {
      mManager.addView(this);
    }
    repaint();
  }

  /**
   * A copy: changing it changes nothing until it is set back.
   */
  public IlvTransformer getTransformer()
  {
    return new IlvTransformer(mTransformer);
  }

  public void setTransformer(IlvTransformer transformer)
  {
    mTransformer = new IlvTransformer(transformer);
    revalidate();
    repaint();
  }

  /**
   * Scales by (sx, sy) keeping the given view point in place.
   */
  public void zoom(IlvPoint viewPoint, double sx, double sy, boolean redraw)
  {
    IlvPoint managerPoint = new IlvPoint(viewPoint);
    mTransformer.inverse(managerPoint);
    mTransformer.scale(managerPoint.x, managerPoint.y, sx, sy);
    revalidate();
    if (redraw)
    {
      repaint();
    }
  }

  /**
   * Sets the transformer so that the whole content fits in the view with a margin.
   */
  public void fitTransformerToContent()
  {
    IlvRect bbox = (mManager != null) ? mManager.boundingBox() : new IlvRect();
    int width = getWidth() - 2 * FIT_MARGIN;
    int height = getHeight() - 2 * FIT_MARGIN;
    if (bbox.width <= 0 || bbox.height <= 0 || width <= 0 || height <= 0)
    {
      return;
    }
    double sx = width / bbox.width;
    double sy = height / bbox.height;
    if (mKeepingAspectRatio)
    {
      sx = sy = Math.min(sx, sy);
    }
    mTransformer = new IlvTransformer(sx, 0, 0, sy, FIT_MARGIN - bbox.x * sx, FIT_MARGIN - bbox.y * sy);
    repaint();
  }

  public void pushInteractor(IlvManagerViewInteractor interactor)
  {
    mInteractors.push(interactor);
    interactor.attach(this);
  }

  public IlvManagerViewInteractor popInteractor()
  {
    IlvManagerViewInteractor interactor = mInteractors.poll();
    if (interactor != null)
    {
      interactor.detach();
    }
    return interactor;
  }

  /**
   * The interactor that gets the events now: the last one pushed.
   */
  public IlvManagerViewInteractor getInteractor()
  {
    return mInteractors.peek();
  }

  public void setAntialiasing(boolean antialiasing)
  {
    mAntialiasing = antialiasing;
    repaint();
  }

  /**
   * When on, every paint fits the transformer to the content first.
   */
  public void setAutoFitToContents(boolean autoFitToContents)
  {
    mAutoFitToContents = autoFitToContents;
  }

  public void setKeepingAspectRatio(boolean keepingAspectRatio)
  {
    mKeepingAspectRatio = keepingAspectRatio;
  }

  public void setRedrawMode(int redrawMode)
  {
    mRedrawMode = redrawMode;
  }

  public void setTransparent(boolean transparent)
  {
    setOpaque(!transparent);
  }

  /**
   * Off lets wheel events go to the enclosing component (e.g. a scroll pane).
   */
  public void setWheelZoomingEnabled(boolean wheelZoomingEnabled)
  {
    mWheelZoomingEnabled = wheelZoomingEnabled;
    if (wheelZoomingEnabled)
    {
      enableEvents(java.awt.AWTEvent.MOUSE_WHEEL_EVENT_MASK);
    }
    else
    {
      disableEvents(java.awt.AWTEvent.MOUSE_WHEEL_EVENT_MASK);
    }
  }

  public void setDoubleBuffering(boolean doubleBuffering)
  {
    setDoubleBuffered(doubleBuffering);
  }

  /**
   * Sized to the transformed content when no preferred size was set.
   */
  @Override
  public Dimension getPreferredSize()
  {
    if (isPreferredSizeSet() || mManager == null)
    {
      return super.getPreferredSize();
    }
    IlvRect bbox = mManager.boundingBox();
    mTransformer.apply(bbox);
    return new Dimension((int)Math.ceil(Math.max(0, bbox.x + bbox.width)) + FIT_MARGIN,
                         (int)Math.ceil(Math.max(0, bbox.y + bbox.height)) + FIT_MARGIN);
  }

  /**
   * The tool tip of the graphic under the mouse.
   */
  @Override
  public String getToolTipText(MouseEvent event)
  {
    IlvGraphic graphic = (mManager != null) ? mManager.getObject(new IlvPoint(event.getX(), event.getY()), this) : null;
    if (graphic != null && graphic.getToolTipText() != null)
    {
      return graphic.getToolTipText();
    }
    return super.getToolTipText(event);
  }

  @Override
  protected void paintComponent(Graphics graphics)
  {
    if (mAutoFitToContents)
    {
      fitTransformerToContent();
    }
    Graphics paintGraphics = graphics.create();
    if (isOpaque())
    {
      paintGraphics.setColor(getBackground());
      paintGraphics.fillRect(0, 0, getWidth(), getHeight());
    }
    if (paintGraphics instanceof Graphics2D && mAntialiasing)
    {
      ((Graphics2D)paintGraphics).setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    }
    if (mManager != null)
    {
      IlvGraphicEnumeration managed = mManager.getObjects();
      while (managed.hasMoreElements())
      {
        IlvGraphic graphic = managed.nextElement();
        if (graphic.isVisible())
        {
          graphic.draw(paintGraphics, mTransformer);
        }
      }
      // Selections go over every graphic, in the order they were made.
      for (IlvSelection selection : mManager.getSelections())
      {
        if (selection.getObject().isVisible())
        {
          selection.draw(paintGraphics, mTransformer);
        }
      }
    }
    paintGraphics.dispose();
  }

  @Override
  protected void processMouseEvent(MouseEvent event)
  {
    if (event.getID() == MouseEvent.MOUSE_PRESSED)
    {
      requestFocusInWindow();
    }
    // The graphic under the mouse gets the event first through its object interactor.
    IlvGraphic graphic = (mManager != null) ? mManager.getObject(new IlvPoint(event.getX(), event.getY()), this) : null;
    if (graphic != null && graphic.getObjectInteractor() != null &&
        graphic.getObjectInteractor().processEvent(graphic, event, this))
    {
      event.consume();
    }
    IlvManagerViewInteractor interactor = getInteractor();
    if (!event.isConsumed() && interactor != null)
    {
      interactor.processMouseEvent(event);
    }
    super.processMouseEvent(event);
  }

  @Override
  protected void processMouseMotionEvent(MouseEvent event)
  {
    IlvManagerViewInteractor interactor = getInteractor();
    if (interactor != null)
    {
      interactor.processMouseMotionEvent(event);
    }
    super.processMouseMotionEvent(event);
  }

  @Override
  protected void processKeyEvent(KeyEvent event)
  {
    IlvManagerViewInteractor interactor = getInteractor();
    if (interactor != null)
    {
      interactor.processKeyEvent(event);
    }
    super.processKeyEvent(event);
  }

  @Override
  protected void processMouseWheelEvent(MouseWheelEvent event)
  {
    if (mWheelZoomingEnabled)
    {
      double factor = Math.pow(WHEEL_ZOOM_FACTOR, -event.getWheelRotation());
      zoom(new IlvPoint(event.getX(), event.getY()), factor, factor, true);
      event.consume();
    }
    super.processMouseWheelEvent(event);
  }

  private static final long AWTEVENT_MASKS =
    java.awt.AWTEvent.MOUSE_EVENT_MASK | java.awt.AWTEvent.MOUSE_MOTION_EVENT_MASK |
    java.awt.AWTEvent.KEY_EVENT_MASK | java.awt.AWTEvent.MOUSE_WHEEL_EVENT_MASK;
  private static final int FIT_MARGIN = 20;
  private static final double WHEEL_ZOOM_FACTOR = 1.25;

  private IlvManager mManager;
  private IlvTransformer mTransformer = new IlvTransformer();
  private final Deque<IlvManagerViewInteractor> mInteractors = new ArrayDeque<IlvManagerViewInteractor>();
  private boolean mAntialiasing = false;
  private boolean mAutoFitToContents = false;
  private boolean mKeepingAspectRatio = false;
  private int mRedrawMode = 0;
  private boolean mWheelZoomingEnabled = true;
}

// Stand-in for the host's graphic object: something drawn by a manager, with visibility, tool tip,
// object interactor and action listeners.
package ilog.views;

import ilog.views.io.IlvInputStream;
import ilog.views.io.IlvOutputStream;
import ilog.views.io.IlvReadFileException;

import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public abstract class IlvGraphic
{
  public IlvGraphic()
  {
  }

  public IlvGraphic(IlvGraphic source)
  {
    mVisible = source.mVisible;
    mToolTipText = source.mToolTipText;
  }

  /**
   * Reads what write wrote, in the same order.
   */
  public IlvGraphic(IlvInputStream stream)
    throws IlvReadFileException
  {
    mVisible = stream.readBoolean(VISIBLE_FIELD);
  }

  public abstract IlvGraphic copy();

  public abstract void draw(Graphics graphics, IlvTransformer transformer);

  /**
   * The bounds in manager coordinates, or through the transformer when it is not null.
   */
  public abstract IlvRect boundingBox(IlvTransformer transformer);

  public abstract void applyTransform(IlvTransformer transformer);

  public final IlvRect boundingBox()
  {
    return boundingBox(null);
  }

  public void write(IlvOutputStream stream)
    throws IOException
  {
    stream.write(VISIBLE_FIELD, mVisible);
  }

  public boolean zoomable()
  {
    return true;
  }

  /**
   * point is in manager coordinates, transformedPoint is the same point in view coordinates.
   */
  public boolean contains(IlvPoint point, IlvPoint transformedPoint, IlvTransformer transformer)
  {
    return boundingBox(transformer).contains(transformedPoint);
  }

  /**
   * Moves the graphic so that its bounding box starts at (x, y).
   */
  public void move(float x, float y)
  {
    IlvRect bbox = boundingBox(null);
    translate(x - bbox.x, y - bbox.y);
  }

  public void translate(float dx, float dy)
  {
    applyTransform(new IlvTransformer(new IlvPoint(dx, dy)));
  }

  public boolean isVisible()
  {
    return mVisible;
  }

  public void setVisible(boolean visible)
  {
    mVisible = visible;
  }

  public String getToolTipText()
  {
    return mToolTipText;
  }

  public void setToolTipText(String toolTipText)
  {
    mToolTipText = toolTipText;
  }

  public IlvObjectInteractor getObjectInteractor()
  {
    return mObjectInteractor;
  }

  public void setObjectInteractor(IlvObjectInteractor objectInteractor)
  {
    mObjectInteractor = objectInteractor;
  }

  public void addActionListener(ActionListener listener)
  {
    mActionListeners.add(listener);
  }

  /**
   * Sends the event to every action listener, in the order they were added.
   */
  public void processActionEvent(ActionEvent event)
  {
    for (ActionListener listener : new ArrayList<ActionListener>(mActionListeners))
    {
      listener.actionPerformed(event);
    }
  }

  /**
   * The manager holding this graphic or its composite, or null when it is not managed.
   */
  public IlvManager getGraphicBag()
  {
    return mGraphicBag;
  }

  public void setGraphicBag(IlvManager manager)
  {
    mGraphicBag = manager;
  }

  /**
   * Repaints the views of the manager holding this graphic.
   */
  public void reDraw()
  {
    if (mGraphicBag != null)
    {
      mGraphicBag.reDraw();
    }
  }

  private static final String VISIBLE_FIELD = "visible";

  private boolean mVisible = true;
  private String mToolTipText;
  private IlvObjectInteractor mObjectInteractor;
  private final List<ActionListener> mActionListeners = new ArrayList<ActionListener>();
  private IlvManager mGraphicBag;
}

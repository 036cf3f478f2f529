package oracle.adfdt.controller.common.diagram.thumbnail;

import ilog.views.IlvGraphic;
import ilog.views.IlvPoint;
import ilog.views.IlvRect;
import ilog.views.IlvTransformer;
import ilog.views.io.IlvInputStream;
import ilog.views.io.IlvOutputStream;
import ilog.views.io.IlvReadFileException;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.io.IOException;
import java.net.URL;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Future;

import oracle.adfdt.controller.common.diagram.resources.DiagramArb;
import oracle.diagram.thumbnail.ThumbnailConstants;
import oracle.ide.Context;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.util.ObjectUtils;
import oracle.jdeveloper.model.JspSourceNode;
import oracle.jdeveloper.webapp.designer.PageThumbnail;

/**
 * IlvGraphic that draws a scaled image of the page at mPageUrl, keeping one image per drawing
 * target. Only height and width are serialized; context and page URL must be set again after
 * reading.
 */
public class PageThumbnailGraphic extends IlvGraphic
{
  public PageThumbnailGraphic()
  {
    super();
  }

  public PageThumbnailGraphic(PageThumbnailGraphic original)
  {
    super(original);
    
    mContext = original.mContext;
    mPageUrl = original.mPageUrl;
    mHeight = original.mHeight;
    mWidth = original.mWidth;
    mBoundingBox = new IlvRect(original.mBoundingBox);
  }

  /**
   * Reads height then width; the order must match write.
   */
  public PageThumbnailGraphic(IlvInputStream inputStream)
    throws IlvReadFileException
  {
    super(inputStream);
 
    setHeight(inputStream.readFloat(HEIGHT_FIELD));
    setWidth(inputStream.readFloat(WIDTH_FIELD));
  }

  /*
   * @see ilog.views.IlvGraphic#copy()
   */
  public IlvGraphic copy()
  {
    return new PageThumbnailGraphic(this);
  }

  /*
   * @see ilog.views.IlvGraphic#write(ilog.views.io.IlvOutputStream)
   */
  public void write(IlvOutputStream outputStream) throws IOException
  {
    super.write(outputStream);

    // Keep the order height then width, matching the stream constructor.
    outputStream.write(HEIGHT_FIELD, mHeight);
    outputStream.write(WIDTH_FIELD, mWidth);
  }

  public Context getContext()
  {
    return mContext;
  }
  
  public void setContext(Context context)
  {
    mContext =context;
  }
  
  public URL getPageUrl()
  {
    return mPageUrl;
  }

  /**
   * Compares before assigning so that only a real change of URL clears the cached images.
   */
  public void setPageUrl(URL pageUrl)
  {
    if(!ObjectUtils.equal(pageUrl, mPageUrl))
    {
      refresh();
    }
    mPageUrl = pageUrl;
  }
  
  public float getHeight()
  {
    return mHeight;
  }
  
  /**
   * Keeps the bounding box height in step with mHeight; draw sizes its images from the bounding
   * box, not from this field.
   */
  public void setHeight(float height)
  {
    mHeight = height;
    mBoundingBox.height = height;
  }

  public float getWidth()
  {
    return mWidth;
  }
  
  public void setWidth(float width)
  {
    mWidth = width;
    mBoundingBox.width = width;
  }

  /*
   * @see ilog.views.IlvGraphic#zoomable()
   */
  public boolean zoomable()
  {
    return true;
  }

  /*
   * @see ilog.views.IlvGraphic#applyTransform(ilog.views.IlvTransformer)
   */
  public void applyTransform(IlvTransformer transformer)
  {
    // Moves only the bounding box; cached images are rebuilt on the next draw if the floored drawn
    // size changes.
    transformer.apply(mBoundingBox);
  }

  public IlvRect boundingBox(IlvTransformer transformer)
  {
    IlvRect boundingBox = new IlvRect(mBoundingBox);
    if (transformer != null)
    {
      transformer.apply(boundingBox);
    }
    return boundingBox;
  }

  /*
   * @see ilog.views.IlvGraphic#contains(ilog.views.IlvPoint,
   *        ilog.views.IlvPoint, ilog.views.IlvTransformer)
   */
  public boolean contains(IlvPoint point, IlvPoint pickEpsilon,
                          IlvTransformer transformer)
  {
    /*
     * Uses boundingBox method in order to take the transformer into account.
     */
    return boundingBox(transformer).contains(point);
  }

  /**
   * Drops the shared full-size image and both handles' futures, so the next draw of either target
   * starts a new generation.
   */
  public void refresh()
  {
    mFullSizeImage = null;
    mThumbnailDockableImageHandle.refreshImage();
    mDiagramImageHandle.refreshImage();
  }
  
  /**
   * Draws either a thumbnail dockable image or a diagram image 
   * depending on whether the graphics object has the rendering
   * hint which indicates it's drawing a thumbnail dockable. 
   * 
   * <p>
   */
  public void draw(Graphics g, IlvTransformer transformer)
  {
    IlvRect boundingBox = new IlvRect(mBoundingBox);
    if (transformer != null)
    {
      transformer.apply(boundingBox);
    }

    /*
     * Each drawing target keeps its own image handle, sized for
     * the bounding box it was last drawn with.
     */
    ImageHandle im = null;
    // Painting for the thumbnail dockable sets this hint to TRUE; any other value, including none,
    // uses the diagram handle. g must be a Graphics2D or the cast throws.
    Object hint = ((Graphics2D)g).getRenderingHint(ThumbnailConstants.THUMBNAIL_RENDERING_HINT);
    if (Boolean.TRUE.equals(hint))
    {
      im = mThumbnailDockableImageHandle;
    }
    else
    {
      im = mDiagramImageHandle;
    }

    // Regenerates when no generation has started or the floored drawn size differs, e.g. zooming a
    // 200.7 x 150.2 box to 401.4 x 300.4 changes 200x150 to 401x300.
    if (im.needsImageGeneration(boundingBox))
    {
      im.cancelGenerateImage();
      im.generateImage(boundingBox);
    }

    im.drawImage(g, boundingBox);
  
  }
  
  /**
   * An instance of this class has one image bound to a given
   * graphics context. It maintains this image and can draw it
   * into that graphics context. 
   *
   * <p>
   */
  private class ImageHandle
  {
    /**
     * Compares floored sizes, so sub-pixel changes such as 200.2 versus 200.9 never trigger a new
     * image.
     */
    boolean needsImageGeneration(IlvRect boundingBox)
    {
      boolean needsImageGeneration = 
        mFutureImage == null || 
        (boundingBox.heightFloor() != mHeight) || 
        (boundingBox.widthFloor() != mWidth);
      return needsImageGeneration;
    }
    
    void cancelGenerateImage()
    {
      if(mFutureImage != null)
      {
        // cancel(false) lets a running generation finish, so its callback may still run.
        mFutureImage.cancel(false);
        mFutureImage = null;
      }
    }

    /**
     * Records the target size first, so the callback scales to the size asked for by the latest
     * call. Nothing is requested when the page file does not exist; a full-size image already
     * cached is scaled to the new size at once.
     */
    void generateImage(IlvRect boundingBox)
    {
      mHeight = boundingBox.heightFloor();
      mWidth = boundingBox.widthFloor();
      try
      {
        if(URLFileSystem.exists(mPageUrl) &&
           (mFullSizeImage == null))
        {
          // The lock object is shared by both handles; the check is repeated inside it because the
          // other handle's callback may have filled mFullSizeImage meanwhile.
          synchronized(mFullSizeImageLock)
          {
            if(mFullSizeImage == null)
            {
              Node pageNode = NodeFactory.findOrCreate(mPageUrl);
              if(pageNode instanceof JspSourceNode)
              {
                Context pageContext = new Context(mContext);
                pageContext.setNode(pageNode);
                mFutureImage = PageThumbnail.getThumbnail(pageContext,
                                                          
                                                          new PageThumbnail.ThumbnailCallback()
                {
                  // Runs when the page image is ready; scales it to the size recorded by the
                  // latest generateImage and redraws. A failure leaves mScaledImage unchanged.
                  public void done()
                  {
                    try
                    {
                      mFullSizeImage = mFutureImage.get();
                      mScaledImage = 
                        mFullSizeImage.getScaledInstance(mWidth,
                                                         mHeight,
                                                         Image.SCALE_SMOOTH);
                      reDraw();
                    }
                    /*
                     * If any exception is caught here just ignore it,
                     * it's ok for this thumbnail image to not be present 
                     */
                    catch(Exception e)
                    {
                    }
                  }
                });
              }
            }
          }          
        }
        else if(mFullSizeImage != null)
        {
          mFutureImage = CompletableFuture.completedFuture(mFullSizeImage);
          mScaledImage = mFullSizeImage.getScaledInstance(mWidth, mHeight, Image.SCALE_SMOOTH);
        }
      }
      catch(IllegalAccessException iae)
      {
        /*
         * It's ok for the thumbnail to not show up
         * since we can't load the model
         */
      }
      catch(InstantiationException ie)
      {
        /*
         * It's ok for the thumbnail to not show up
         * since we can't load the model
         */
      }
    
    }
    
    /**
     * Shows the initializing text until the future is done, then the scaled image if present, else
     * the not-available text.
     */
    void drawImage(Graphics g, IlvRect boundingBox)
    {
      if(mFutureImage != null && mFutureImage.isDone())
      {
        try
        {
          if(mScaledImage != null)
          {
            PageThumbnailGraphic.drawImage(g, boundingBox, mScaledImage);
          }
          else
          {
            /* 
             *  The image was not retrievable
             */
            drawStatusMessage(g, boundingBox, THUMBNAIL_IS_NOT_AVAILABLE_TEXT);
          }
        }
        catch(Exception e)
        {
          /* 
           *  The image was not retrievable
           */
          drawStatusMessage(g, boundingBox, THUMBNAIL_IS_NOT_AVAILABLE_TEXT);
        }
      }
      else
      {
        /*
         * The thumbnail was initializing 
         */
        drawStatusMessage(g, boundingBox, INITIALIZING_THUMBNAIL_TEXT);
      }
    }
    
    void refreshImage()
    {
      mFutureImage = null;
    }
    
    private int mHeight = 0;
    private int mWidth = 0;
    
    private Future<Image> mFutureImage = null;
    private Image mScaledImage = null;
  }
  
  
  /**
   * Centers the image on the box without scaling; e.g. a 100x80 image in a box centered at (150,
   * 90) is drawn from (100, 50).
   */
  private static void drawImage(Graphics g, IlvRect boundingBox, Image image)
  {
    int actualImageHeight = image.getHeight(null);
    int actualImageWidth = image.getWidth(null);
    g.drawImage(image, 
                (int)boundingBox.getCenterX() - actualImageWidth/2, 
                (int)boundingBox.getCenterY() - actualImageHeight/2, 
                null);
  }
  
  private static void drawStatusMessage(Graphics g, 
                                        IlvRect boundingBox, 
                                        String statusMessage)
  {
    if(statusMessage != null)
    {
      g.setFont(STATUS_MESSAGE_FONT);
  
      FontMetrics fontMetrics = g.getFontMetrics();
      int statusWidth = fontMetrics.stringWidth(statusMessage);
      Font font = g.getFont();
      // Scales the 12-point font so the text spans the box width: a 60 pixel wide string in a 240
      // pixel box gives 12 * 240 / 60 = 48 points.
      int scaledFontSize = 
        (int)(((double)font.getSize() * boundingBox.widthFloor())/statusWidth);
      Font scaledFont = g.getFont().deriveFont(Font.PLAIN, scaledFontSize);
      g.setFont(scaledFont);
      FontMetrics scaledFontMetrics = g.getFontMetrics();
      int scaledStatusHeight = scaledFontMetrics.getHeight();
      int scaledStatusWidth = scaledFontMetrics.stringWidth(statusMessage);
      g.setColor(STATUS_MESSAGE_FOREGROUND);
      // The y adds half the line height because drawString places the baseline, not the top.
      g.drawString(statusMessage, 
                   (int)boundingBox.getCenterX() - scaledStatusWidth/2, 
                   (int)boundingBox.getCenterY() + scaledStatusHeight/2);
    }  
  }
  
  private static final String INITIALIZING_THUMBNAIL_TEXT
    = DiagramArb.getString(DiagramArb.INITIALIZING_THUMBNAIL_TEXT);
  
  private static final String THUMBNAIL_IS_NOT_AVAILABLE_TEXT
    = DiagramArb.getString(DiagramArb.THUMBNAIL_IS_NOT_AVAILABLE_TEXT);
   
  private static final String HEIGHT_FIELD = "height";  //$NON-NLS-1$
  private static final String WIDTH_FIELD = "width";    //$NON-NLS-1$

  /**
   * The font used when drawing status messages 
   */
  private static final Font STATUS_MESSAGE_FONT = 
    new Font(Font.DIALOG, Font.PLAIN, 12);
  
  
  private static final Color STATUS_MESSAGE_FOREGROUND =
     new Color(0x66, 0x66, 0x99);

  private Context mContext = null;
  private URL mPageUrl = null;
  private float mHeight = 0;
  private float mWidth = 0;
  private IlvRect mBoundingBox = new IlvRect();
  private Image mFullSizeImage = null;
  private Object mFullSizeImageLock = new Object();
  private ImageHandle mThumbnailDockableImageHandle = new ImageHandle();
  private ImageHandle mDiagramImageHandle = new ImageHandle();
}

package oracle.adfdt.controller.common.diagram.thumbnail;

import oracle.diagram.core.plugin.AbstractPlugin;

/**
 * Abstract superclass for ThumbnailPeekPlugin contributors.
 * <p>
 * @see ThumbnailPeekPlugin
 */
public abstract class AbstractThumbnailPeekPlugin extends AbstractPlugin implements ThumbnailPeekPlugin
{
  /**
   * No-argument constructor; setup is left to AbstractPlugin and to subclasses.
   */
  public AbstractThumbnailPeekPlugin()
  {
    super();
  }
}

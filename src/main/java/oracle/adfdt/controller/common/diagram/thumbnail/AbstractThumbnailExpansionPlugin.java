package oracle.adfdt.controller.common.diagram.thumbnail;

import oracle.diagram.core.plugin.AbstractPlugin;

/**
 * Abstract superclass for ThumbnailExpansionPlugin contributors.
 * <p>
 * @see ThumbnailExpansionPlugin
 */
public abstract class AbstractThumbnailExpansionPlugin extends AbstractPlugin implements ThumbnailExpansionPlugin
{
  /**
   * No-argument constructor; all setup is left to AbstractPlugin and to subclasses.
   */
  public AbstractThumbnailExpansionPlugin()
  {
    super();
  }
}

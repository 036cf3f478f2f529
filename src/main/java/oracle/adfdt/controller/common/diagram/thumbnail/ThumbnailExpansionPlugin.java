/*
 * Marker plugin type for thumbnail expansion; it declares no members.
 */
package oracle.adfdt.controller.common.diagram.thumbnail;

import oracle.diagram.core.plugin.Plugin;

public interface ThumbnailExpansionPlugin extends Plugin
{
}

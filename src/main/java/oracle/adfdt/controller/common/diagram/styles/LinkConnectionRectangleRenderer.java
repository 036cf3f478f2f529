package oracle.adfdt.controller.common.diagram.styles;

import ilog.views.IlvGraphic;
import ilog.views.IlvRect;
import ilog.views.IlvTransformer;
import ilog.views.graphic.composite.IlvCompositeGraphic;
import ilog.views.sdm.IlvSDMEngine;
import ilog.views.sdm.renderer.IlvFilterSDMRenderer;

/**
 * An SDM Renderer that defines the composite graphic children to use for the purpose of providing
 * the connection rectangle(s) to use to find link end points.
 */
public class LinkConnectionRectangleRenderer extends IlvFilterSDMRenderer {

    public LinkConnectionRectangleRenderer() {
        super();
    }

    /**
     * Returns the index of the composite graphic children.
     * @return the index of the composite graphic children.
     */
    public int getChildIndex() {
        return mChildIndex;
    }

    /**
     * Sets the index of the composite graphic children.
     * @param childIndex the index of the composite graphic children.
     */
    public void setChildIndex(int childIndex) {
        mChildIndex = childIndex;
    }

    /**
     * Links attach to the bounds of the child at mChildIndex, in the given transformer's
     * coordinates. A graphic that is not composite, or a null child at that index, falls back to
     * the default rectangle.
     */
    @Override
    public IlvRect getLinkConnectionRectangle(IlvSDMEngine sdmEngine, IlvGraphic graphic, IlvTransformer transformer) {
        if (graphic instanceof IlvCompositeGraphic) {
            IlvCompositeGraphic compositeGraphic = (IlvCompositeGraphic)graphic;
            IlvGraphic childGraphic =  compositeGraphic.getChildren(mChildIndex);
            if (childGraphic != null) {
                return childGraphic.boundingBox(transformer);
            }
        }

        return super.getLinkConnectionRectangle(sdmEngine, graphic, transformer);
    }

    /**
     * Defaults to the first child when no index is set.
     */
    private int mChildIndex = 0;
}

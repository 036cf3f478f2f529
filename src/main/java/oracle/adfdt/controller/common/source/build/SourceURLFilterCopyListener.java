package oracle.adfdt.controller.common.source.build;

import java.net.URL;

import oracle.ide.compiler.CopyListener;
import oracle.ide.net.URLFilter;

/**
 * A CopyListener that exposes a source URLFilter for subclasses.
 */
public abstract class SourceURLFilterCopyListener implements CopyListener {
    /**
     * Set once by the constructor; a null filter makes acceptSourceUrl throw NullPointerException.
     */
    private URLFilter mSourceUrlFilter;

    /**
     * Creates an instance of SourceURLFilterCopyListener.
     *
     * @param sourceUrlFilter a URLFilter that is used to determine
     * whether a source URL is relevant and should be processed
     */
    public SourceURLFilterCopyListener(URLFilter sourceUrlFilter) {
        super();
        mSourceUrlFilter = sourceUrlFilter;
    }

    /**
     * Returns true iff the given sourceUrl should be processed by this CopyListener.
     */
    protected boolean acceptSourceUrl(final URL sourceUrl) {
        // The decision rests entirely with the filter; subclasses check it before doing any
        // per-file work.
        return mSourceUrlFilter.accept(sourceUrl);
    }
}

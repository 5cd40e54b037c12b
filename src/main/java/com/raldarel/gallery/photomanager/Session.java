package com.raldarel.gallery.photomanager;

/** Filters text with loaded metadata: the metadata, the span factory and the glyph measurer. */
public final class Session {
    public final DialogCreateNewBinding metadata;
    public final LoggerImpl spanFactory;
    public final TextPaintHolder glyphChecker;

    /**
     * All three are kept as given and used together when text is filtered.
     */
    public Session(DialogCreateNewBinding metadata, LoggerImpl spanFactory, TextPaintHolder glyphChecker) {
        this.metadata = metadata;
        this.spanFactory = spanFactory;
        this.glyphChecker = glyphChecker;
    }
}

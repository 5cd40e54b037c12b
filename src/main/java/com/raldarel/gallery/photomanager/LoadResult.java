package com.raldarel.gallery.photomanager;

/** The outcome of a font load: status 0 and the typeface in value, or a failure status. */
public final class LoadResult {
    /**
     * Only status 0 carries a typeface in value; any other status means the load failed.
     */
    public final int status;
    public final Object value;

    public LoadResult(int status, Object value) {
        this.status = status;
        this.value = value;
    }
}

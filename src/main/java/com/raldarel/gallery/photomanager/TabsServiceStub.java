package com.raldarel.gallery.photomanager;

/**
 * Local side of the custom tabs service interface; no default implementation is set.
 */
public final class TabsServiceStub {
    /**
     * Static and never set here, so it reads as 0.
     */
    public static int defaultImpl;
}

/*
 * Immutable holder of six values, all set once by the constructor. The constructor's parameter
 * order (columns, rows, spacing, title, subtitle, enabled) differs from the field order, so
 * callers must follow the parameters.
 */
package com.raldarel.gallery.photomanager;

public final class ImageParams {
    public final String title;
    public final int columns;
    public final boolean enabled;
    public final String subtitle;
    public final int rows;
    public final int spacing;

    public ImageParams(int columns, int rows, int spacing, String title, String subtitle, boolean enabled) {
        this.title = title;
        this.columns = columns;
        this.enabled = enabled;
        this.subtitle = subtitle;
        this.rows = rows;
        this.spacing = spacing;
    }

}

package com.raldarel.gallery.photomanager;

import android.graphics.Path;

/**
 * A shape piece that has an outline.
 */
public interface PathContent extends ContentNode {
    /**
     * The outline of this shape piece.
     */
    Path getPath();
}

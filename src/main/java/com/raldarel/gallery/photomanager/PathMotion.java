package com.raldarel.gallery.photomanager;

import android.graphics.Path;

/** The path a moving view follows between two points; a straight line unless overridden. */
public class PathMotion {
    /**
     * Returns a new path on every call; subclasses override this method for curved motion.
     */
    public Path getPath(float startX, float startY, float endX, float endY) {
        Path path = new Path();
        path.moveTo(startX, startY);
        path.lineTo(endX, endY);
        return path;
    }
}

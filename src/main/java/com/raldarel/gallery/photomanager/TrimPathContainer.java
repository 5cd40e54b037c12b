/*
 * Holds trim segments and cuts a path with each of them in turn.
 */
package com.raldarel.gallery.photomanager;

import android.graphics.Path;

import java.util.ArrayList;

public final class TrimPathContainer {
    public final ArrayList items;

    public TrimPathContainer(int variant) {
        if (variant != 1) {
            items = new ArrayList<>();
            return;
        }
        items = new ArrayList<>();
    }

    public final void trim(Path path) {
        ArrayList arrayList = this.items;
        // Applies segments from last to first, skipping null and hidden ones.
        for (int size = arrayList.size() - 1; size >= 0; size--) {
            TrimSegment segment = (TrimSegment) arrayList.get(size);
            if (segment != null && !segment.hidden) {
                // Percent start and end become fractions, and the offset in degrees becomes a
                // fraction of a turn, e.g. 25, 75 and 90 give 0.25, 0.75 and 0.25.
                GraphicsUtils.trimPath(path, segment.start.getFloatValue() / 100.0f, segment.end.getFloatValue() / 100.0f, segment.offset.getFloatValue() / 360.0f);
            }
        }
    }
}

package com.raldarel.gallery.photomanager;

import java.util.ArrayList;
import java.util.List;

/**
 * A trim of the shapes in its group: only the part from start to end percent of each path,
 * shifted by offset degrees, is drawn. Type 1 trims each path on its own. Listeners hear when
 * any of the three values changes.
 */
public final class TrimSegment implements ContentNode, AnimationListener {
    public final boolean hidden;
    public final int type;
    public final FloatAnimatable start;
    public final FloatAnimatable end;
    public final FloatAnimatable offset;
    private final List<AnimationListener> listeners = new ArrayList<>();

    public TrimSegment(boolean hidden, int type, FloatAnimatable start, FloatAnimatable end, FloatAnimatable offset) {
        this.hidden = hidden;
        this.type = type;
        this.start = start;
        this.end = end;
        this.offset = offset;
        // A change in any of the three values reaches onValueChanged and so every listener.
        start.addUpdateListener(this);
        end.addUpdateListener(this);
        offset.addUpdateListener(this);
    }

    public final void addListener(AnimationListener listener) {
        listeners.add(listener);
    }

    @Override
    public final void onValueChanged() {
        // The list is read live by index, so a listener added during a call is also called.
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onValueChanged();
        }
    }

    @Override
    public final void setContents(List contentsBefore, List contentsAfter) {
    }
}

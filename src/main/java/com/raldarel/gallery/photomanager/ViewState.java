/*
 * Plain mutable record of expansion and drag flags, a start and end position, and two view groups.
 */
package com.raldarel.gallery.photomanager;

import android.view.ViewGroup;

public final class ViewState {
    public boolean expanded;
    public boolean dragging;
    public int startPosition;
    public int endPosition;
    public ViewGroup contentView;
    public ViewGroup parentView;
}

/*
 * RecyclerView layout params created with zero width and height, carrying an enabled flag and a
 * MediaHolder reference.
 */
package com.raldarel.gallery.photomanager;

public final class CustomLayoutParams extends androidx.recyclerview.widget.RecyclerView.LayoutParams {
    public boolean enabled;
    public MediaHolder holder;

    protected CustomLayoutParams() {
        super(0, 0);
    }
}

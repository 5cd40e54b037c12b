/*
 * Wraps a view binding as a RecyclerView holder whose item view is the binding's root.
 */
package com.raldarel.gallery.photomanager;

import androidx.recyclerview.widget.RecyclerView;

public final class AlbumViewHolder extends RecyclerView.ViewHolder {
    public final ViewBinding binding;

    public AlbumViewHolder(final ViewBinding viewBinding) {
        super(viewBinding.getRoot());
        this.binding = viewBinding;
    }
}

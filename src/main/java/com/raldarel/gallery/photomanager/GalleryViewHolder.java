/*
 * Recycler view holder that keeps the item binding so its views can be reached later, using the
 * binding's root as the item view.
 */
package com.raldarel.gallery.photomanager;

import androidx.recyclerview.widget.RecyclerViewHolder;

public final class GalleryViewHolder extends RecyclerViewHolder {
    public final GalleryItemBinding binding;

    public GalleryViewHolder(GalleryItemBinding galleryItemBinding) {
        super(galleryItemBinding.getRoot());
        this.binding = galleryItemBinding;
    }
}

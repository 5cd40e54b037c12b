package com.raldarel.gallery.photomanager;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** One cell of the status saver's Videos grid (item_whatsapp, bound by ItemGalleryBinding). */
public final class VideoViewHolder extends RecyclerView.ViewHolder {
    public final ItemGalleryBinding binding;

    public VideoViewHolder(ItemGalleryBinding binding) {
        super((View) binding.slot1);
        this.binding = binding;
    }
}

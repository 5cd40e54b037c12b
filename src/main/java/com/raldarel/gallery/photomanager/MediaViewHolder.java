/*
 * RecyclerView holder for one gallery item that looks up its image, overlay and icon views once
 * through the item binding and forwards taps and long presses, by adapter position, to the static
 * callback on BinAdapter.
 */
package com.raldarel.gallery.photomanager;

import android.view.HapticFeedbackConstants;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class MediaViewHolder extends RecyclerView.ViewHolder
        implements View.OnClickListener, View.OnLongClickListener {

    public final ImageView checkIcon;
    public final LinearLayout container;
    public final ImageView imageView;
    public final ImageView playIcon;
    public final RelativeLayout overlay;

    public MediaViewHolder(LinearLayout view) {
        super(view);

        GalleryItemBinding binding =
                GalleryItemBinding.bind(view);

        imageView = (ImageView) binding.imageView;
        container = (LinearLayout) binding.containerLayout;
        overlay = (RelativeLayout) binding.overlayLayout;
        checkIcon = (ImageView) binding.checkIcon;
        playIcon = (ImageView) binding.playIcon;

        // The holder listens on the whole item view, not on the inner images.
        view.setOnLongClickListener(this);
        view.setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {
        // getAdapterPosition can be RecyclerView.NO_POSITION while the item is being removed or a
        // layout is pending, and that value is passed on as is.
        BinAdapter.itemCallback.onItemClick(getAdapterPosition());
    }

    @Override
    public final boolean onLongClick(View v) {
        BinAdapter.itemCallback.onItemLongClick(
                getAdapterPosition()
        );
        v.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
        // Returning true consumes the long press, so no click is delivered after it.
        return true;
    }
}

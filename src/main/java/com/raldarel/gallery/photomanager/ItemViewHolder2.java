/*
 * RecyclerView view holder that keeps a CopyToDialogBinding and uses that binding's root as its
 * item view.
 */
package com.raldarel.gallery.photomanager;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder2 extends RecyclerView.ViewHolder {
    public final CopyToDialogBinding binding;

    public ItemViewHolder2(CopyToDialogBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}

package com.raldarel.gallery.photomanager;

import androidx.recyclerview.widget.RecyclerView;

/** One tool of the editor's tool strip (adapter_control); the binding's root is the cell. */
public final class ControlViewHolder extends RecyclerView.ViewHolder {
    public final ControlItemBinding binding;

    public ControlViewHolder(ControlItemBinding binding) {
        // The binding's root view is the cell the RecyclerView recycles and positions.
        super(binding.getRoot());
        this.binding = binding;
    }
}

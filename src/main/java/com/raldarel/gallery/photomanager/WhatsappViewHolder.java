/*
 * RecyclerView holder built from a CopyToDialogBinding; it uses the binding's root as the item
 * view and keeps the binding for later access.
 */
package com.raldarel.gallery.photomanager;

public final class WhatsappViewHolder extends androidx.recyclerview.widget.RecyclerViewHolder {
    public final CopyToDialogBinding binding;

    public WhatsappViewHolder(CopyToDialogBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}

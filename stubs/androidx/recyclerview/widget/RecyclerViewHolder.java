package androidx.recyclerview.widget;

import android.view.View;

/**
 * Stand-in for the AndroidX RecyclerView.ViewHolder that GalleryViewHolder and
 * WhatsappViewHolder extend: the same holder as {@link RecyclerView.ViewHolder}.
 */
public abstract class RecyclerViewHolder extends RecyclerView.ViewHolder {
    public RecyclerViewHolder(View itemView) {
        super(itemView);
    }
}

package androidx.recyclerview.widget;

import android.view.View;

/**
 * Stand-in for the R8-renamed AndroidX RecyclerView.ViewHolder that GalleryViewHolder and
 * WhatsappViewHolder extend: the same holder as {@link RecyclerView.ViewHolder}.
 */
public abstract class Oooo0 extends RecyclerView.ViewHolder {
    public Oooo0(View itemView) {
        super(itemView);
    }
}

package com.raldarel.gallery.photomanager;

import androidx.recyclerview.widget.RecyclerView;

/** Item animator of the recycle bin's and the WhatsApp screens' grids; items move without extra animation. */
public final class BinItemAnimator extends RecyclerView.ItemAnimator {
}

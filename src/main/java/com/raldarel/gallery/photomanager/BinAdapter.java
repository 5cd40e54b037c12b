package com.raldarel.gallery.photomanager;

import android.app.Activity;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.raldarel.gallery.photomanager.ModelClass.MediaFile;

import java.io.File;
import java.util.ArrayList;

/**
 * The recycle bin's grid (item_bin cells, MediaViewHolder). A tap and a long press go to the
 * screen (itemCallback); in selection mode selectedItems marks the chosen positions and
 * mediaList holds the chosen files, in the order they were chosen.
 */
public final class BinAdapter extends RecyclerView.Adapter<MediaViewHolder> {

    /** The screen told of taps and long presses; MediaViewHolder reaches it from the cell. */
    public static ItemClickListener itemCallback;

    public final Activity activity;
    public final ArrayList items;
    /**
     * Marks are kept by position, not by file, so after items change they stay on the same
     * positions.
     */
    public SparseBooleanArray selectedItems = new SparseBooleanArray();
    public final ArrayList mediaList = new ArrayList();

    public BinAdapter(Activity activity, ArrayList items, ItemClickListener callback) {
        this.activity = activity;
        this.items = items;
        // The callback is static, so each new adapter replaces it and the latest callback receives
        // taps from every adapter.
        itemCallback = callback;
    }

    @Override
    public MediaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.activity).inflate(R.layout.item_bin, parent, false);
        return new MediaViewHolder((LinearLayout) view);
    }

    @Override
    public void onBindViewHolder(MediaViewHolder holder, int position) {
        MediaFile file = (MediaFile) this.items.get(position);
        Glide.with(this.activity).load(new File(file.getPath())).into(holder.imageView);
        // A file counts as video when its media type is 3 or its path ends in lower-case ".mp4";
        // ".MP4" counts only through the type.
        boolean video = file.getMediaType() == 3 || file.getPath().endsWith(".mp4");
        holder.playIcon.setVisibility(video ? View.VISIBLE : View.GONE);
        // Positions that were never marked read as false.
        boolean selected = this.selectedItems.get(position);
        holder.overlay.setVisibility(selected ? View.VISIBLE : View.GONE);
        holder.checkIcon.setVisibility(selected ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /** Marks or unmarks the item at position. */
    public void setSelected(int position, boolean selected) {
        Object file = this.items.get(position);
        if (selected) {
            this.selectedItems.put(position, true);
            // The contains check keeps a file from being listed twice when it is marked twice;
            // mediaList keeps the order of choice.
            if (!this.mediaList.contains(file)) {
                this.mediaList.add(file);
            }
        } else {
            this.selectedItems.delete(position);
            // Removes the first entry equal to the file, which is its only entry given the check
            // above.
            this.mediaList.remove(file);
        }
        notifyItemChanged(position);
    }

    /** Unmarks every item. */
    public void clearSelection() {
        this.selectedItems.clear();
        this.mediaList.clear();
        // A full refresh, since any cell may have been showing a mark.
        notifyDataSetChanged();
    }
}

/*
 * Backs a grid on whichever shared list the constructor chose, reading that list live on every
 * call so its changes show after notifyDataSetChanged. A selection runs through
 * enterSelectionMode, setItemSelected and clearSelection or exitSelectionMode, which keep
 * selectionStates, selectedPositions and selectedList in step and each request a redraw. Cells are
 * recycled, so getView resets every view state it sets.
 */
package com.raldarel.gallery.photomanager;

import android.app.Activity;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.raldarel.gallery.photomanager.Activityy.FavouriteActivity;
import com.raldarel.gallery.photomanager.ModelClass.superCustomMedia;
import com.raldarel.gallery.photomanager.utilsClasses.g_Constants;
import com.raldarel.gallery.photomanager.utilsClasses.g_Global;

import java.util.ArrayList;

/**
 * The photo grids of the favourites screen (g_Global.FAVOURITE_LIST) and of one album
 * (g_Constants.PHOTO_LIST), in adapter_album_item cells. In selection mode selectionStates flags
 * each position, selectedPositions keeps the chosen ones and selectedList the chosen media.
 */
public final class FavouriteGridAdapter extends BaseAdapter {

    public final Activity activity;
    /** Whether this grid shows the favourites (else the album's photos). */
    public final boolean favourites;
    /**
     * Sized to the item count when a selection starts or is cleared; positions at or past its
     * length count as unselected and cannot be selected.
     */
    public boolean[] selectionStates = new boolean[0];
    public SparseBooleanArray selectedPositions = new SparseBooleanArray();
    public final ArrayList<superCustomMedia> selectedList = new ArrayList<>();
    public boolean selectionMode;

    /** The photos of the album open in FolderImageItemActivity. */
    public FavouriteGridAdapter(Activity activity) {
        this.activity = activity;
        this.favourites = false;
    }

    /** The favourites. */
    public FavouriteGridAdapter(FavouriteActivity owner, Activity activity) {
        this.activity = activity;
        this.favourites = true;
    }

    private ArrayList<superCustomMedia> list() {
        // Reads the static list on each call instead of caching it, so getCount and getView follow
        // its current contents.
        return this.favourites ? g_Global.FAVOURITE_LIST : g_Constants.PHOTO_LIST;
    }

    @Override
    public int getCount() {
        return list().size();
    }

    @Override
    public Object getItem(int position) {
        return list().get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever items are added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        // Inflates only when no recycled cell is offered; a reused cell keeps its old
        // visibilities, which the lines below overwrite.
        if (view == null) {
            view = LayoutInflater.from(this.activity).inflate(R.layout.adapter_album_item, parent, false);
        }
        ImageView image = view.findViewById(R.id.imgView);
        ImageView videoIcon = view.findViewById(R.id.imgVideo);
        View selectedOverlay = view.findViewById(R.id.llSelected);
        superCustomMedia media = list().get(position);
        // Only media of type 3 show the video icon, and every other item hides it, which a
        // recycled cell needs.
        videoIcon.setVisibility(media.getMediaType() == 3 ? View.VISIBLE : View.GONE);
        // The length check keeps a position past the array, such as an item added after the
        // selection began, from throwing; outside selection mode no overlay shows.
        boolean selected = this.selectionMode && position < this.selectionStates.length && this.selectionStates[position];
        selectedOverlay.setVisibility(selected ? View.VISIBLE : View.GONE);
        Glide.with(this.activity).load(media.getMediaPath()).into(image);
        return view;
    }

    /** Starts a selection with nothing chosen, one flag per item. */
    public void enterSelectionMode() {
        this.selectionMode = true;
        // A fresh array also drops every flag left from an earlier selection.
        this.selectionStates = new boolean[getCount()];
        this.selectedPositions = new SparseBooleanArray();
        this.selectedList.clear();
        notifyDataSetChanged();
    }

    /** Ends the selection. */
    public void exitSelectionMode() {
        this.selectionMode = false;
        clearSelection();
    }

    public void setItemSelected(int position, boolean selected) {
        if (position >= this.selectionStates.length) {
            return;
        }
        this.selectionStates[position] = selected;
        superCustomMedia media = list().get(position);
        if (selected) {
            this.selectedPositions.put(position, true);
            // The contains check keeps selectedList free of duplicates when the same position is
            // selected twice.
            if (!this.selectedList.contains(media)) {
                this.selectedList.add(media);
            }
        } else {
            this.selectedPositions.delete(position);
            this.selectedList.remove(media);
        }
        notifyDataSetChanged();
    }

    /** Unchooses everything. */
    public void clearSelection() {
        // Leaves selectionMode as it is; exitSelectionMode clears the mode before calling here.
        this.selectionStates = new boolean[getCount()];
        this.selectedPositions.clear();
        this.selectedList.clear();
        notifyDataSetChanged();
    }
}

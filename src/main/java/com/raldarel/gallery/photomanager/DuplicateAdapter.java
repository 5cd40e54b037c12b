/*
 * Feeds a RecyclerView with rows of DuplicateGroup objects, each showing a "Set : " title with the
 * group id, a group checkbox, and a nested RecyclerView whose DuplicateImageAdapter lists that
 * group's own items. The adapter also keeps the shared select-all checkbox on DuplicateFragment in
 * step with the groups' selected flags, checking them once when it is constructed.
 */
package com.raldarel.gallery.photomanager;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public final class DuplicateAdapter extends RecyclerView.Adapter {

    public final List items;
    public final Context context;
    public final Activity activity;
    public final DuplicateSelectionListener listener;
    public final PhotoImageLoader imageLoader;
    public final ImageOptions thumbnailLoader;
    public boolean allChecked;

    public DuplicateAdapter(Context context, Activity activity,
                            List items, DuplicateSelectionListener listener,
                            PhotoImageLoader imageLoader, ImageOptions thumbnailLoader) {
        // Starts true so that syncAllChecked can only clear it; it must be set before the call
        // below, which reads it.
        this.allChecked = true;
        this.context = context;
        this.activity = activity;
        this.items = items;
        this.listener = listener;
        this.imageLoader = imageLoader;
        this.thumbnailLoader = thumbnailLoader;
        syncAllChecked();
    }

    /**
     * Walks every group, and each unselected one clears allChecked and unticks select-all; the box
     * is ticked only when every group is selected or the list is empty. Any exception raised while
     * reading the list or touching the static checkbox is caught and dropped, so construction
     * still completes.
     */
    public final void syncAllChecked() {

        try {
            for (int i = 0; i<items.size(); i++) {
                if (!((DuplicateGroup) items.get(i)).selected) {

                    allChecked = false;
                    DuplicateFragment.selectall.setChecked(false);

                }
            }
            if (allChecked) {
                DuplicateFragment.selectall.setChecked(true);
            }
        }catch (Exception ex){

        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        ListHolder duplicateListAdapter = (ListHolder)holder;

        DuplicateGroup duplicateGroup = (DuplicateGroup) items.get(position);
        duplicateListAdapter.titleText.setText("Set : "+duplicateGroup.groupId);

        duplicateListAdapter.checkBox.setChecked(duplicateGroup.selected);
        // A fresh image adapter is built on every bind and is handed this adapter, the row
        // position, the full group list and the row's checkbox alongside the group's items.
        DuplicateImageAdapter duplicateImageAdapter = new DuplicateImageAdapter(this, position, items, listener, context, activity, duplicateGroup.items, duplicateListAdapter.checkBox, this.imageLoader, thumbnailLoader);
        duplicateListAdapter.recyclerView.setAdapter(duplicateImageAdapter);

        // The group checkbox listener receives the adapter, the bound position and the holder.
        duplicateListAdapter.checkBox.setOnCheckedChangeListener(new ClickArgs(this, position, duplicateListAdapter));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        return new ListHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_duplicategrp, parent, false));
    }
}

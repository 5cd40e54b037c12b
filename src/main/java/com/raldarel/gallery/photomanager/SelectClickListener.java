/*
 * Handles a click on a selection control in one of two modes. In mode 0 the listener is a
 * ClickArgs naming a DuplicateAdapter and a group position. The click sets that group's selected
 * flag and gives every item after the first the same flag, updating the shared DuplicateUtils
 * lists and totals and notifying the adapter's listener. The first item always ends unselected,
 * then the row gets a new DuplicateImageAdapter and both adapters refresh. In any other mode the
 * listener is a VibrateSwitchListener whose target DuplicateFragment receives checked through
 * setupAdapter.
 */
package com.raldarel.gallery.photomanager;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import java.util.ArrayList;
import java.util.List;

public final class SelectClickListener implements View.OnClickListener {
    /**
     * 0 selects the group branch and any other value the fragment branch; the listener must be of
     * the type that branch casts to, or the cast throws ClassCastException.
     */
    public final int mode;
    public final CompoundButton.OnCheckedChangeListener listener;
    /**
     * The value applied on every click, fixed at construction rather than read from the clicked
     * view.
     */
    public final boolean checked;

    public SelectClickListener(CompoundButton.OnCheckedChangeListener listener, boolean checked,int mode) {
        this.mode=mode;
        this.listener = listener;
        this.checked = checked;
    }

    @Override
    public final void onClick(View view) {
        int currentMode = this.mode;
        boolean isChecked = this.checked;
        CompoundButton.OnCheckedChangeListener onCheckedChangeListener = this.listener;
        switch (currentMode) {
            case 0:
                ClickArgs clickArgs = (ClickArgs) onCheckedChangeListener;
                DuplicateAdapter duplicateAdapter = clickArgs.owner;
                // Assumes every group is marked; syncAllChecked below clears it when one is not.
                duplicateAdapter.allChecked = true;
                DuplicateGroup duplicateGroup = (DuplicateGroup) duplicateAdapter.items.get(clickArgs.position);
                ((DuplicateGroup) duplicateAdapter.items.get(clickArgs.position)).selected = isChecked;
                int position = clickArgs.position;
                List groups = duplicateAdapter.items;
                DuplicateSelectionListener duplicateSelectionListener = duplicateAdapter.listener;
                Context context = duplicateAdapter.context;
                Activity activity = duplicateAdapter.activity;
                List items = duplicateGroup.items;
                ArrayList updatedItems = new ArrayList();
                int index = 0;
                // Builds updatedItems with the same MediaItem objects in their original order,
                // each with its new selected flag.
                while (index < items.size()) {
                    MediaItem mediaItem = (MediaItem) items.get(index);
                    if (index != 0) {
                        DuplicateSelectionListener itemSelectionListener = duplicateAdapter.listener;
                        if (isChecked) {
                            // Only items not already selected are added, so checking again does
                            // not add an item or its amount twice.
                            if (!mediaItem.selected) {
                                // storageLocation picks what changes: nonzero uses
                                // similarPhotoGroups, externalFreeSpace and
                                // onSimilarSelectionChanged, zero uses lockedExactPhotos,
                                // internalFreeSpace and onExactSelectionChanged. For example,
                                // checking a group whose unselected later items have dateAdded 100
                                // and 250, with storageLocation 0, adds 350 to internalFreeSpace
                                // and calls onExactSelectionChanged twice.
                                if (DuplicateUtils.storageLocation != 0) {
                                    DuplicateUtils.similarPhotoGroups.add(mediaItem);
                                    DuplicateUtils.externalFreeSpace += mediaItem.dateAdded;
                                    itemSelectionListener.onSimilarSelectionChanged();
                                } else {
                                    DuplicateUtils.lockedExactPhotos.add(mediaItem);
                                    DuplicateUtils.internalFreeSpace += mediaItem.dateAdded;
                                    itemSelectionListener.onExactSelectionChanged();
                                }
                            }
                        } else if (DuplicateUtils.storageLocation != 0) {
                            DuplicateUtils.similarPhotoGroups.remove(mediaItem);
                            DuplicateUtils.externalFreeSpace -= mediaItem.dateAdded;
                            itemSelectionListener.onSimilarSelectionChanged();
                        } else {
                            DuplicateUtils.lockedExactPhotos.remove(mediaItem);
                            DuplicateUtils.internalFreeSpace -= mediaItem.dateAdded;
                            itemSelectionListener.onExactSelectionChanged();
                        }
                        mediaItem.selected = isChecked;
                        updatedItems.add(mediaItem);
                    } else if (mediaItem.selected) {
                        // The first item is removed from any list it was on, and its value is
                        // subtracted from the running total.
                        if (DuplicateUtils.storageLocation != 0) {
                            DuplicateUtils.similarPhotoGroups.remove(mediaItem);
                            DuplicateUtils.externalFreeSpace -= mediaItem.dateAdded;
                        } else {
                            DuplicateUtils.lockedExactPhotos.remove(mediaItem);
                            DuplicateUtils.internalFreeSpace -= mediaItem.dateAdded;
                        }
                        mediaItem.selected = false;
                        updatedItems.add(mediaItem);
                    } else {
                        mediaItem.selected = false;
                        updatedItems.add(mediaItem);
                    }
                    index++;
                }
                ListHolder listHolder = clickArgs.holder;
                CheckBox checkBox = listHolder.checkBox;
                PhotoImageLoader imageLoader = duplicateAdapter.imageLoader;
                ImageOptions mediaStore2 = duplicateAdapter.thumbnailLoader;
                // The new adapter is built over updatedItems and the row's checkbox, replacing
                // whatever adapter the row showed before this click.
                BaseAdapter duplicateImageAdapter = new DuplicateImageAdapter(duplicateAdapter, position, groups, duplicateSelectionListener, context, activity, updatedItems, checkBox, imageLoader, mediaStore2);
                listHolder.recyclerView.setAdapter(duplicateImageAdapter);
                duplicateImageAdapter.notifyDataSetChanged();
                // Both adapters refresh, then syncAllChecked sets the select-all box for the new
                // selection.
                duplicateAdapter.notifyDataSetChanged();
                duplicateAdapter.syncAllChecked();
                return;
            default:
                // The fragment branch does nothing itself; it passes checked to the fragment's
                // setupAdapter.
                if (isChecked) {
                    ((DuplicateFragment) ((VibrateSwitchListener) onCheckedChangeListener).target).setupAdapter(true);
                    return;
                } else {
                    ((DuplicateFragment) ((VibrateSwitchListener) onCheckedChangeListener).target).setupAdapter(false);
                    return;
                }
        }
    }
}

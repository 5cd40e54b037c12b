package com.raldarel.gallery.photomanager;

import android.widget.CompoundButton;

/**
 * The selection box of one photo in a duplicate group: marks or unmarks the photo for deletion
 * in the list of the tab on screen (exact copies or similar photos, DuplicateUtils.storageLocation),
 * keeps the space it frees counted and tells the tab to update its "Marked" count.
 */
public final class DuplicateCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    public final DuplicateImageAdapter adapter;
    public final DuplicateViewHolder holder;

    public DuplicateCheckedChangeListener(DuplicateImageAdapter adapter, DuplicateViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        Object tag = button.getTag();
        // Only an Integer tag that is a valid index is used; a missing or out-of-range tag is
        // ignored.
        if (!(tag instanceof Integer) || (Integer) tag >= this.adapter.items.size()) {
            return;
        }
        MediaItem item = (MediaItem) this.adapter.items.get((Integer) tag);
        // A change to the state the item already has returns early, so rebinding a recycled row
        // cannot add the item or its size twice.
        if (item.selected == checked) {
            return;
        }
        item.selected = checked;
        // Storage location 0 is the exact-copies list; any other value is the similar list.
        if (DuplicateUtils.storageLocation != 0) {
            if (checked) {
                DuplicateUtils.similarPhotoGroups.add(item);
                // The list and the running total change together; the matching removal undoes both
                // when the box is cleared.
                DuplicateUtils.externalFreeSpace += item.dateAdded;
            } else {
                DuplicateUtils.similarPhotoGroups.remove(item);
                DuplicateUtils.externalFreeSpace -= item.dateAdded;
            }
            // Only the listener for the list that changed is told.
            this.adapter.helper.onSimilarSelectionChanged();
        } else {
            if (checked) {
                DuplicateUtils.lockedExactPhotos.add(item);
                DuplicateUtils.internalFreeSpace += item.dateAdded;
            } else {
                DuplicateUtils.lockedExactPhotos.remove(item);
                DuplicateUtils.internalFreeSpace -= item.dateAdded;
            }
            this.adapter.helper.onExactSelectionChanged();
        }
    }
}

/*
 * Deletes files of duplicate photos and then resyncs shared static state in DuplicateUtils and the
 * two fragments' recycler views. deleteDuplicates finds one group and deletes the matching files
 * in it. Each successful deletion goes through removeAndRefresh, which removes entries from the
 * shared group list, clears the selection and free-space totals for the current storage location,
 * rebuilds the adapters and shows a dialog. DuplicateUtils.storageLocation decides, at every step,
 * which shared lists and counters are touched.
 */
package com.raldarel.gallery.photomanager;

import android.app.Activity;
import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class DuplicateCleaner implements DuplicateEventListener, DuplicateSelectionListener
{
    public final Context context;
    /**
     * The selection list given to deleteDuplicates. Its first element picks the group to clean and
     * is also the item stripped from the shared group lists.
     */
    public List group;
    public final Activity activity;
    public DuplicateEventListener callback;
    public PhotoImageLoader storage;
    public ImageOptions thumbnailLoader;
    /**
     * The group list the main adapter is rebuilt from. It is replaced on each deleteDuplicates
     * call.
     */
    public List groups = new ArrayList();
    /**
     * Counts path matches found by removeFromGroups during one refresh. removeAndRefresh subtracts
     * it from the shared photo count and then resets it to zero.
     */
    public int removedCount = 0;

    /**
     * Fetches the shared image loader and display options and initialises the loader with the
     * activity, so the adapters built later can use it.
     */
    public DuplicateCleaner(Context context, Activity activity)
    {
        this.context = context;
        this.activity = activity;
        this.storage = DuplicateUtils.getImageLoader();
        this.thumbnailLoader = DuplicateUtils.buildDisplayOptions();
        DuplicateUtils.initImageLoader(this.storage, activity);
    }

    /**
     * The selection list must be non-empty, because element 0 is read unconditionally. Its width
     * is used as an index into the group list and its height as the value that marks which items
     * to delete. For example, a first item with width 2 and height 5 deletes every item in group 2
     * whose height is 5.
     */
    public final void deleteDuplicates(ArrayList arrayList, List list, DuplicateEventListener duplicateEventListener)
    {
        this.groups = list;
        this.group = arrayList;
        this.callback = duplicateEventListener;
        MediaItem duplicateItem2 = (MediaItem) arrayList.get(0);
        int groupIndex = duplicateItem2.width;
        int heightToDelete = duplicateItem2.height;
        DuplicateGroup duplicateGroup = (DuplicateGroup) this.groups.get(groupIndex);
        List items = duplicateGroup.items;
        for (int j = 0; j < items.size(); j++)
        {
            MediaItem item = (MediaItem) items.get(j);
            if (item.height == heightToDelete)
            {
                String path = item.path;
                File file = new File(path);
                if (file.exists())
                {
                    // When a storage-access permission path is recorded, deletion goes through
                    // that helper, and the cleaned count and media entry are not updated here.
                    // Otherwise the file is deleted directly.
                    if (DuplicateUtils.getSafPermissionPath(this.activity.getApplicationContext()) != null)
                    {
                        DuplicateUtils.deleteFileWithAccess(this.context, path);
                        removeAndRefresh(items, item);
                    }
                    else if (file.delete())
                    {
                        removeAndRefresh(items, item);
                        DuplicateUtils.updateCleanedCount(1, context);
                        DuplicateUtils.deleteMediaEntry(context, context.getContentResolver(), file);
                    }
                    else if (this.callback != null)
                    {
                        this.callback.onResult();
                    }
                }
            }
        }
        // Writes the shrunk list back and clears the group's selection flag.
        duplicateGroup.items = items;
        duplicateGroup.selected = false;
    }

    /**
     * Matches items by path, ignoring case, across every group. Each match increments
     * removedCount. If the matched item is marked selected, it is also taken out of the current
     * location's selection list before being removed from its group.
     */
    public final void removeFromGroups(List groupList, MediaItem item)
    {
        for (int i = 0; i < groupList.size(); ++i)
        {
            DuplicateGroup items = (DuplicateGroup) groupList.get(i);
            List<MediaItem> items2 = items.items;
            for (int j = 0; j < items2.size(); ++j)
            {
                String path = item.path;
                MediaItem duplicateItem = items2.get(j);
                String path2 = duplicateItem.path;
                boolean selected = duplicateItem.selected;
                if (path2.equalsIgnoreCase(path))
                {
                    ++this.removedCount;
                    if (selected)
                    {
                        if (DuplicateUtils.storageLocation != 0)
                        {
                            this.subtractSize(DuplicateUtils.lockedExactPhotos, item);
                        }
                        else
                        {
                            this.subtractSize(DuplicateUtils.similarPhotoGroups, item);
                        }
                    }
                    items2.remove(duplicateItem);
                }
            }
            items.items = items2;
        }
    }

    /**
     * For each entry whose path matches (ignoring case), removes it and subtracts its dateAdded
     * value from the free-space total chosen by storageLocation. dateAdded is the same value the
     * refresh dialog later formats as space regained.
     */
    public final void subtractSize(ArrayList list, MediaItem duplicateItem)
    {
        for (int i = 0; i < list.size(); ++i)
        {
            MediaItem item = (MediaItem) list.get(i);
            if (duplicateItem.path.equalsIgnoreCase(item.path))
            {
                list.remove(i);
                if (DuplicateUtils.storageLocation != 0)
                {
                    DuplicateUtils.internalFreeSpace -= item.dateAdded;
                }
                else
                {
                    DuplicateUtils.externalFreeSpace -= item.dateAdded;
                }
            }
        }
    }

    /**
     * Runs once per deleted file. It removes the item from the local group, strips the first
     * selected item from the shared group list for the current location, clears that location's
     * selection marks and zeroes its free-space total. Finally it rebuilds the adapters and shows
     * a dialog reporting one cleaned item and the first item's dateAdded formatted as a size.
     */
    public final void removeAndRefresh(List items, MediaItem duplicateItem)
    {
        items.remove(duplicateItem);
        MediaItem duplicateItem2 = (MediaItem) this.group.get(0);
        if (DuplicateUtils.storageLocation != 0)
        {
            this.removeFromGroups(DuplicateUtils.exactPhotoList, duplicateItem2);
        }
        else
        {
            this.removeFromGroups(DuplicateUtils.similarPhotoList, duplicateItem2);
        }
        Object o;
        if (DuplicateUtils.storageLocation != 0)
        {
            for (int i = 0; i < DuplicateUtils.lockedExactPhotos.size(); ++i)
            {
                ((MediaItem) DuplicateUtils.lockedExactPhotos.get(i)).selected = false;
            }
            DuplicateUtils.lockedExactPhotos.clear();
            DuplicateUtils.internalFreeSpace = 0;
        }
        else
        {
            for (int j = 0; j < DuplicateUtils.similarPhotoGroups.size(); ++j)
            {
                ((MediaItem) DuplicateUtils.similarPhotoGroups.get(j)).selected = false;
            }
            DuplicateUtils.similarPhotoGroups.clear();
            DuplicateUtils.externalFreeSpace = 0;
        }
        long dateAdded = ((MediaItem) this.group.get(0)).dateAdded;
        // A non-zero location puts the adapter over this.groups on the similar-photos recycler and
        // a new adapter over exactPhotoList on the duplicate recycler. Zero swaps the two
        // recyclers and uses similarPhotoList. Each recycler is set only if its static reference
        // is non-null.
        if (DuplicateUtils.storageLocation != 0)
        {
            o = new DuplicateAdapter(this.context, this.activity, this.groups, this, this.storage, this.thumbnailLoader);
            if (SimilarPhotosFragment.similarRecycler != null)
            {
                SimilarPhotosFragment.similarRecycler.setAdapter((RecyclerView.Adapter) o);
            }
            ((RecyclerView.Adapter) o).notifyDataSetChanged();
            // Subtracts the matches counted during removeFromGroups. removedCount is reset at the
            // end so the count does not carry into the next deletion.
            DuplicateUtils.internalPhotoCount -= removedCount;
            if (DuplicateFragment.rvDuplicate != null)
            {
                DuplicateFragment.rvDuplicate.setAdapter(new DuplicateAdapter(this.context, this.activity, DuplicateUtils.exactPhotoList, this, this.storage, this.thumbnailLoader));
            }
            ((RecyclerView.Adapter) o).notifyDataSetChanged();
            new KeyLockMap(16, this.context, this.activity).showConfirmDialog("Similar Duplicates Cleaned: " + 1, "Space Regained: " + DuplicateUtils.formatSize(dateAdded));
        }
        else
        {
            o = new DuplicateAdapter(this.context, this.activity, this.groups, this, this.storage, this.thumbnailLoader);
            if (DuplicateFragment.rvDuplicate != null)
            {
                DuplicateFragment.rvDuplicate.setAdapter((RecyclerView.Adapter) o);
            }
            ((RecyclerView.Adapter) o).notifyDataSetChanged();
            DuplicateUtils.externalPhotoCount -= removedCount;
            if (SimilarPhotosFragment.similarRecycler != null) {
                SimilarPhotosFragment.similarRecycler.setAdapter(new DuplicateAdapter(this.context, this.activity, DuplicateUtils.similarPhotoList, this, this.storage, this.thumbnailLoader));
            }
            ((RecyclerView.Adapter) o).notifyDataSetChanged();
            new KeyLockMap(16, this.context, this.activity).showConfirmDialog("Exact Duplicates Cleaned: " + 1, "Space Regained: " + DuplicateUtils.formatSize(dateAdded));
        }
        removedCount = 0;
    }

    /**
     * These listener callbacks have empty bodies, so delete progress, results and selection events
     * sent here have no effect.
     */
    public final void onDeleteStarted() {}
    public final void onDeleteFinished() {}
    public final void onDeleteCancelled() {}
    public final void onProgress(int progress) {}

    @Override
    public final void onResult() {}
    public final void onSelectionCleared() {}
    public final void updateMarkedCount() {}
}

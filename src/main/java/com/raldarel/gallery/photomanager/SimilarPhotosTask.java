/*
 * Deletes the photos marked in a duplicate view on a background thread while a progress dialog is
 * shown, then rebuilds both result lists and shows a summary. Each entry's width selects a group
 * in groups, and its height picks which members of that group are removed. Removal goes through
 * DuplicateUtils.deleteFileWithAccess or through plain file deletion with media store cleanup.
 * Deletion also purges same-path items from the static exact or similar lists in DuplicateUtils,
 * chosen by DuplicateUtils.storageLocation, and clears the selection lists. onPreExecute must run
 * first, because it raises the deleting flag and creates the dialog that later steps use.
 */
package com.raldarel.gallery.photomanager;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class SimilarPhotosTask extends AsyncTask<Void, Void, Void> implements DuplicateSelectionListener{
    public final Context appContext;
    public final Activity activity;
    /**
     * Running total of the dateAdded values of items removed by removeSameNameEntries;
     * onPostExecute subtracts it from DuplicateUtils.freeSpaceBefore.
     */
    public long reclaimedBytes = 0;
    /**
     * Count of items removed from the group lists, excluding a group's last remaining copy;
     * onPostExecute subtracts it from a photo count and then resets it.
     */
    public int deletedCount = 0;
    /**
     * Raised in onPreExecute and deleteEntry. It is lowered only when a plain delete fails while a
     * callback is present, which ends the loop and skips the refresh in onPostExecute.
     */
    public boolean deleting;
    public ProgressDialog progressDialog;

    public final ImageOptions loader;
    public final List groups;
    public final PhotoImageLoader store;
    /**
     * Items marked for removal; the constructor receives this list as entriesToIgnore.
     */
    public final ArrayList entries;

    public final DuplicateEventListener callback;
    public final String progressMessage;


    @Override
    public Void doInBackground(Void... voids) {
        for(int index =0; index < entries.size(); index++)  {
            if(!deleting){
                break;
            }
            MediaItem item = (MediaItem) entries.get(index);
                // width holds a group index and height the value matched against group members. An
                // entry with width 2 and height 5 removes each member of groups.get(2) whose
                // height is 5.
                int groupIndex = item.width;
                int fileSize = item.height;
                DuplicateGroup duplicateGroup = (DuplicateGroup) groups.get(groupIndex);
                List<MediaItem> groupItems = duplicateGroup.items;
                for(int i =0; i < groupItems.size( ); i++){
                    MediaItem entry2 = groupItems.get(i);
                    if(entry2.height != fileSize){
                        continue;
                    }
                    String currentPath = entry2.path;
                    File file = new File(currentPath);
                    // Members whose file no longer exists are skipped and stay in the group.
                    if(!file.exists()){
                        continue;
                    }
                    Context context = activity;
                    DuplicateUtils.getSafPermissionPath(context.getApplicationContext());
                    String safPermission = DuplicateUtils.getSafPermissionPath(context.getApplicationContext());
                    // When getSafPermissionPath returns a path, deletion goes through
                    // deleteFileWithAccess and the member is then dropped from the group; this
                    // branch touches neither the media store nor the cleaned count.
                    if(safPermission != null){
                        DuplicateUtils.deleteFileWithAccess(appContext, currentPath);
                        deleteEntry(groupItems, entry2);
                    }
                    else{
                        // A successful plain delete drops the member, removes its media store row
                        // and adds 1 to the stored cleaned count.
                        if(file.delete()){
                            deleteEntry(groupItems, entry2);
                            ContentResolver contentResolver = appContext.getContentResolver();
                            DuplicateUtils.deleteMediaEntry(appContext, contentResolver, file);
                            DuplicateUtils.updateCleanedCount(1, appContext);
                        }
                        else{
                            // Without a callback, a failed delete is simply skipped. With one,
                            // deleting is cleared so the outer loop breaks on its next pass, the
                            // dialog is closed and the callback is notified.
                            if(callback != null) {
                                deleting = false;
                                if (progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                                callback.onResult();
                            }
                            continue;
                        }
                    }
                }
            // After its matching members are processed, the group is written back and marked
            // unselected.
            duplicateGroup.items = groupItems;
            duplicateGroup.selected = false;


        }
        return null;
    }

    @Override
    public void onCancelled(Void aVoid) {
        super.onCancelled(aVoid);
    }

    @Override
    public void onCancelled() {
        super.onCancelled();
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        // Must be true before doInBackground starts, because its loop breaks as soon as the flag
        // is false.
        deleting = true;
        DuplicateUtils.initImageLoader(this.store, this.activity);
        progressDialog = new ProgressDialog(this.activity);
        this.progressDialog.setMessage(this.progressMessage);
        // The user cannot dismiss the dialog; it closes only in onPostExecute or after a failed
        // delete.
        this.progressDialog.setCancelable(false);
        progressDialog.show();


    }

    @Override
    public void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        // The refresh and summary run only if no failure cleared deleting and the dialog is still
        // showing; the select-all box is unchecked in every case.
        if(this.deleting){
            if(this.progressDialog.isShowing()){
                this.progressDialog.dismiss();
                // Location 1 shows groups in the similar list, lowers internalPhotoCount and
                // reloads the exact list from exactPhotoList. Location 0 does the mirror image
                // with the exact list, externalPhotoCount and similarPhotoList, and any other
                // value only closes the dialog.
                if (DuplicateUtils.storageLocation == 1){
                    DuplicateAdapter duplicateAdapter = new DuplicateAdapter(appContext, activity,
                            groups, (DuplicateSelectionListener) this, store, loader);
                    RecyclerView recyclerView = SimilarPhotosFragment.similarRecycler;
                    if (recyclerView != null) {
                        recyclerView.setAdapter(duplicateAdapter);
                    }
                    duplicateAdapter.notifyDataSetChanged();
                    DuplicateUtils.internalPhotoCount -= this.deletedCount;
                    RecyclerView fragment = DuplicateFragment.rvDuplicate;
                    if(fragment != null){
                        fragment.setAdapter(new DuplicateAdapter(appContext, activity,
                                DuplicateUtils.exactPhotoList, (DuplicateSelectionListener) this, this.store, this.loader));
                    }
                    duplicateAdapter.notifyDataSetChanged();
                    int size = entries.size();
                    KeyLockMap listSorter = new KeyLockMap(16, appContext, activity);
                    // The cleaned figure is the number of marked entries, not deletedCount.
                    String msg1 = "Similar Duplicates Cleaned: " + entries.size();
                    String msg2 = "Space Regained: " + DuplicateUtils.getCurrentSizeText();
                    String str = String.valueOf(entries.size());
                    if (DuplicateUtils.storageLocation != 0) {
                        long l = DuplicateUtils.externalFreeSpace;
                        DuplicateUtils.formatSizeValue(l);
                    } else {
                        long l = DuplicateUtils.internalFreeSpace;
                        DuplicateUtils.formatSizeValue(l);
                    }
                    listSorter.showRescanDialog(msg1, msg2, (DuplicateSelectionListener) this);

                }
                else if(DuplicateUtils.storageLocation == 0){
                    DuplicateAdapter duplicateAdapter = new DuplicateAdapter(appContext, activity,
                            groups, (DuplicateSelectionListener) this, store, loader);
                    RecyclerView recyclerView = DuplicateFragment.rvDuplicate;
                    if (recyclerView != null) {
                        recyclerView.setAdapter(duplicateAdapter);
                    }
                    duplicateAdapter.notifyDataSetChanged();
                    long regained = DuplicateUtils.freeSpaceBefore - this.reclaimedBytes;
                    DuplicateUtils.formatSize(regained);
                    DuplicateUtils.externalPhotoCount -= this.deletedCount;
                    RecyclerView fragment2 = SimilarPhotosFragment.similarRecycler;
                    if(fragment2 != null){
                        fragment2.setAdapter(new DuplicateAdapter(this.appContext, this.activity,
                                DuplicateUtils.similarPhotoList, this,
                                this.store, this.loader));
                    }
                    duplicateAdapter.notifyDataSetChanged();
                    KeyLockMap listSorter = new KeyLockMap(16, this.appContext, this.activity);
                    String msg1 = "Exact Duplicates Cleaned: " + entries.size();
                    String msg2 = "Space Regained: " + DuplicateUtils.getCurrentSizeText();
                    String str = String.valueOf(entries.size());
                    if (DuplicateUtils.storageLocation != 0) {
                        long l = DuplicateUtils.externalFreeSpace;
                        DuplicateUtils.formatSizeValue(l);
                    } else {
                        long l = DuplicateUtils.internalFreeSpace;
                        DuplicateUtils.formatSizeValue(l);
                    }
                    listSorter.showRescanDialog(msg1, msg2, (DuplicateSelectionListener) this);
                }



            }
            // Reset once the count has been subtracted from the photo total.
            this.deletedCount = 0;
        }
        // DuplicateFragment.selectall must be set by this point, because it is used without a null
        // check.
        CheckBox checkBox = DuplicateFragment.selectall;
        checkBox.setChecked(false);
        return;
    }
    public void updateStorageSummary(){
        // Reads the stored cleaned-photo count and stores the same value back.
        int count = DuplicateUtils.getPhotoCleanedCount(appContext);
        double logOfCount = Math.log((double) count) / Math.log(10.0);
        DuplicateUtils.setPhotoCleanedCount(count, appContext);
    }

    @Override
    public void onExactSelectionChanged(){
        int entriesSize;
        // Updates the label only while DuplicateFragment.tvMarked exists, setting it to "Marked: N
        // (size)", where N is the number of locked exact photos and size comes from
        // getCurrentSizeText.
        if (DuplicateFragment.tvMarked != null) {
            ArrayList<MediaItem> entriesList = DuplicateUtils.lockedExactPhotos;
            entriesSize = entriesList.size();
            String size = DuplicateUtils.getCurrentSizeText();
            TextView markedCountText = DuplicateFragment.tvMarked;
            StringBuilder markedString = new StringBuilder();
            markedString.append("Marked: ");
            markedString.append(entriesList.size());
            markedString.append(" (");
            markedString.append(DuplicateUtils.getCurrentSizeText());
            markedString.append(")");

            markedCountText.setText(markedString.toString());
        }

        return;
    }
    public void refreshCounters(){
        Context context;
        int photoCleanedCount;
        TextView markedCountText = DuplicateFragment.tvMarked;
        // Both branches read the stored cleaned count and write it back unchanged.
        if (markedCountText != null) {
            context = this.appContext;
            photoCleanedCount = DuplicateUtils.getPhotoCleanedCount(context);
            DuplicateUtils.setPhotoCleanedCount(photoCleanedCount, context);
        }
        else {
            context = this.appContext;
            int count = DuplicateUtils.getPhotoCleanedCount(this.appContext);
            DuplicateUtils.setPhotoCleanedCount(count, context);
        }

        return;
    }
    public void updateDuplicateText(){
        TextView duplicateTextView = SimilarPhotosFragment.duplicateFoundText;
        if(duplicateTextView != null){
            // Shows externalPhotoCount; nothing happens when the label is absent.
            long photoCount = DuplicateUtils.externalPhotoCount;
            duplicateTextView.setText("Duplicates Found: " + photoCount);
        }
    }

    @Override
    public void onSimilarSelectionChanged(){
        int photoGroupSize;
        TextView textView = SimilarPhotosFragment.markedCountText;
        // Same as onExactSelectionChanged, except that N is the size of
        // DuplicateUtils.similarPhotoGroups and the label is
        // SimilarPhotosFragment.markedCountText.
        if (textView != null) {
            ArrayList<MediaItem> similarPhotoGroups = DuplicateUtils.similarPhotoGroups;
            photoGroupSize = similarPhotoGroups.size();
            String sizeText = DuplicateUtils.getCurrentSizeText();
            TextView markedCountText = SimilarPhotosFragment.markedCountText;
            StringBuilder markedText = new StringBuilder();
            markedText.append("Marked: ");
            markedText.append(similarPhotoGroups.size());
            markedText.append(" (");
            markedText.append(DuplicateUtils.getCurrentSizeText());
            markedText.append(")");
            markedCountText.setText(markedText.toString());
        }

        return;
    }

    public void deleteEntry(List<MediaItem> entriesToRemove, MediaItem currentEntry){
        this.deleting = true;
        int storageLocation;
        // Called once per deleted file. Each call removes that member from its group, then rescans
        // every marked entry against the current location's list.
        entriesToRemove.remove(currentEntry);
        for(int index = 0; index < entries.size(); index++ ){
            MediaItem entry = (MediaItem) entries.get(index);
            storageLocation = DuplicateUtils.storageLocation;
            if(storageLocation == 1){
                removeSameNameEntries(DuplicateUtils.exactPhotoList, entry);
            }
            else if(storageLocation == 0){
                removeSameNameEntries(DuplicateUtils.similarPhotoList, entry);
            }
        }
        storageLocation = DuplicateUtils.storageLocation;
        // Location 1 unselects each locked exact photo and its group, found by the photo's width
        // in exactPhotoList, then empties both selection lists and zeroes both free-space totals.
        // Other locations do the same for similar photos only.
        if(storageLocation == 1){
            for(int i =0; i < DuplicateUtils.lockedExactPhotos.size(); i++){
                MediaItem entry = (MediaItem) DuplicateUtils.lockedExactPhotos.get(i);
                entry.selected = false;
                DuplicateGroup group = (DuplicateGroup) DuplicateUtils.exactPhotoList.get(entry.width);
                group.selected = false;

            }
            DuplicateUtils.lockedExactPhotos.clear();
            DuplicateUtils.internalFreeSpace = 0;
            DuplicateUtils.similarPhotoGroups.clear();
            DuplicateUtils.externalFreeSpace = 0;
        }
        else{
            for(int j = 0; j < DuplicateUtils.similarPhotoGroups.size(); j++){
                MediaItem entry = (MediaItem) DuplicateUtils.similarPhotoGroups.get(j);
                entry.selected = false;
                DuplicateGroup group2 = (DuplicateGroup) DuplicateUtils.similarPhotoList.get(entry.width);
                group2.selected = false;
            }
            DuplicateUtils.similarPhotoGroups.clear();
            DuplicateUtils.externalFreeSpace = 0;
        }
    }




    /**
     * Removes items whose path matches item.path ignoring case, subtracting each removed item's
     * dateAdded from internalFreeSpace for location 1 or externalFreeSpace for location 0.
     */
    public void removeEntryFromList(ArrayList<MediaItem> list, MediaItem item){
        for(int i =0; i < list.size(); i++){
            MediaItem duplicateItem = list.get(i);
            if(item.path.equalsIgnoreCase(duplicateItem.path)){
                list.remove(i);
                int storageLocation = DuplicateUtils.storageLocation;
                if(storageLocation == 1){
                    long dateTaken = duplicateItem.dateAdded;
                    DuplicateUtils.internalFreeSpace -= dateTaken;
                }
                else if(storageLocation == 0){
                    long dateTaken = duplicateItem.dateAdded;
                    DuplicateUtils.externalFreeSpace -= dateTaken;
                }
            }
        }
    }



    public void removeSameNameEntries(List<DuplicateGroup> list, MediaItem item){
        for(int i = 0; i < list.size(); i++){
            DuplicateGroup group = list.get(i);
            // The group size is captured before any removal, so the check below fires only when a
            // match count reaches the original member count.
            int packetSize = group.items.size();
            int deletionCount = 0;
            List<MediaItem> itemCopy = group.items;
            for(int j =0; j < itemCopy.size(); j++){
                if(!(itemCopy.get(j).path.equalsIgnoreCase(item.path))){
                    continue;
                }
                deletedCount++;
                reclaimedBytes += item.dateAdded;
                // The last remaining copy in a group is not counted as removed
                if(++deletionCount == packetSize){
                    deletedCount--;
                    reclaimedBytes -= item.dateAdded;
                }
                MediaItem itemToRemove1 = itemCopy.get(j);
                boolean selected = itemToRemove1.selected;
                // A selected match is also removed from the current location's selection list,
                // which lowers that location's free-space total.
                if(selected){
                    int storageLocation = DuplicateUtils.storageLocation;
                    if(storageLocation == 1){
                        removeEntryFromList(DuplicateUtils.lockedExactPhotos, item);
                    }
                    else if(storageLocation == 0){
                        removeEntryFromList(DuplicateUtils.similarPhotoGroups, item);
                    }
                }
                itemCopy.remove(itemToRemove1);
            }
            group.items = itemCopy;
        }
        return;
    }

    public SimilarPhotosTask(Context appContext, FragmentActivity activity, String progressMessage, ArrayList entriesToIgnore, List<DuplicateGroup> groups, DuplicateEventListener callback){
        this.appContext = appContext;
        this.activity = activity;
        this.progressMessage = progressMessage;
        this.entries = entriesToIgnore;
        this.groups = groups;
        this.callback = callback;
        // The image loader and display options come from DuplicateUtils and are passed to every
        // adapter built in onPostExecute.
        PhotoImageLoader loader = DuplicateUtils.getImageLoader();
        this.store = loader;
        this.loader = DuplicateUtils.buildDisplayOptions();

    }
    public void updateDuplicateCount(int size) {
        TextView duplicateFoundText = DuplicateFragment.tvFound;
        if (duplicateFoundText != null) {
            String formatDupText = this.appContext.getResources().getString(R.string.str_upadte_dup);
            int similarity = DuplicateUtils.similarityTolerance;
            // Shows the size passed in; nothing happens when DuplicateFragment.tvFound is absent.
            duplicateFoundText.setText("Duplicates Found: " + size);
        }
    }
}

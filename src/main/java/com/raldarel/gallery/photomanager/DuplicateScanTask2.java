/*
 * Scans the device's external image store on a background thread and groups images whose path,
 * after LoggerImpl.normalizePath, occurs more than once. doInBackground reads each image row into
 * a PhotoEntry, drops entries matching a locked photo from DuplicateUtils, then builds one
 * DuplicateGroup per repeated key while totalling size and count for every member after the first.
 * It shares state through static DuplicateUtils fields: isSortAscending is set at the start, and
 * internalPhotoCount and exactPhotoList are published. The cancel flag stops both loops and blocks
 * onPostExecute from opening the duplicate screen.
 */
package com.raldarel.gallery.photomanager;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.provider.MediaStore;

import com.raldarel.gallery.photomanager.Duplcateimage.g_ScanningActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

/**
 * Background async task for scanning duplicate media files in photo gallery
 */
public final class DuplicateScanTask2 extends AsyncTask<String, Void, List<DuplicateGroup>> {

    public  final Context context;
    public final Activity activity;
    /**
     * Byte total of every group member after the first, summed across all groups of this task
     * instance.
     */
    public long totalSize=0;
    /**
     * Count of group members after the first, summed across all groups.
     */
    public int duplicateCount=0;
    /**
     * onPostExecute casts this to g_ScanningActivity, so it must be that type or a
     * ClassCastException is thrown.
     */
    public final MediaSelectionMarker callback;

    public DuplicateScanTask2(Activity a, Context ctx,MediaSelectionMarker callback) {
        activity=a;
        context=ctx;
        this.callback = callback;

    }


    @Override
    public List<DuplicateGroup> doInBackground(final String... params) {
        // Stays true if the run is cancelled, because onPostExecute only resets it when the cancel
        // flag is clear.
        DuplicateUtils.isSortAscending=true;

        List<DuplicateGroup> mediaArrayList = new ArrayList<>();
        String[] projection = {MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME
        };
        Cursor cur = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection, null, null, null);
        if (cur != null) {
            // The path column index is looked up once, before the row loop.
            int index = cur.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA);
            final ArrayList<PhotoEntry> exactArrayList = new ArrayList<>();
            String photoPath;
            String normalizePhotoPath;
            // Holds every normalized path, repeats included, so Collections.frequency can count
            // them later; locked entries are not removed from it.
            final ArrayList<String> nameArrayList = new ArrayList<>();
            new ArrayList();
            int lockCount = 0;
            long cursorIndex;
            cursorIndex = cur.getCount();
            if (DuplicateUtils.getLockedExactPhotos(context) != null) {
                lockCount = DuplicateUtils.getLockedExactPhotos(context).size();
            }

            // Reading stops as soon as the cancel flag is set, leaving only the rows read so far.
            while (cur.moveToNext() && !DuplicateUtils.getCancelFlag(context)) {
                // An exception ends work on that row only; anything already added to the lists
                // stays there.
                try {
                    photoPath = cur.getString(index);
                    normalizePhotoPath = LoggerImpl.normalizePath(photoPath);
                    PhotoEntry photoEntry=new PhotoEntry();
                    photoEntry.normalizedPath=normalizePhotoPath;
                    nameArrayList.add(normalizePhotoPath);
                    photoEntry.path=photoPath;
                    // The value from getImageDimensions is later copied into each MediaItem's
                    // title.
                    photoEntry.title=DuplicateUtils.getImageDimensions(photoPath);
                    photoEntry.lastModified=new File(photoPath).lastModified();
                    exactArrayList.add(photoEntry);

                } catch (Exception e) {
                    try {
                    } catch (Exception ee) {
                        try {
                            ee.printStackTrace();
                        } catch (Exception ex) {
                        }
                    }
                }

            }
            cur.close();
            List<MediaItem> lockedExactPhotosList= new ArrayList<>();
            if(DuplicateUtils.getLockedExactPhotos(context)!=null)
            lockedExactPhotosList = DuplicateUtils.getLockedExactPhotos(context);
            // Removes each PhotoEntry whose path equals a locked path, ignoring case, so locked
            // photos never appear in a group.
            for(int i=0;i<lockedExactPhotosList.size();i++)
            {
                String lockedPath=lockedExactPhotosList.get(i).path;
                for(int j=0;j<exactArrayList.size();j++)
                {
                    PhotoEntry entry= exactArrayList.get(j);
                    if(entry.path.equalsIgnoreCase(lockedPath))
                        exactArrayList.remove(entry);
                }
            }
                int orderId = 0;
                long folderSize;
                // Groups come out in HashSet order, not cursor order.
                for (final String key : new HashSet<>(nameArrayList)) {
                    if (Collections.frequency(nameArrayList, key) > 1) {
                        if (!DuplicateUtils.getCancelFlag(context)) {
                            orderId++;
                            // Starts at the running total, so formatSize sees the total so far
                            // even when this key adds nothing.
                            folderSize=totalSize;
                            int s=0;
                            int q=exactArrayList.size();
                            int p=0;
                            final List<MediaItem> albumList = new ArrayList<>();
                            for ( p = 0; p < q; p++) {
                                if (exactArrayList.get(p).normalizedPath != null && exactArrayList.get(p).normalizedPath.equalsIgnoreCase(key)) {
                                    s++;
                                    // The first match counts as the original, and only later
                                    // matches add to size and count. Example: three matches of
                                    // 100, 200 and 300 bytes add 500 to totalSize and 2 to
                                    // duplicateCount.
                                    if (s > 1) {
                                        String paths=exactArrayList.get(p).path;
                                        File file=new File(paths);
                                        folderSize = totalSize + file.length();
                                        totalSize=folderSize;
                                        duplicateCount=duplicateCount+1;
                                    }

                                    MediaItem albumsdata = new MediaItem();
                                    albumsdata.path = exactArrayList.get(p).path;
                                    albumsdata.selected = false;
                                    // height holds p, the entry's position in exactArrayList.
                                    albumsdata.height = p;
                                    // group number as it was before this group was counted
                                    albumsdata.width = orderId - 1;
                                    String path=exactArrayList.get(p).path;
                                    File file=new File(path);
                                    // dateAdded holds the file length in bytes; File.length gives
                                    // 0 for a missing file.
                                    albumsdata.dateAdded =file.length();
                                    albumsdata.title=exactArrayList.get(p).title;
                                    albumsdata.lastModified=exactArrayList.get(p).lastModified;
                                    albumList.add(albumsdata);
                                }
                            }
                            DuplicateUtils.formatSize(folderSize);
                            // Updated after every key, so it always holds the running total of
                            // duplicates.
                            DuplicateUtils.internalPhotoCount = duplicateCount;
                                // Needed because nameArrayList still counts locked or failed
                                // entries, so a repeated key can match fewer than two remaining
                                // PhotoEntry items.
                                if (albumList.size() > 1) {
                                    DuplicateGroup dg = new DuplicateGroup();
                                    dg.selected = false;
                                    dg.groupId = orderId;
                                    dg.items = albumList;
                                    mediaArrayList.add(dg);
                                } else {
                                    orderId = orderId - 1;
                                }
                            }
                        }
                    }
                }
            else {
            try {
            new DuplicateScanTask2(activity, context,callback);
            // With no cursor the cancel flag is set, so onPostExecute does nothing with the null
            // result returned below.
            DuplicateUtils.setCancelFlag(activity, true);
        } catch (Exception exception) {

        }
            mediaArrayList = null;
            return mediaArrayList;
        }
        return mediaArrayList;
    }

    @Override
    public void onPostExecute(List<DuplicateGroup> exactList) {
        super.onPostExecute(exactList);
        // When cancelled, exactPhotoList keeps its previous value and no screen is opened.
        if(!DuplicateUtils.getCancelFlag(context)) {
            DuplicateUtils.isSortAscending = false;
            DuplicateUtils.exactPhotoList = exactList;
            ((g_ScanningActivity) callback).openDuplicateScreen();
        }
    }

}

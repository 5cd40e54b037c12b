/*
 * Scans the device's photos in the background for visually similar images and groups them.
 * doInBackground reads file paths from MediaStore, hashes each sufficiently large image, drops
 * paths held in the locked similar list, then groups greedily: the first remaining record is the
 * reference, every record whose hash matches it on two segments joins its group, and all of them
 * are removed before the next pass. Progress goes out as string arrays whose first entry,
 * "scanning" or "sorting", tells onProgressUpdate which text view to update on the UI thread.
 * Results and totals land in DuplicateUtils statics, and onPostExecute opens the duplicate screen
 * unless the cancel flag is set.
 */
package com.raldarel.gallery.photomanager;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;

import com.raldarel.gallery.photomanager.Duplcateimage.g_ScanningActivity;

import com.raldarel.gallery.photomanager.utilsClasses.Glob;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class DuplicateScanTask extends AsyncTask {

    public final Activity activity;
    public final Context context;
    public final MediaSelectionMarker callback;

    /**
     * groupCount numbers kept groups from 1; totalSize adds the bytes of each group's non-first
     * matches, which sortIndex counts.
     */
    public int groupCount = 0;
    public long totalSize = 0;
    public int sortIndex = 0;

    public DuplicateScanTask(Activity act, Context context, MediaSelectionMarker callback) {
        super();
        this.activity = act;
        this.context = context;
        this.callback = callback;
    }

    /**
     * Reports the count of similar photos found so far in the sorting text (through
     * onProgressUpdate, since this runs on the background thread); "scanning" is published by the
     * caller itself.
     */
    public final void publishStatus(int progress, String... values) {
        // Only a "sorting" first value produces output; ascending order shows str_scan_msg plus
        // the count, otherwise internalPhotoCount is shown as well.
        if (values[0].equalsIgnoreCase("sorting")) {
            if (DuplicateUtils.isSortAscending) {
                publishProgress(new String[]{"sorting", context.getResources().getString(R.string.str_scan_msg) + progress});
            } else {
                publishProgress(new String[]{"sorting", context.getResources().getString(R.string.str_scan_msg1)
                        + DuplicateUtils.internalPhotoCount
                        + context.getResources().getString(R.string.str_similer_phot)
                        + progress});
            }
        }
    }

    public final Object doInBackground(Object[] objects) {
        String[] progressStringArr;
        String[] progressStringArr2;
        List finalList = null;

        // Stays true for the scan; onPostExecute sets it back to false only when the scan was not
        // cancelled.
        DuplicateUtils.isSafEnabled = true;

        final ArrayList<ImageRecord> imageRecordsList = new ArrayList<>();

        Uri externalContentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        Context context2 = context;
        // Only the _data column, the file path, is read below.
        Cursor query = context2.getContentResolver().query(externalContentUri, new String[]{"_data", "bucket_display_name"}, null, null, null);

        if (query != null) {
            int columnIndexOrThrow = query.getColumnIndexOrThrow("_data");
            query.getCount();

            DuplicateUtils.getLockedSimilarPhotos(context2);

            int i = 0;
            while (true) {
                // The cancel flag is checked before each row, so cancelling ends the scan at the
                // next row.
                if (!query.moveToNext() || DuplicateUtils.getCancelFlag(context2)) {
                    break;
                }
                i++;
                try {
                    String uri = query.getString(columnIndexOrThrow);
                    // Row counter starting at 1, shown as the scanning progress text.
                    progressStringArr2 = new String[]{"scanning", "" + i};
                    query.getCount();
                    publishStatus(0, progressStringArr2);
                    publishProgress(progressStringArr2);

                    String imageDimensions = DuplicateUtils.getImageDimensions(uri);

                    final BitmapFactory.Options options = new BitmapFactory.Options();
                    // Decodes at about 1/8 width and height, so the 96 px test keeps originals of
                    // roughly 768 px or more per side; a 4000x3000 photo decodes to 500x375.
                    options.inSampleSize = 8;
                    final Bitmap decodeFile = BitmapFactory.decodeFile(uri, options);

                    if (decodeFile != null && decodeFile.getWidth() >= 96 && decodeFile.getHeight() >= 96) {
                        // Every hash is computed from the same 256x256 input whatever the photo's
                        // shape.
                        Bitmap scaled = Bitmap.createScaledBitmap(decodeFile, 256, 256, true);

                        ImageRecord img = new ImageRecord();

                        // Exceptions for one image are caught here so the scan goes on to the
                        // next row.
                        final ImageHasher hasher = new ImageHasher(2);
                        img.hash = hasher.sampleColors(scaled);
                        img.path = uri;
                        img.dimensions = imageDimensions;
                        img.lastModified = new File(uri).lastModified();
                        imageRecordsList.add(img);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            progressStringArr = new String[]{"sorting", context2.getResources().getString(R.string.str_duplicate_sort)};
            publishProgress(progressStringArr);

            // Records whose path equals a locked path, ignoring case, are dropped so locked photos
            // never enter a group.
            if (DuplicateUtils.getLockedSimilarPhotos(context2) != null) {
                ArrayList<MediaItem> imageList = DuplicateUtils.getLockedSimilarPhotos(context2);
                for (int i3 = 0; i3 < imageList.size(); i3++) {
                    String path = imageList.get(i3).path;
                    for (int i4 = 0; i4 < imageRecordsList.size(); i4++) {
                        if (imageRecordsList.get(i4).path.equalsIgnoreCase(path)) {
                            imageRecordsList.remove(imageRecordsList.get(i4));
                        }
                    }
                }
            }

            query.getCount();
            // The cursor is closed only after the scan loop and the lock filter.
            query.close();

            ArrayList<DuplicateGroup> duplicateList = new ArrayList<>();

            long j = 0;
            int i5 = 0;
            // Each pass takes record 0 as the reference and compares every remaining record with
            // it; the cancel flag is checked between passes.
            while (imageRecordsList.size() > 0 && !DuplicateUtils.getCancelFlag(context2)) {
                ArrayList<ImageRecord> arrayList4 = new ArrayList<>();
                ArrayList<MediaItem> mediaItemList = new ArrayList<>();
                List firstImageHash = imageRecordsList.get(0).hash;
                int matchCount = 0;
                // find similar images
                for (int i7 = 0; i7 < imageRecordsList.size(); i7++) {

                    if (imageRecordsList.get(i7) == null) continue;

                    List imageHash = imageRecordsList.get(i7).hash;

                    // Hashes are split into entries 0..31 and 32..112, so every hash must hold at
                    // least 113 entries or subList throws outside the per-image catch.
                    List hash1 = firstImageHash.subList(0, 32);
                    List hash2 = firstImageHash.subList(32, 113);
                    List hash3 = imageHash.subList(0, 32);
                    List hash4 = imageHash.subList(32, 113);
                    // The second segment is compared only when the first one matches.
                    boolean compare = DuplicateUtils.countSimilarMatches(hash1, hash3, DuplicateUtils.thumbnailHeight, 31);
                    boolean matches = compare && DuplicateUtils.countSimilarMatches(hash2, hash4, DuplicateUtils.thumbnailWidth, 80);
                    if (matches) {
                        // The first match of a pass adds nothing; each later one adds its file
                        // length to totalSize and raises sortIndex, e.g. matches of 2 MB, 1.5 MB
                        // and 1 MB add 2.5 MB and a count of 2.
                        if (matchCount != 0) {
                            String path2 = imageRecordsList.get(i7).path;
                            File file = new File(path2);
                            j = file.length() + totalSize;
                            totalSize = j;
                            i5 = sortIndex + 1;
                            sortIndex = i5;
                            publishStatus(i5, progressStringArr);
                        }
                        matchCount++;
                        MediaItem mediaItem = new MediaItem();
                        mediaItem.path = imageRecordsList.get(i7).path;
                        mediaItem.selected = false;
                        // height holds the record's index within this pass and width the number of
                        // groups kept so far.
                        mediaItem.height = i7;
                        mediaItem.width = groupCount;
                        String path3 = imageRecordsList.get(i7).path;
                        File file2 = new File(path3);
                        // dateAdded carries the file size in bytes and title the dimensions
                        // string; the adapter shows the size.
                        mediaItem.dateAdded = file2.length();
                        mediaItem.title = imageRecordsList.get(i7).dimensions;
                        mediaItem.lastModified = imageRecordsList.get(i7).lastModified;
                        mediaItemList.add(mediaItem);
                        arrayList4.add(imageRecordsList.get(i7));
                    }
                }
                // remove similar images
                imageRecordsList.removeAll(arrayList4);
                // Groups of one are dropped; kept groups get ids 1, 2, 3 and so on.
                if (mediaItemList.size() > 1) {
                    int i12 = groupCount + 1;
                    groupCount = i12;
                    DuplicateGroup group = new DuplicateGroup();
                    group.selected = false;
                    group.groupId = i12;
                    group.items = mediaItemList;
                    duplicateList.add(group);
                }
            }

            DuplicateUtils.formatSize(j);
            // j and i5 equal totalSize and sortIndex here, since each is updated alongside the
            // other.
            DuplicateUtils.freeSpaceBefore = j;
            DuplicateUtils.externalPhotoCount = i5;

            finalList = duplicateList;
        } else {
            try {
                MediaSelectionMarker scanCallback = callback;
                new DuplicateScanTask(activity, context, scanCallback);
                DuplicateUtils.setCancelFlag(activity, true);
            } catch (Exception ignored) {
            }
        }

        return finalList;
    }

    /**
     * callback must be a g_ScanningActivity; nothing is stored or opened once the scan is
     * cancelled.
     */
    public final void onPostExecute(Object list) {
        List list2 = (List) list;
        super.onPostExecute(list2);
        if (!DuplicateUtils.getCancelFlag(context)) {
            DuplicateUtils.isSafEnabled = false;
            DuplicateUtils.similarPhotoList = list2;
            ((g_ScanningActivity) callback).openDuplicateScreen();
        }
    }

    /**
     * "scanning" updates processText and "sorting" updates scanningText; listed errors are printed
     * and swallowed so a failed update does not stop the scan.
     */
    public final void onProgressUpdate(Object[] objArr) {
        String[] objects = (String[]) objArr;
        super.onProgressUpdate(objects);

        g_ScanningActivity activity = (g_ScanningActivity) callback;

        if (objects[0].equalsIgnoreCase("scanning")) {
            try {
                activity.processText.setText(objects[1]);
                return;
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
                return;
            } catch (ArrayIndexOutOfBoundsException e2) {
                e2.printStackTrace();
                return;
            } catch (ActivityNotFoundException e3) {
                e3.printStackTrace();
                return;
            } catch (Resources.NotFoundException e4) {
                e4.printStackTrace();
                return;
            } catch (NullPointerException e5) {
                e5.printStackTrace();
                return;
            } catch (StackOverflowError e6) {
                e6.printStackTrace();
                return;
            }
        } else if (objects[0].equalsIgnoreCase("sorting")) {
            try {
                activity.scanningText.setText(objects[1]);
            } catch (OutOfMemoryError e7) {
                e7.printStackTrace();
            } catch (ArrayIndexOutOfBoundsException e8) {
                e8.printStackTrace();
            } catch (ActivityNotFoundException e9) {
                e9.printStackTrace();
            } catch (Resources.NotFoundException e10) {
                e10.printStackTrace();
            } catch (NullPointerException e11) {
                e11.printStackTrace();
            } catch (StackOverflowError e12) {
                e12.printStackTrace();
            }
        }
    }
}

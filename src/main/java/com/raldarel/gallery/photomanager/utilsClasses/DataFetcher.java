/*
 * Loads gallery media from the MediaStore external files table on background tasks, stores the
 * results in static lists in g_Constants, then notifies a DataFetchListener on the main thread.
 * The recent task queries every image and video newest first and splits the rows into photo, video
 * and combined lists. It then rebuilds the date sections with fetchSection. The photo and video
 * album tasks walk those photo and video lists, run one count query per distinct bucket, and
 * produce one superAlbum per bucket. Because the album tasks read lists that the recent task
 * fills, albums appear only after a recent fetch has finished.
 */
package com.raldarel.gallery.photomanager.utilsClasses;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.text.format.DateFormat;

import com.raldarel.gallery.photomanager.Activityy.MainActivity;
import com.raldarel.gallery.photomanager.ModelClass.superAlbum;
import com.raldarel.gallery.photomanager.ModelClass.superCustomMedia;
import com.raldarel.gallery.photomanager.ModelClass.superSection;
import com.raldarel.gallery.photomanager.R;
import com.raldarel.gallery.photomanager.ads.MoreAdsDataGet.RemoteConfigManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;

public class DataFetcher {
    /**
     * Receives each task's result from its onPostExecute; every callback is skipped when this is
     * null.
     */
    private DataFetchListener listener;

    /**
     * Used only by the video task: it is created and shown in onPreExecute and dismissed in
     * onPostExecute, and it is not created when MainActivity.instance is null.
     */
    private ProgressDialog wp_progress_dialog;

    public DataFetcher(DataFetchListener listener) {
        this.listener = listener;
    }

    // Groups consecutive media with the same taken date into sections.
    public static void fetchSection(Activity activity) {

        // An empty media list leaves superSectionList untouched, so sections from an earlier run
        // survive.
        if (g_Constants.CUSTOM_MEDIA_ARRAY_LIST.size() != 0) {
            // Seeding the title with the first item means the first loop pass matches and counts
            // it, so the first section starts at 1 without a special case.
            String sectionTitle = g_Constants.CUSTOM_MEDIA_ARRAY_LIST.get(0).
                    getMediaTakenTime();
            int sectionCount = 0;

            g_Constants.superSectionList.clear();

            for (int i = 0; i < g_Constants.CUSTOM_MEDIA_ARRAY_LIST.size(); i++) {
                String day = g_Constants.CUSTOM_MEDIA_ARRAY_LIST.get(i).
                        getMediaTakenTime();
                // Only adjacent items are merged, compared case-insensitively, so the list's order
                // decides the sections; for example, values A, A, B, A give (A,2), (B,1), (A,1).
                if (day.equalsIgnoreCase(sectionTitle)) {
                    sectionCount++;
                } else {
                    // A new value closes the running section with its count, and the current item
                    // opens the next section with count 1.
                    superSection section = new superSection(sectionTitle, sectionCount);
                    g_Constants.superSectionList.add(section);

                    sectionTitle = g_Constants.CUSTOM_MEDIA_ARRAY_LIST.get(i).
                            getMediaTakenTime();
                    sectionCount = 1;
                }
            }
            // The last run never meets a differing item inside the loop, so it is flushed here.
            superSection section = new superSection(sectionTitle, sectionCount);
            g_Constants.superSectionList.add(section);
        }

    }

    /**
     * Returns at once; the photo albums arrive later through listener.onDataFetched.
     */
    public void fetchData(Context context) {
        // Start the AsyncTask to fetch data
        new FetchDataAsyncTask().execute(context);
    }

    public void fetchRecentData(Context context) {
        // Start the AsyncTask to fetch data
        new FetchRecentDataAsyncTask().execute(context);
    }

    /**
     * Returns at once; a progress dialog covers the wait and the video albums arrive through
     * listener.onDataVideoFetched.
     */
    public void fetchVideoData(Context context) {
        // Start the AsyncTask to fetch data
        new FetchvideoDataAsyncTask().execute(context);
    }

    /**
     * Each method is called on the main thread from the matching task's onPostExecute, one per
     * kind of fetch.
     */
    public interface DataFetchListener {
        void onDataFetched(List<superAlbum> albumList);
        void onDataVideoFetched(List<superAlbum> albumList);
        void onDataFetchedRecent(List<superCustomMedia> albumList);
    }

    /**
     * Builds one photo album per distinct bucket found in g_Constants.PHOTO_ARRAY_LIST.
     */
    public class FetchDataAsyncTask extends AsyncTask<Context, Void, List<superAlbum>> {
        /**
         * Holds the latest photo album result; each run replaces it with a fresh list.
         */
        public static ArrayList<superAlbum> mFetchDataList = new ArrayList<>();

        @Override
        public List<superAlbum> doInBackground(Context... params) {
            // Runs on a worker thread, and only the first context passed to execute is used.
            return fetchDataFromSomeSource(params[0]);
        }

        @Override
        public void onPostExecute(List<superAlbum> albumList) {
            // Update the UI with the fetched data on the main thread.
            super.onPostExecute(albumList);
            if (albumList != null) {
                // The list is created anew and filled, so superAlbumListNew does not share its
                // list object with mFetchDataList.
                g_Constants.superAlbumListNew = new ArrayList<>();
                g_Constants.superAlbumListNew.addAll(albumList);
            }
            if (listener != null) {
                listener.onDataFetched(albumList);
            }
        }

        private List<superAlbum> fetchDataFromSomeSource(Context context) {
            // Only the first row of each query is read, for its DATE_MODIFIED, while the row count
            // gives the album size.
            String[] projection = {
                    MediaStore.Files.FileColumns.MEDIA_TYPE,
                    MediaStore.Files.FileColumns.DATE_MODIFIED,
                    MediaStore.Images.Media.BUCKET_ID
            };

            final Uri queryUri;

            queryUri = MediaStore.Files.getContentUri("external");
            mFetchDataList = new ArrayList<>();
            g_Constants.folder_list.clear();

            Cursor countCursor;
            // Tracks the bucket IDs already handled so each bucket is queried once; for example,
            // buckets X, Y, X in the list lead to two queries.
            HashSet<String> idSet = new HashSet<>();
            Calendar calendar = Calendar.getInstance();
            for (superCustomMedia album : g_Constants.PHOTO_ARRAY_LIST) {
                if (!idSet.contains(album.getMediaBucketId())) {

                    try {
                        // Matches images in this bucket only, newest first, so the first row holds
                        // the bucket's latest modification time.
                        countCursor = context.getContentResolver().query(
                                queryUri,
                                projection,
                                "(" + MediaStore.Files.FileColumns.MEDIA_TYPE + "="
                                        + MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE + ")" + " AND " + MediaStore.Images.ImageColumns.BUCKET_ID + "=?",
                                new String[]{String.valueOf(album.getMediaBucketId())},
                                MediaStore.Files.FileColumns.DATE_MODIFIED + " DESC"
                        );
                        if ((countCursor != null) && (countCursor.moveToFirst())) {
                            // MediaStore gives DATE_MODIFIED in seconds, and multiplying by 1000
                            // gives the milliseconds Calendar expects, e.g. 1000 s becomes
                            // 1,000,000 ms.
                            long dateModified = countCursor.getLong(
                                    countCursor.getColumnIndexOrThrow(
                                            MediaStore.MediaColumns.DATE_MODIFIED)) * 1000;
                            calendar.setTimeInMillis(dateModified);
                            // Name, path and type come from the first list entry for this bucket.
                            // When the list was filled by fetchDataRecent, which sorts newest
                            // first, that entry is the bucket's most recently modified image.
                            superAlbum superAlbum = new superAlbum(album.getMediaBucketId(), album.getMediaParent(),
                                    album.getMediaPath(), countCursor.getCount(),
                                    album.getMediaType(), dateModified, DateFormat.format("dd/M/yy", calendar).toString());
                            mFetchDataList.add(superAlbum);
                            countCursor.close();
                        }

                    } catch (Exception e) {
                        // A failing bucket is logged and skipped, and the loop goes on with the
                        // remaining buckets.
                        e.printStackTrace();
                    }

                    // The bucket is marked as seen even when its query failed or returned no rows,
                    // so it is not queried again in this run.
                    idSet.add(album.getMediaBucketId());
                }

            }
            g_DBHelper data = new g_DBHelper(context);
            return mFetchDataList;
        }
    }

    /**
     * Does the same per-bucket album build as FetchDataAsyncTask, but for videos taken from
     * VIDEO_ALBUM_LIST, with a progress dialog shown while it runs.
     */
    public class FetchvideoDataAsyncTask extends AsyncTask<Context, Void, List<superAlbum>> {

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // The dialog is attached to MainActivity.instance rather than to the context passed to
            // execute. It is skipped when no instance exists, and setCancelable(false) keeps it up
            // until onPostExecute.
            if (MainActivity.instance != null) {
                wp_progress_dialog = new ProgressDialog(MainActivity.instance, R.style.MyAlertDialogStyle);
                wp_progress_dialog.setMessage(MainActivity.instance.getResources().getString(R.string.str_please_wait));
                wp_progress_dialog.setCancelable(false);
                wp_progress_dialog.show();
            }
        }

        @Override
        public List<superAlbum> doInBackground(Context... params) {
            return fetchAlbumDataFromSomeSource(params[0]);
        }

        @Override
        public void onPostExecute(List<superAlbum> albumList) {
            // Update the UI with the fetched data on the main thread.
            super.onPostExecute(albumList);
            if (albumList != null) {
                // albumList is the same object as the old VideoList, so a new list is created and
                // the items are copied into it.
                g_Constants.VideoList = new ArrayList<>();
                g_Constants.VideoList.addAll(albumList);
            }

            // Any exception from dismiss is swallowed, so the listener below is still called.
            try {
                if (wp_progress_dialog != null) {
                    wp_progress_dialog.dismiss();
                }
            } catch (Exception e) {
            }
            if (listener != null) {
                listener.onDataVideoFetched(albumList);
            }
        }

        private List<superAlbum> fetchAlbumDataFromSomeSource(Context context) {
            String[] projection = {
                    MediaStore.Files.FileColumns.MEDIA_TYPE,
                    MediaStore.Files.FileColumns.DATE_MODIFIED,
                    MediaStore.Images.Media.BUCKET_ID
            };

            final Uri queryUri;

            queryUri = MediaStore.Files.getContentUri("external");
            // Clearing the list before the loop makes this run's albums replace those from an
            // earlier run; the filled list is what gets returned.
            g_Constants.VideoList.clear();

            Cursor countCursor;
            HashSet<String> idSet = new HashSet<>();
            Calendar calendar = Calendar.getInstance();
            for (superCustomMedia album : g_Constants.VIDEO_ALBUM_LIST) {
                if (!idSet.contains(album.getMediaBucketId())) {

                    try {
                        // Uses the same query shape as the image task, but filtered on
                        // MEDIA_TYPE_VIDEO.
                        countCursor = context.getContentResolver().query(
                                queryUri,
                                projection,
                                "(" + MediaStore.Files.FileColumns.MEDIA_TYPE + "="
                                        + MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO + ")" + " AND " + MediaStore.Images.ImageColumns.BUCKET_ID + "=?",
                                new String[]{String.valueOf(album.getMediaBucketId())},
                                MediaStore.Files.FileColumns.DATE_MODIFIED + " DESC"
                        );
                        if ((countCursor != null) && (countCursor.moveToFirst())) {
                            long dateModified = countCursor.getLong(
                                    countCursor.getColumnIndexOrThrow(
                                            MediaStore.MediaColumns.DATE_MODIFIED)) * 1000;
                            calendar.setTimeInMillis(dateModified);
                            superAlbum superAlbum = new superAlbum(album.getMediaBucketId(), album.getMediaParent(),
                                    album.getMediaPath(), countCursor.getCount(),
                                    album.getMediaType(), dateModified, DateFormat.format("dd/M/yy", calendar).toString());
                            g_Constants.VideoList.add(superAlbum);
                            countCursor.close();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    idSet.add(album.getMediaBucketId());
                }
            }
            g_DBHelper data = new g_DBHelper(context);
            return g_Constants.VideoList;
        }
    }

    /**
     * Reads every image and video once and spreads the rows over the shared g_Constants lists that
     * the album tasks and fetchSection read.
     */
    public class FetchRecentDataAsyncTask extends AsyncTask<Context, Void, List<superCustomMedia>> {
        /**
         * Holds the static result, replaced by a new list at the start of each run and returned
         * from doInBackground.
         */
        public static ArrayList<superCustomMedia> mFetchDataRecentList = new ArrayList<>();

        @Override
        public List<superCustomMedia> doInBackground(Context... params) {
            return fetchDataRecent(params[0]);
        }

        @Override
        public void onPostExecute(List<superCustomMedia> albumList) {
            super.onPostExecute(albumList);
            // Update the UI with the fetched data on the main thread.
            if (albumList != null) {
                // A fresh list replaces the one fetchDataRecent cleared in the background, and it
                // holds the combined media, newest first.
                g_Constants.CUSTOM_MEDIA_ARRAY_LIST = new ArrayList<>();
                g_Constants.CUSTOM_MEDIA_ARRAY_LIST.addAll(albumList);
                g_Constants.MOMENT_LIST.clear();
                // RECENT_MEDIA_ARRAY_LIST is cleared before it is filled, so repeated fetches
                // replace its contents.
                g_Constants.RECENT_MEDIA_ARRAY_LIST.clear();
                g_Constants.RECENT_MEDIA_ARRAY_LIST.addAll(g_Constants.CUSTOM_MEDIA_ARRAY_LIST);
                // Must run after CUSTOM_MEDIA_ARRAY_LIST is set above, because fetchSection reads
                // that list to rebuild superSectionList.
                fetchSection(RemoteConfigManager.context);
                // MOMENT_LIST is cleared before fetchSection and refilled after it, so it ends
                // with the same items as CUSTOM_MEDIA_ARRAY_LIST.
                g_Constants.MOMENT_LIST.addAll(g_Constants.CUSTOM_MEDIA_ARRAY_LIST);

            }
            if (listener != null) {
                listener.onDataFetchedRecent(albumList);
            }
        }

        private List<superCustomMedia> fetchDataRecent(Context context) {
            mFetchDataRecentList = new ArrayList<>();
            ArrayList<superCustomMedia> arrayList = new ArrayList<>();
            arrayList.clear();
            Cursor cursor = null;
            // sort order
            String sorting = MediaStore.Files.FileColumns.DATE_MODIFIED + " DESC";
            try {
                // get the cursor
                cursor = context.getContentResolver().query(MediaStore.Files.getContentUri("external"),    // give the uri
                        new String[]{MediaStore.Files.FileColumns._ID,
                                MediaStore.Files.FileColumns.DATA,
                                MediaStore.Files.FileColumns.MEDIA_TYPE,
                                MediaStore.Files.FileColumns.DATE_MODIFIED,
                                MediaStore.Files.FileColumns.DATE_TAKEN,
                                MediaStore.Files.FileColumns.BUCKET_ID,
                                MediaStore.Files.FileColumns.BUCKET_DISPLAY_NAME}, // Which columns to return
                        MediaStore.Files.FileColumns.MEDIA_TYPE + "=" + MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE + " OR " + MediaStore.Files.FileColumns.MEDIA_TYPE + "=" + MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO,        // Which rows to return (images and videos)
                        null,       // Selection arguments (none)
                        sorting         // sort order
                );
                // The photo, video and combined lists are cleared only when the query returns at
                // least one row, so an empty result leaves their previous contents in place.
                if (cursor.moveToFirst()) {
                    g_Constants.VIDEO_ALBUM_LIST.clear();
                    g_Constants.PHOTO_ARRAY_LIST.clear();
                    g_Constants.CUSTOM_MEDIA_ARRAY_LIST.clear();
                    Calendar calendar = Calendar.getInstance();
                    while (!cursor.isAfterLast()) {

                        // Seconds are multiplied by 1000 as in the album tasks, and the same
                        // Calendar then feeds the dd/M/yy label for all three objects built from
                        // this row.
                        long dateModified = cursor.getLong(
                                cursor.getColumnIndex(
                                        MediaStore.MediaColumns.DATE_MODIFIED)) * 1000;
                        calendar.setTimeInMillis(dateModified);
                        int mediaType = cursor.getInt(cursor.getColumnIndex(
                                MediaStore.Files.FileColumns.MEDIA_TYPE));
                        // The selection returns only images and videos, so every row that is not
                        // an image goes to the video list.
                        if (mediaType == MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE) {
                            g_Constants.PHOTO_ARRAY_LIST.add(new superCustomMedia(cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID)),
                                    cursor.getInt(cursor.getColumnIndex(MediaStore.Files.FileColumns.MEDIA_TYPE)),
                                    dateModified,
                                    DateFormat.format("dd/M/yy", calendar).toString(),
                                    cursor.getLong(cursor.getColumnIndex(MediaStore.MediaColumns.DATE_TAKEN)),
                                    cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.BUCKET_ID)),
                                    cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.BUCKET_DISPLAY_NAME)),
                                    cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.DATA))
                            ));
                        } else {
                            g_Constants.VIDEO_ALBUM_LIST.add(new superCustomMedia(cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID)),
                                    cursor.getInt(cursor.getColumnIndex(MediaStore.Files.FileColumns.MEDIA_TYPE)),
                                    dateModified,
                                    DateFormat.format("dd/M/yy", calendar).toString(),
                                    cursor.getLong(cursor.getColumnIndex(MediaStore.MediaColumns.DATE_TAKEN)),
                                    cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.BUCKET_ID)),
                                    cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.BUCKET_DISPLAY_NAME)),
                                    cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.DATA))
                            ));
                        }
                        // A third, separate object for the same row goes into the combined result,
                        // so the combined list shares no item objects with the photo and video
                        // lists.
                        superCustomMedia customMedia = new superCustomMedia(cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID)),
                                cursor.getInt(cursor.getColumnIndex(MediaStore.Files.FileColumns.MEDIA_TYPE)),
                                dateModified,
                                DateFormat.format("dd/M/yy", calendar).toString(),
                                cursor.getLong(cursor.getColumnIndex(MediaStore.MediaColumns.DATE_TAKEN)),
                                cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.BUCKET_ID)),
                                cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.BUCKET_DISPLAY_NAME)),
                                cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.DATA))
                        );
                        mFetchDataRecentList.add(customMedia);
                        // Advancing last keeps the isAfterLast check in step with the rows, and
                        // moving past the final row ends the loop.
                        cursor.moveToNext();
                    }
                }
            } catch (Exception e) {
                // If an exception is thrown partway through the loop, it is logged and the rows
                // read so far are still returned.
                e.printStackTrace();
            } finally {
                try {
                    // Closing the cursor in finally releases it whether the loop finished or
                    // threw.
                    if (cursor != null) {
                        cursor.close();
                    }
                } catch (Exception ed) {

                }
            }
            // Returned to onPostExecute, which copies it into CUSTOM_MEDIA_ARRAY_LIST and the
            // recent and moment lists.
            return mFetchDataRecentList;
        }
    }
}

package com.raldarel.gallery.photomanager.utilsClasses;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raldarel.gallery.photomanager.Activityy.SingleVideoPlayerNewActivity;
import com.raldarel.gallery.photomanager.MediaRequests;
import com.raldarel.gallery.photomanager.ModelClass.MediaFile;
import com.raldarel.gallery.photomanager.ModelClass.superAlbum;
import com.raldarel.gallery.photomanager.ModelClass.superCustomMedia;
import com.raldarel.gallery.photomanager.ModelClass.superCustomMediaPrivate;
import com.raldarel.gallery.photomanager.ModelClass.superSection;
import com.raldarel.gallery.photomanager.R;
import com.raldarel.gallery.photomanager.ads.AppOpenManagerAds;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class g_AppUtils {
    /**
     * Working state of copyFileToOther, held in static fields, so each call overwrites what the
     * previous call left in them.
     */
    private static byte[] dBuffer;
    private static int dBufferSize;
    private static int dBytesAvailable;
    private static int dBytesRead;
    private static FileInputStream dFileInputStream;

    /**
     * Upper bound for one read in copyFileToOther: 1048576 bytes is 1 MiB, 1024 × 1024.
     */
    private static int dMaxBufferSize = 1048576;
    /**
     * Replaced with a new empty list at the start of each batch delete or restore request.
     */
    private static List<Uri> selectedURI = new ArrayList<>();
    /**
     * The storage read and write permissions, kept together as one array.
     */
    static String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};



    /**
     * Copies sourcePath to destinationPath byte for byte and returns true; any exception while
     * opening, reading or writing is printed and turns into false. The destination stream is
     * opened before the source, so FileOutputStream creates or truncates the destination even when
     * the source then turns out to be missing.
     */
    public static boolean copyFileToOther(String sourcePath, String destinationPath) {

        try {
            File sourceFile = new File(sourcePath);
            File DestinationFile = new File(destinationPath);
            DataOutputStream outputStream = null;
            outputStream = new DataOutputStream(new FileOutputStream(DestinationFile));
            dFileInputStream = new FileInputStream(sourceFile);

            // available() reports how many bytes can be read without blocking, and each read asks
            // for that many, capped at dMaxBufferSize. The buffer is sized once from this first
            // request; for a regular file available() only shrinks as reading advances, so later
            // requests fit in it.
            dBytesAvailable = dFileInputStream.available();
            dBufferSize = Math.min(dBytesAvailable, dMaxBufferSize);

            // Create a buffer of maximum size
            dBuffer = new byte[dBufferSize];
            // Read file
            dBytesRead = dFileInputStream.read(dBuffer, 0, dBufferSize);
            // The loop runs while a read returns more than zero bytes. Worked example for a
            // 2,500,000-byte file: reads of 1,048,576, 1,048,576 and 402,848 bytes; then
            // available() is 0, the request length becomes 0, read returns 0 and the loop ends.
            while (dBytesRead > 0) {
                // This writes only the dBytesRead bytes that read() actually filled.
                outputStream.write(dBuffer, 0, dBytesRead);
                // The next chunk size is recomputed from what remains, so the last request is
                // exactly the remaining byte count rather than a full 1 MiB.
                dBytesAvailable = dFileInputStream.available();
                dBufferSize = Math.min(dBytesAvailable, dMaxBufferSize);
                dBytesRead = dFileInputStream.read(dBuffer, 0, dBufferSize);
            }
            dFileInputStream.close();
            outputStream.close();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Creates the folder and any missing parents only when nothing exists at path; an existing
     * plain file of that name is left as it is. setExecutable(true) sets the owner's execute bit,
     * which on a directory is what allows entering it.
     */
    public static void createDirectory(String path) {
        File aFolder = new File(path);
        if (!aFolder.exists()) {
            aFolder.mkdirs();
            aFolder.setExecutable(true);
        }
    }

    /**
     * Makes sure the Downloads folder under primary external storage exists, then returns the
     * folder Glob.foldername inside Glob.mSdCard. Both calls use mkdir, which creates one level
     * only, so each parent must already exist for the folder to appear.
     */
    public static File createGalleryDirectory() {
        File root = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), Environment.DIRECTORY_DOWNLOADS + "/");
        if (!root.exists()) {
            root.mkdir();
        }


        File folder = new File(Glob.mSdCard, Glob.foldername);
        if (!folder.exists()) {
            folder.mkdir();
        }
        return folder;
    }

    /**
     * Removes the MediaStore row whose _ID equals the item's id, then deletes the file if it is
     * still on disk. Returns false when the file was already missing at the start or File.delete
     * fails, and true once the file is gone, whichever step removed it.
     */
    public static boolean deleteFile(Context context, superCustomMedia scm) {
        File file = new File(scm.getMediaPath());
        if (file.exists()) {
            // Deleting the row through the provider may already remove the file itself, which is
            // why existence is checked a second time before calling File.delete.
            context.getContentResolver().delete(MediaStore.Files.getContentUri("external"), MediaStore.Files.FileColumns._ID + "=" + scm.getMediaId(), null);
            if (file.exists()) {
                if (file.delete()) {
                    return true;
                } else return false;
            } else return true;
        } else {
            return false;
        }
    }

    /**
     * Gathers a content URI for each item whose file exists and, on Android 11 (API 30) and above,
     * launches one system request for all of them under Glob.REQUEST_CODE_DELETE. The outcome
     * arrives later through the activity's result callback, so the method returns false in every
     * case, and below Android 11 it launches nothing.
     */
    public static boolean deleteFileAbove(Context context, ArrayList<superCustomMedia> listDeleteImages) {
        selectedURI = new ArrayList<>();
        try {
            selectedURI = new ArrayList<>();
            ArrayList<Uri> uris = new ArrayList<>();
            for (int i = 0; i < listDeleteImages.size(); i++) {
                File file = new File(listDeleteImages.get(i).getMediaPath());
                // These Glob fields are overwritten on every pass, so after the loop vidFile and
                // pass_postition_select describe the last item; each index from 0 to n-1 is
                // appended to Glob.integerList, including indices of items whose file is missing.
                Glob.vidFile = (file);
                Glob.pass_postition_select = i;
                Glob.integerList.add(i);
                boolean flag = file.exists();
                // Only items whose file is on disk get a URI, so the request can cover fewer items
                // than the list holds.
                if (flag) {
                    uris.add(Glob.getUriFromPath(file.getAbsolutePath(), context));

                }
            }
            try {
                // The context is cast to Activity to launch the request; any other context throws
                // ClassCastException, which the inner catch does not handle and the outer catch
                // prints.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    PendingIntent pendingIntent = MediaRequests.createDeleteRequest(context.getContentResolver(), uris);
                    ((Activity) context).startIntentSenderForResult(pendingIntent.getIntentSender(), Glob.REQUEST_CODE_DELETE, null, 0, 0, 0, null);
                }
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        return false;
    }

    /**
     * This works like deleteFileAbove, but the URI is built from the item id. Paths ending in
     * ".mp4", in any letter case, use the video table and every other path uses the image table. The method always
     * returns false.
     */
    public static boolean deleteFileAboveBin(Activity activity, ArrayList<MediaFile> listDeleteImages) {
        // Same bookkeeping as deleteFileAbove: each pass overwrites Glob.vidFile and
        // Glob.pass_postition_select and appends the index to Glob.integerList.
        selectedURI = new ArrayList<>();
        try {
            selectedURI = new ArrayList<>();
            ArrayList<Uri> uris = new ArrayList<>();
            for (int i = 0; i < listDeleteImages.size(); i++) {
                File file = new File(listDeleteImages.get(i).getPath());
                // Worked case: a path ending in "CLIP.MP4" lowercases to "clip.mp4" and gets the
                // video table URI with the item's id appended, while ".mov" or ".jpg" paths get
                // the image table URI. Locale.ROOT keeps the lowercasing independent of the device
                // language.
                Uri uri = file.getPath().toLowerCase(Locale.ROOT).endsWith(".mp4") ? ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, listDeleteImages.get(i).getId()) : ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, listDeleteImages.get(i).getId());
                // check_ShowingAd is set on every pass and again just before the system dialog;
                // getAlbumDetail is the place in this class that sets it back to false.
                AppOpenManagerAds.check_ShowingAd = true;
                Glob.vidFile = file;
                Glob.pass_postition_select = i;
                Glob.integerList.add(i);
                boolean flag = file.exists();
                if (flag) {
                    uris.add(uri);

                }
            }
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    AppOpenManagerAds.check_ShowingAd = true;
                    // MediaStore.createDeleteRequest, added in API 30, returns a PendingIntent for
                    // the system dialog asking the user to confirm deleting the given URIs, which
                    // is why the call sits behind the SDK check.
                    PendingIntent pendingIntent = MediaStore.createDeleteRequest(activity.getContentResolver(), uris);
                    activity.startIntentSenderForResult(pendingIntent.getIntentSender(), Glob.REQUEST_CODE_DELETE, null, 0, 0, 0, null);
                }
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        return false;
    }

    /**
     * Same flow as deleteFile, using the MediaFile's path and id: false when the file was already
     * missing or File.delete fails, true once it is gone.
     */
    public static boolean deleteFileBin(Context context, MediaFile file) {
        File file2 = new File(file.getPath());
        if (file2.exists()) {
            // The provider delete may already remove the file, hence the second existence check.
            context.getContentResolver().delete(MediaStore.Files.getContentUri("external"), MediaStore.Files.FileColumns._ID + "=" + file.getId(), null);
            if (file2.exists()) {
                if (file2.delete()) {
                    return true;
                } else return false;
            } else {
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Builds URIs like deleteFileAboveBin, with the video table for ".mp4" paths and the image
     * table otherwise, for items whose file exists, and on Android 11 and above launches the
     * request from MediaRequests.createRestoreRequest under Glob.REQUEST_CODE_RESTORE. Unlike the
     * delete variants it records the index in Glob.remove_postition_select and leaves
     * Glob.integerList alone; it returns false in every case.
     */
    public static boolean deleteFileRestore(Activity mActivity, ArrayList<MediaFile> listDeleteImages) {
        selectedURI = new ArrayList<>();
        try {
            ArrayList<Uri> uris = new ArrayList<>();
            for (int i = 0; i < listDeleteImages.size(); i++) {
                File file = new File(listDeleteImages.get(i).getPath());
                Uri uri = file.getPath().toLowerCase(Locale.ROOT).endsWith(".mp4") ? ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, listDeleteImages.get(i).getId()) : ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, listDeleteImages.get(i).getId());
                Glob.vidFile = file;
                Glob.remove_postition_select = i;
                boolean flag = file.exists();
                if (flag) {
                    uris.add(uri);

                }
            }
            // This inner catch takes any Exception, so an Activity problem while launching is
            // printed here rather than by the outer catch.
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    PendingIntent pendingIntent = MediaRequests.createRestoreRequest(mActivity.getContentResolver(), uris);
                    mActivity.startIntentSenderForResult(pendingIntent.getIntentSender(), Glob.REQUEST_CODE_RESTORE, null, 0, 0, 0, null);

                }
            } catch (Exception e) {
                e.printStackTrace();

            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        return false;
    }

    /**
     * The copy is made before any existence check. If the source is missing, or the copy fails,
     * the method returns false and the original stays.
     */
    public static boolean deleteFile_Below(Context context, superCustomMedia scm) {
        File file = new File(scm.getMediaPath());

        // keep a hidden ".trashed_" copy next to the original before deleting it
        File mFile = new File(file.getParent() + File.separator + "." + "trashed_" + file.getName());
        // For example, "/x/IMG_1.jpg" gets the copy "/x/.trashed_IMG_1.jpg", a name getHiddenFiles
        // matches. copyFileToOther returns false only after an exception, and the exists check
        // also covers a copy that reported success without leaving a file.
        if (!copyFileToOther(file.getAbsolutePath(), mFile.getAbsolutePath()) || !mFile.exists()) {
            return false;
        }

        // From here the flow matches deleteFile; if this later delete fails, the .trashed_ copy
        // remains next to the original.
        if (file.exists()) {
            context.getContentResolver().delete(MediaStore.Files.getContentUri("external"), MediaStore.Files.FileColumns._ID + "=" + scm.getMediaId(), null);
            if (file.exists()) {
                if (file.delete()) {
                    return true;
                } else return false;
            } else return true;
        } else {
            return false;
        }
    }

    /**
     * Deletes the file at getMediaNewPath directly, with no MediaStore call and no database
     * change. Returns true only if the file existed and is gone afterwards.
     */
    public static boolean deletePrivateFile(Context context, superCustomMediaPrivate scm) {
        File file = new File(scm.getMediaNewPath());
        if (file.exists()) {
            file.delete();
            if (file.exists()) {
                return false;
            } else return true;
        } else {
            return false;
        }
    }

    /**
     * Rebuilds superAlbumListNew with one superAlbum per distinct bucket id in PHOTO_ARRAY_LIST,
     * in that list's order, so PHOTO_ARRAY_LIST must be filled first. For each new bucket it
     * queries the image rows of that bucket newest first: the row count becomes the album's item
     * count and the first row's date_modified its date, while the cover path and parent come from
     * the first list item seen for the bucket.
     */
    public static void fetchAlbum(Activity mContext) {
        String str = "media_type";
        String str2 = "date_modified";
        String str3 = "bucket_id";
        // The literal strings are MediaStore's own column names media_type, date_modified and
        // bucket_id.
        String[] projection2 = {str, str2, str3};
        Uri queryUri = MediaStore.Files.getContentUri("external");
        g_Constants.superAlbumListNew.clear();

        // folder_list may still share the same list object as superAlbumListNew from an earlier
        // run, so clearing both here leaves them both empty.
        g_Constants.folder_list.clear();
        Set<String> folderPathset = new HashSet<>();
        Iterator it = g_Constants.PHOTO_ARRAY_LIST.iterator();
        Calendar calendar = Calendar.getInstance();
        while (it.hasNext()) {
            superCustomMedia folderDetail = (superCustomMedia) it.next();
            if (!folderPathset.contains(folderDetail.getMediaBucketId())) {
                try {
                    // media_type=1 is an image row; the bucket id travels as a selection argument
                    // instead of being pasted into the SQL text.
                    Cursor mCursor2 = mContext.getContentResolver().query(queryUri, projection2, "(media_type=1) AND bucket_id=?", new String[]{folderDetail.getMediaBucketId()}, str2 + " DESC");
                    if (mCursor2 != null && mCursor2.moveToFirst()) {

                        String newFolder2 = folderDetail.getMediaBucketId();
                        String folderPath2 = folderDetail.getMediaParent();
                        String imagePath = folderDetail.getMediaPath();
                        int numOfPhoto = mCursor2.getCount();
                        // date_modified is stored in seconds; times 1000 gives the milliseconds
                        // Calendar expects, e.g. 1,600 s becomes 1,600,000 ms.
                        long dat = mCursor2.getLong(mCursor2.getColumnIndexOrThrow(str2)) * 1000L;


                        calendar.setTimeInMillis(dat);
                        // "dd/M/yy" gives a two-digit day, a month without padding and a two-digit
                        // year.
                        superAlbum model = new superAlbum(newFolder2, folderPath2, imagePath, numOfPhoto, folderDetail.getMediaType(), dat, DateFormat.format("dd/M/yy", calendar).toString());


                        g_Constants.superAlbumListNew.add(model);
                        // This assigns the reference, not a copy, so folder_list and
                        // superAlbumListNew are the same list from here on.
                        g_Constants.folder_list = g_Constants.superAlbumListNew;
                        mCursor2.close();

                    }

                } catch (Exception r1) {
                    r1.printStackTrace();
                }
                // The bucket is marked as seen even when its query threw or found no images, so
                // each bucket is queried at most once per call.
                folderPathset.add(folderDetail.getMediaBucketId());
            }
        }

        new g_DBHelper(mContext);
    }

    /**
     * Reloads PHOTO_ARRAY_LIST with every image row of the external Files table, newest
     * date_modified first. The list is cleared only after the query returns at least one row, so
     * an empty result keeps the previous contents; exceptions are printed and the cursor is closed
     * in finally either way.
     */
    public static void fetchPhotoData(Activity mContxt) {
        Cursor cursor = null;
        try {
            String[] projection = {MediaStore.Files.FileColumns._ID, MediaStore.MediaColumns.DATA, MediaStore.Files.FileColumns.MEDIA_TYPE, MediaStore.Images.Media.DATE_TAKEN, MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME};
            cursor = mContxt.getContentResolver().query(MediaStore.Files.getContentUri("external"), projection, MediaStore.Files.FileColumns.MEDIA_TYPE + "=" + MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE, null, MediaStore.Files.FileColumns.DATE_MODIFIED + " DESC");
            if (cursor.moveToFirst()) {
                g_Constants.PHOTO_ARRAY_LIST.clear();
                Calendar calendar = Calendar.getInstance();
                while (!cursor.isAfterLast()) {
                    // DATE_TAKEN is already in milliseconds, so unlike date_modified it is not
                    // scaled by 1000.
                    long datecmm = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media.DATE_TAKEN)) * 1;
                    calendar.setTimeInMillis(datecmm);
                    superCustomMedia mediaItem = new superCustomMedia(cursor.getInt(cursor.getColumnIndex(MediaStore.Files.FileColumns._ID)), cursor.getInt(cursor.getColumnIndex(MediaStore.Files.FileColumns.MEDIA_TYPE)), datecmm, DateFormat.format("dd/M/yy", calendar).toString(), cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media.DATE_TAKEN)), cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_ID)), cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME)), cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.DATA)));
                    g_Constants.PHOTO_ARRAY_LIST.add(mediaItem);
                    cursor.moveToNext();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception e2) {
                }
            }
        }
    }

    /**
     * Splits CUSTOM_MEDIA_ARRAY_LIST into runs of neighbouring items whose taken-time strings
     * match, ignoring case, and stores one superSection(label, count) per run in superSectionList.
     * Equal labels that are not adjacent form separate sections: labels A, A, B, A give (A,2),
     * (B,1), (A,1). On an empty list nothing is cleared or added.
     */
    public static void fetchSection(Activity mContext) {

        if (!(g_Constants.CUSTOM_MEDIA_ARRAY_LIST.size() == 0)) {

            String startDate = g_Constants.CUSTOM_MEDIA_ARRAY_LIST.get(0).getMediaTakenTime();
            int countsss = 0;
            g_Constants.superSectionList.clear();
            for (int i = 0; i < g_Constants.CUSTOM_MEDIA_ARRAY_LIST.size(); i++) {
                if (g_Constants.CUSTOM_MEDIA_ARRAY_LIST.get(i).getMediaTakenTime().equalsIgnoreCase(startDate)) {
                    countsss++;
                } else {
                    g_Constants.superSectionList.add(new superSection(startDate, countsss));
                    // The count restarts at 1 because the item that ended the run is the first of
                    // the next one.
                    countsss = 1;

                    startDate = g_Constants.CUSTOM_MEDIA_ARRAY_LIST.get(i).getMediaTakenTime();
                }

            }
            // The last run is never closed inside the loop, so it is added here.
            g_Constants.superSectionList.add(new superSection(startDate, countsss));

        }
    }

    /**
     * Same grouping as fetchAlbum, but over VIDEO_ALBUM_LIST with media_type=3 (video) rows,
     * filling VideoList; it does not touch folder_list. VIDEO_ALBUM_LIST must be filled by
     * fetchVideoPhotoData first.
     */
    public static void fetchVideoAlbum(Activity mContext) {
        String[] strArr = {MediaStore.Files.FileColumns.MEDIA_TYPE, MediaStore.Files.FileColumns.DATE_MODIFIED, MediaStore.Files.FileColumns.BUCKET_ID};
        Uri queryUri = MediaStore.Files.getContentUri("external");
        g_Constants.VideoList.clear();
        Set<String> folderPathset = new HashSet<>();
        Iterator it = g_Constants.VIDEO_ALBUM_LIST.iterator();
        Calendar calendar = Calendar.getInstance();
        while (it.hasNext()) {
            superCustomMedia folderDetail = (superCustomMedia) it.next();
            if (!folderPathset.contains(folderDetail.getMediaBucketId())) {
                try {
                    Cursor mCursor2 = mContext.getContentResolver().query(queryUri, strArr, "(media_type=3) AND bucket_id=?", new String[]{folderDetail.getMediaBucketId()}, MediaStore.Files.FileColumns.DATE_MODIFIED + " DESC");
                    if (mCursor2 != null && mCursor2.moveToFirst()) {
                        String newFolder = folderDetail.getMediaBucketId();
                        String folderPath = folderDetail.getMediaParent();
                        String imagePath = folderDetail.getMediaPath();
                        int numOfPhoto = mCursor2.getCount();
                        long dat = mCursor2.getLong(mCursor2.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATE_MODIFIED)) * 1000L;
                        calendar.setTimeInMillis(dat);
                        superAlbum model = new superAlbum(newFolder, folderPath, imagePath, numOfPhoto, folderDetail.getMediaType(), dat, DateFormat.format("dd/M/yy", calendar).toString());


                        g_Constants.VideoList.add(model);
                        mCursor2.close();
                    }
                } catch (Exception r1) {
                    r1.printStackTrace();
                }
                folderPathset.add(folderDetail.getMediaBucketId());
            }
        }
        new g_DBHelper(mContext);
    }

    /**
     * One query over image and video rows, newest date_modified first, refills three lists: image
     * rows go to PHOTO_ARRAY_LIST, all other rows to VIDEO_ALBUM_LIST, and every row, as a
     * separate object, to CUSTOM_MEDIA_ARRAY_LIST. As in fetchPhotoData, the lists are cleared
     * only when at least one row comes back.
     */
    public static void fetchVideoPhotoData(Activity mContext) {
        Cursor mCursor = null;
        try {
            mCursor = mContext.getContentResolver().query(MediaStore.Files.getContentUri("external"), new String[]{MediaStore.Files.FileColumns._ID, MediaStore.MediaColumns.DATA, MediaStore.Files.FileColumns.MEDIA_TYPE, MediaStore.Files.FileColumns.DATE_MODIFIED, MediaStore.Images.Media.DATE_TAKEN, MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME}, MediaStore.Files.FileColumns.MEDIA_TYPE + "=" + MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE + " OR " + MediaStore.Files.FileColumns.MEDIA_TYPE + "=" + MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO, null, MediaStore.Files.FileColumns.DATE_MODIFIED + " DESC");
            if (mCursor.moveToFirst()) {
                g_Constants.VIDEO_ALBUM_LIST.clear();
                g_Constants.PHOTO_ARRAY_LIST.clear();
                g_Constants.CUSTOM_MEDIA_ARRAY_LIST.clear();
                Calendar calendar = Calendar.getInstance();
                while (!mCursor.isAfterLast()) {
                    // date_modified in seconds becomes milliseconds for the Calendar and the
                    // "dd/M/yy" label.
                    long datecmm = mCursor.getLong(mCursor.getColumnIndex(MediaStore.Files.FileColumns.DATE_MODIFIED)) * 1000L;
                    calendar.setTimeInMillis(datecmm);
                    long datetakentime = mCursor.getLong(mCursor.getColumnIndex(MediaStore.Images.Media.DATE_TAKEN));
                    CharSequence date = new SimpleDateFormat("MMM-dd, yyyy", Locale.getDefault()).format(new Date(datetakentime));

                    // The selection admits only image and video rows, so anything that is not type
                    // 1 (image) here is a video.
                    if (mCursor.getInt(mCursor.getColumnIndex(MediaStore.Files.FileColumns.MEDIA_TYPE)) == 1) {
                        superCustomMedia mediaItem = new superCustomMedia(mCursor.getInt(mCursor.getColumnIndex(MediaStore.Files.FileColumns._ID)), mCursor.getInt(mCursor.getColumnIndex(MediaStore.Files.FileColumns.MEDIA_TYPE)), datecmm, DateFormat.format("dd/M/yy", calendar).toString(), mCursor.getLong(mCursor.getColumnIndex(MediaStore.Images.Media.DATE_TAKEN)), mCursor.getString(mCursor.getColumnIndex(MediaStore.Images.Media.BUCKET_ID)), mCursor.getString(mCursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME)), mCursor.getString(mCursor.getColumnIndex(MediaStore.MediaColumns.DATA)));
                        g_Constants.PHOTO_ARRAY_LIST.add(mediaItem);
                    } else {
                        superCustomMedia mediaItem = new superCustomMedia(mCursor.getInt(mCursor.getColumnIndex(MediaStore.Files.FileColumns._ID)), mCursor.getInt(mCursor.getColumnIndex(MediaStore.Files.FileColumns.MEDIA_TYPE)), datecmm, DateFormat.format("dd/M/yy", calendar).toString(), mCursor.getLong(mCursor.getColumnIndex(MediaStore.Images.Media.DATE_TAKEN)), mCursor.getString(mCursor.getColumnIndex(MediaStore.Images.Media.BUCKET_ID)), mCursor.getString(mCursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME)), mCursor.getString(mCursor.getColumnIndex(MediaStore.MediaColumns.DATA)));
                        g_Constants.VIDEO_ALBUM_LIST.add(mediaItem);
                    }

                    // A third object is built from the same row, so the entry in
                    // CUSTOM_MEDIA_ARRAY_LIST is not the same instance as the one in the photo or
                    // video list.
                    superCustomMedia mediaItem2 = new superCustomMedia(mCursor.getInt(mCursor.getColumnIndex(MediaStore.Files.FileColumns._ID)), mCursor.getInt(mCursor.getColumnIndex(MediaStore.Files.FileColumns.MEDIA_TYPE)), datecmm, DateFormat.format("dd/M/yy", calendar).toString(), mCursor.getLong(mCursor.getColumnIndex(MediaStore.Images.Media.DATE_TAKEN)), mCursor.getString(mCursor.getColumnIndex(MediaStore.Images.Media.BUCKET_ID)), mCursor.getString(mCursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME)), mCursor.getString(mCursor.getColumnIndex(MediaStore.MediaColumns.DATA)));
                    g_Constants.CUSTOM_MEDIA_ARRAY_LIST.add(mediaItem2);
                    mCursor.moveToNext();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (mCursor != null) {
                try {
                    mCursor.close();
                } catch (Exception e2) {
                }
            }

        }
    }

    /**
     * Reloads RECENT_IMAGES with the photos and videos modified after {@code since}, newest
     * first.
     */
    public static void fetchRecentImages(Context context, Date since) {
        // Unlike the other fetch methods this one catches nothing, and because the list is cleared
        // first, a failing query leaves it empty and the exception reaches the caller.
        g_Constants.RECENT_IMAGES.clear();
        Calendar calendar = Calendar.getInstance();
        // The cutoff is turned into whole seconds to match date_modified: a Date of 1,234,567 ms
        // becomes "1234", and the strict ">" then leaves out items modified within second 1234
        // itself.
        try (Cursor mCursor = context.getContentResolver().query(MediaStore.Files.getContentUri("external"), new String[]{MediaStore.Files.FileColumns._ID, MediaStore.MediaColumns.DATA, MediaStore.Files.FileColumns.MEDIA_TYPE, MediaStore.Files.FileColumns.DATE_MODIFIED, MediaStore.Images.Media.DATE_TAKEN, MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME},
                "(" + MediaStore.Files.FileColumns.MEDIA_TYPE + "=" + MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE + " OR " + MediaStore.Files.FileColumns.MEDIA_TYPE + "=" + MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO + ") AND " + MediaStore.Files.FileColumns.DATE_MODIFIED + ">?",
                new String[]{String.valueOf(since.getTime() / 1000L)}, MediaStore.Files.FileColumns.DATE_MODIFIED + " DESC")) {
            // query can return null; try-with-resources skips close for a null resource, and this
            // check skips the loop.
            while (mCursor != null && mCursor.moveToNext()) {
                long datecmm = mCursor.getLong(mCursor.getColumnIndex(MediaStore.Files.FileColumns.DATE_MODIFIED)) * 1000L;
                calendar.setTimeInMillis(datecmm);
                g_Constants.RECENT_IMAGES.add(new superCustomMedia(mCursor.getInt(mCursor.getColumnIndex(MediaStore.Files.FileColumns._ID)), mCursor.getInt(mCursor.getColumnIndex(MediaStore.Files.FileColumns.MEDIA_TYPE)), datecmm, DateFormat.format("dd/M/yy", calendar).toString(), mCursor.getLong(mCursor.getColumnIndex(MediaStore.Images.Media.DATE_TAKEN)), mCursor.getString(mCursor.getColumnIndex(MediaStore.Images.Media.BUCKET_ID)), mCursor.getString(mCursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME)), mCursor.getString(mCursor.getColumnIndex(MediaStore.MediaColumns.DATA))));
            }
        }
    }

    /**
     * Sums the on-disk length of each item in arraList whose bucket id matches the album's, then
     * shows a full-screen dialog with the bucket name, the formatted total, count as passed in
     * (not recomputed from arraList) and the parent folder of the album's cover path. A missing
     * file adds 0, since File.length returns 0 for it; any exception is printed and no dialog
     * appears.
     */
    public static void getAlbumDetail(Context context, int count, superAlbum model, ArrayList<superCustomMedia> arraList) {
        try {
            long size = 0L;
            for (superCustomMedia scm : arraList) {
                if (scm.getMediaBucketId().equals(model.getMediaBucketId())) {
                    size += new File(scm.getMediaPath()).length();
                }
            }
            Dialog mustshowpermissionDialog = new Dialog(context);
            mustshowpermissionDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            mustshowpermissionDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            mustshowpermissionDialog.setContentView(R.layout.dialog_album_detail);
            // Back presses and taps outside do not close the dialog; the close icon does, through
            // g_DialogDismiss.
            mustshowpermissionDialog.setCancelable(false);
            mustshowpermissionDialog.setCanceledOnTouchOutside(false);
            mustshowpermissionDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            mustshowpermissionDialog.getWindow().getAttributes().windowAnimations = R.style.Exi_diolog_theme1;
            TextView btnok = mustshowpermissionDialog.findViewById(R.id.tvTitleFinal);
            btnok.setText(model.getMediaBucketName());
            TextView sizeTv = mustshowpermissionDialog.findViewById(R.id.tvSizeAns);
            sizeTv.setText(g_AppUtils.getFileSize(size));
            TextView itemTv = mustshowpermissionDialog.findViewById(R.id.txtCount);
            itemTv.setText("" + count);
            TextView pathTv = mustshowpermissionDialog.findViewById(R.id.tvPathAns);
            pathTv.setText(new File(model.getMediaPath()).getParent());
            (mustshowpermissionDialog.findViewById(R.id.img_close_info)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    g_DialogDismiss.dismissWithCheck(mustshowpermissionDialog);
                }
            });

            mustshowpermissionDialog.show();
            // check_ShowingAd stays true while the dialog is open and is reset to false by the
            // dismiss listener below.
            AppOpenManagerAds.check_ShowingAd = true;
            mustshowpermissionDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {


                    AppOpenManagerAds.check_ShowingAd = false;
                }
            });
        } catch (Exception r3) {
            r3.printStackTrace();
        }
    }

    /**
     * Scales a byte count to the largest 1024-based unit in which it is at least 1 and formats it
     * with up to two decimals; zero or negative sizes give "0" with no unit. Worked case:
     * 1,572,864 bytes gives log10 ratio about 2.06, so group 2 (MB), and 1,572,864 / 1,048,576 =
     * 1.5, shown "1.5 MB". The unit table ends at TB, so inputs must stay below 1024^5 bytes.
     */
    public static String getFileSize(long size) {
        if (size <= 0) {
            return "0";
        }
        double d = (double) size;
        int digitGroups = (int) (Math.log10(d) / Math.log10(1024.0d));
        return new DecimalFormat("###0.##").format(d / Math.pow(1024.0d, (double) digitGroups)) + " " + new String[]{"B", "KB", "MB", "GB", "TB"}[digitGroups];
    }


    /**
     * Returns the direct children of scanFilePath, files or folders, whose names begin with
     * ".trashed", such as copies made by deleteFile_Below; subfolders are not searched. A missing
     * path, a plain file or a null listing all give an empty list.
     */
    public static List<File> getHiddenFiles(File scanFilePath) {
        List<File> addFileList = new ArrayList<>();
        if (!scanFilePath.exists()) {
            return addFileList;
        }
        if (!scanFilePath.isDirectory()) {
            return addFileList;
        }
        File[] files = scanFilePath.listFiles();
        List<File> listFolder = new ArrayList<>();
        if (files != null && files.length > 0) {
            for (int i = 0; i < files.length; i++) {
                if (new File(files[i].getPath()).getName().startsWith(".trashed")) {
                    listFolder.add(files[i]);
                }
            }
        }

        return listFolder;
    }


    /**
     * hh is the 12-hour hour, 01 to 12, and the pattern uses the default locale.
     */
    public static String getTimeNow() {
        return new SimpleDateFormat("yyyyMMdd_hhmmss").format(new Date());
    }

    /**
     * Copies the file at path into folder under its own name and has the media store index the
     * copy. False when the copy would be the file itself, or when copying failed.
     */
    public static boolean copyIntoFolder(Context context, String path, File folder) {
        File source = new File(path);
        File copy = new File(folder, source.getName());
        // Comparing absolute paths catches copying a file onto itself, which would truncate it as
        // soon as FileOutputStream opened the destination.
        if (copy.getAbsolutePath().equals(source.getAbsolutePath())
                || !copyFileToOther(source.getAbsolutePath(), copy.getAbsolutePath()) || !copy.exists()) {
            return false;
        }
        refreshMediaStore(context, copy);
        return true;
    }

    public static void refreshMediaStore(final Context context, File refreshFile) {

        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri contentUri = Uri.fromFile(refreshFile);
        mediaScanIntent.setData(contentUri);
        context.sendBroadcast(mediaScanIntent);

    }

    /**
     * Renames the file within its own folder only when the old file exists, no file has the new
     * name and renameTo succeeds; it then rewrites the DATA column of the MediaStore row with the
     * item's _ID, shows a toast and has the scanner look at both paths. Returns the new absolute
     * path, or null if any check failed, in which case the store is left untouched.
     */
    public static String renameFile(Context context, superCustomMedia scm, String newName) {
        File oldFile = new File(scm.getMediaPath());
        File newFile = new File(oldFile.getParent() + File.separator + newName);
        if (oldFile.exists() && !newFile.exists() && oldFile.renameTo(newFile) && newFile.exists()) {
            ContentValues updatedValues = new ContentValues();
            updatedValues.put(MediaStore.Files.FileColumns.DATA, newFile.getAbsolutePath());
            context.getContentResolver().update(MediaStore.Files.getContentUri("external"), updatedValues, MediaStore.Files.FileColumns._ID + "=" + scm.getMediaId(), null);

            Glob.showtoast(context, context.getResources().getString(R.string.toast_rename_success));

            // Scanning both the old and the new path lets the media index reflect the file that
            // vanished as well as the one that appeared.
            MediaScannerConnection.scanFile(context, new String[]{oldFile.toString()}, null, new NoOpScanListener());
            MediaScannerConnection.scanFile(context, new String[]{newFile.toString()}, null, new NoOpScanListener());
            return newFile.getAbsolutePath();
        }
        return null;
    }

    /**
     * Only the stored path for the item's id in g_DBHelper changes; the file on disk is left as it
     * is. Returns the new path, or null when a file with that name already exists or the database
     * call throws.
     */
    public static String renamePrivateFile(Context context, superCustomMediaPrivate scm, String newName) {
        File oldFile = new File(scm.getMediaPath());
        File newFile = new File(oldFile.getParent() + File.separator + newName);
        if (newFile.exists()) {
            return null;
        }
        try {
            g_DBHelper mHelper = new g_DBHelper(context);
            mHelper.renamePrivateFile(scm.getMediaId(), newFile.getAbsolutePath());
            mHelper.close();
            return newFile.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Copies src to dst in 1024-byte chunks after creating dst's missing parent folders, keeping
     * the source and overwriting any existing dst. Returns false when src is missing, the folders
     * cannot be made, or an IOException occurs; try-with-resources closes both streams in every
     * case.
     */
    public static boolean restoreFile(String src, String dst) {
        File mSrc = new File(src);
        File mDst = new File(dst);

        if (!mSrc.exists()) {
            return false;
        }

        File mDstParent = mDst.getParentFile();
        // A null parent means dst is a bare name with no folder part, so there is nothing to
        // create.
        if (mDstParent != null) {
            if (!mDstParent.exists()) {
                if (!mDstParent.mkdirs()) {
                    return false;
                }
            }
        }

        try (FileInputStream fis = new FileInputStream(mSrc);
             FileOutputStream fos = new FileOutputStream(mDst)) {
            byte[] buffer = new byte[1024];
            int length;
            while ((length = fis.read(buffer)) > 0) {
                fos.write(buffer, 0, length);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }


    /**
     * Opens the system chooser for several images; paths goes in as the stream extra, so its
     * elements must be Parcelable, such as content URIs. A null list does nothing.
     */
    @SuppressLint("WrongConstant")
    public static void shareMultipleFile(Context context, ArrayList paths) {
        if (paths != null) {

            AppOpenManagerAds.check_ShowingAd = true;
            // The literal strings are the values of Intent.ACTION_SEND_MULTIPLE, EXTRA_SUBJECT,
            // EXTRA_TEXT and EXTRA_STREAM. No FLAG_ACTIVITY_NEW_TASK is set here, so the context
            // has to be an Activity.
            Intent shareIntent = new Intent("android.intent.action.SEND_MULTIPLE");
            shareIntent.setType("image/*");
            shareIntent.putExtra("android.intent.extra.SUBJECT", Glob.foldername);
            shareIntent.putExtra("android.intent.extra.TEXT", "");
            shareIntent.putParcelableArrayListExtra("android.intent.extra.STREAM", paths);
            context.startActivity(shareIntent);
        }
    }

    @SuppressLint("WrongConstant")
    public static void shareMultipleFileVideo(Context context, ArrayList paths) {
        if (paths != null) {
            AppOpenManagerAds.check_ShowingAd = true;

            Intent shareIntent = new Intent("android.intent.action.SEND_MULTIPLE");
            shareIntent.setType("video/*");
            shareIntent.putExtra("android.intent.extra.SUBJECT", Glob.foldername);
            shareIntent.putExtra("android.intent.extra.TEXT", "");
            shareIntent.putParcelableArrayListExtra("android.intent.extra.STREAM", paths);
            // FLAG_ACTIVITY_NEW_TASK lets the share start from a non-Activity context.
            shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(shareIntent);
        }
    }

    /**
     * Sorts superAlbumListNew in place by the album sort choice saved in g_SharedPref: bucket
     * name, item count or album date, each ascending or descending, with any other value falling
     * back to date ascending. Exceptions thrown while sorting are discarded silently.
     */
    public static void sortAlbum(final Context context) {
        final String sort = g_SharedPref.getSort(context);
        try {
            Collections.sort(g_Constants.superAlbumListNew, new Comparator<superAlbum>() {
                @Override
                public int compare(superAlbum o2, superAlbum o12) {
                    if (sort.equals(g_SharedPref.NAME_ASC)) {

                        // Lowercasing both names makes "beach" and "Beach" compare equal; in every
                        // DESC branch the operands are swapped, which is what reverses the order.
                        return o2.getMediaBucketName().toLowerCase().compareTo(o12.getMediaBucketName().toLowerCase());
                    } else if (sort.equals(g_SharedPref.NAME_DESC)) {

                        return o12.getMediaBucketName().toLowerCase().compareTo(o2.getMediaBucketName().toLowerCase());
                    } else if (sort.equals(g_SharedPref.SIZE_ASC)) {

                        // The SIZE choices compare item counts, not bytes.
                        return Integer.compare(o2.getCount(), o12.getCount());
                    } else if (sort.equals(g_SharedPref.SIZE_DESC)) {

                        return Integer.compare(o12.getCount(), o2.getCount());
                    } else if (sort.equals(g_SharedPref.DATE_ASC)) {
                        return Long.compare(o2.getdMediaTakenMilli(), o12.getdMediaTakenMilli());

                    } else if (sort.equals(g_SharedPref.DATE_DESC)) {
                        return Long.compare(o12.getdMediaTakenMilli(), o2.getdMediaTakenMilli());
                    } else {
                        return Long.compare(o2.getdMediaTakenMilli(), o12.getdMediaTakenMilli());

                    }
                }
            });
        } catch (Exception fileArr2) {
        }
    }

    /**
     * Sorts PHOTO_LIST in place by the saved album-list choice: file name ignoring case, file
     * size, or taken time, with any other value falling back to taken time ascending. Each size
     * comparison reads both file lengths from disk, and exceptions are discarded silently.
     */
    public static void sortAlbumList(final Context context) {
        final String sort = g_SharedPref.getAlbumListSort(context);
        try {
            Collections.sort(g_Constants.PHOTO_LIST, new Comparator<superCustomMedia>() {
                @Override
                public int compare(superCustomMedia o2, superCustomMedia o12) {
                    if (sort.equals(g_SharedPref.NAME_ASC)) {

                        return new File(o2.getMediaPath()).getName().compareToIgnoreCase(new File(o12.getMediaPath()).getName());
                    } else if (sort.equals(g_SharedPref.NAME_DESC)) {

                        return new File(o12.getMediaPath()).getName().compareToIgnoreCase(new File(o2.getMediaPath()).getName());
                    } else if (sort.equals(g_SharedPref.SIZE_ASC)) {

                        // Sizes compare in whole kilobytes from length / 1024, so 5,000 and 5,100
                        // bytes both give 4 and tie; a missing file counts as 0.
                        int sizeImage = Integer.parseInt(String.valueOf(new File(o2.getMediaPath()).length() / 1024));
                        int sizeImage2 = Integer.parseInt(String.valueOf(new File(o12.getMediaPath()).length() / 1024));
                        return Integer.valueOf(sizeImage).compareTo(Integer.valueOf(sizeImage2));
                    } else if (sort.equals(g_SharedPref.SIZE_DESC)) {
                        int sizeImage = Integer.parseInt(String.valueOf(new File(o2.getMediaPath()).length() / 1024));
                        int sizeImage2 = Integer.parseInt(String.valueOf(new File(o12.getMediaPath()).length() / 1024));
                        return Integer.valueOf(sizeImage2).compareTo(Integer.valueOf(sizeImage));
                    } else if (sort.equals(g_SharedPref.DATE_ASC)) {
                        return Long.compare(o2.getMediaTakenMilli(), o12.getMediaTakenMilli());

                    } else if (sort.equals(g_SharedPref.DATE_DESC)) {
                        return Long.compare(o12.getMediaTakenMilli(), o2.getMediaTakenMilli());
                    } else {
                        return Long.compare(o2.getMediaTakenMilli(), o12.getMediaTakenMilli());
                    }
                }
            });
        } catch (Exception fileArr2) {
        }
    }


    /**
     * Same ordering rules as sortAlbum, applied to VideoList with the saved video-album choice.
     */
    public static void sortVideoAlbum(final Context context) {
        final String sort = g_SharedPref.getVideoAlbumSort(context);
        try {
            Collections.sort(g_Constants.VideoList, new Comparator<superAlbum>() {
                @Override
                public int compare(superAlbum o2, superAlbum o12) {
                    if (sort.equals(g_SharedPref.NAME_ASC)) {

                        return o2.getMediaBucketName().toLowerCase().compareTo(o12.getMediaBucketName().toLowerCase());
                    } else if (sort.equals(g_SharedPref.NAME_DESC)) {

                        return o12.getMediaBucketName().toLowerCase().compareTo(o2.getMediaBucketName().toLowerCase());
                    } else if (sort.equals(g_SharedPref.SIZE_ASC)) {
                        return Integer.valueOf(o2.getCount()).compareTo(Integer.valueOf(o12.getCount()));
                    } else if (sort.equals(g_SharedPref.SIZE_DESC)) {
                        return Integer.valueOf(o12.getCount()).compareTo(Integer.valueOf(o2.getCount()));
                    } else if (sort.equals(g_SharedPref.DATE_ASC)) {
                        return Long.compare(o2.getdMediaTakenMilli(), o12.getdMediaTakenMilli());

                    } else if (sort.equals(g_SharedPref.DATE_DESC)) {
                        return Long.compare(o12.getdMediaTakenMilli(), o2.getdMediaTakenMilli());
                    } else {
                        return Long.compare(o2.getdMediaTakenMilli(), o12.getdMediaTakenMilli());
                    }
                }
            });
        } catch (Exception fileArr2) {
        }
    }

    /**
     * Same ordering rules as sortAlbumList, applied to VIDEO_LIST with the saved video-album-list
     * choice.
     */
    public static void sortVideoAlbumList(final Context context) {
        final String sort = g_SharedPref.getVideoAlbumListSort(context);
        try {
            Collections.sort(g_Constants.VIDEO_LIST, new Comparator<superCustomMedia>() {
                @Override
                public int compare(superCustomMedia o2, superCustomMedia o12) {
                    if (sort.equals(g_SharedPref.NAME_ASC)) {
                        return new File(o2.getMediaPath()).getName().compareToIgnoreCase(new File(o12.getMediaPath()).getName());
                    } else if (sort.equals(g_SharedPref.NAME_DESC)) {
                        return new File(o12.getMediaPath()).getName().compareToIgnoreCase(new File(o2.getMediaPath()).getName());
                    } else if (sort.equals(g_SharedPref.SIZE_ASC)) {
                        // Whole-kilobyte sizes, so files less than 1024 bytes apart can compare
                        // equal.
                        int sizeImage = Integer.parseInt(String.valueOf(new File(o2.getMediaPath()).length() / 1024));
                        int sizeImage2 = Integer.parseInt(String.valueOf(new File(o12.getMediaPath()).length() / 1024));
                        return Integer.valueOf(sizeImage).compareTo(Integer.valueOf(sizeImage2));
                    } else if (sort.equals(g_SharedPref.SIZE_DESC)) {
                        int sizeImage = Integer.parseInt(String.valueOf(new File(o2.getMediaPath()).length() / 1024));
                        int sizeImage2 = Integer.parseInt(String.valueOf(new File(o12.getMediaPath()).length() / 1024));
                        return Integer.valueOf(sizeImage2).compareTo(Integer.valueOf(sizeImage));
                    } else if (sort.equals(g_SharedPref.DATE_ASC)) {
                        return Long.compare(o2.getMediaTakenMilli(), o12.getMediaTakenMilli());

                    } else if (sort.equals(g_SharedPref.DATE_DESC)) {
                        return Long.compare(o12.getMediaTakenMilli(), o2.getMediaTakenMilli());
                    } else {
                        return Long.compare(o2.getMediaTakenMilli(), o12.getMediaTakenMilli());
                    }
                }
            });
        } catch (Exception fileArr2) {
        }
    }

    /**
     * Starts SingleVideoPlayerNewActivity with the path under the extra key "video_path", so the
     * player has to read that same key.
     */
    public static void videoIntent(Activity mActivity, String filePath) {
        Intent videoIntent = new Intent(mActivity, SingleVideoPlayerNewActivity.class);
        videoIntent.putExtra("video_path", filePath);
        mActivity.startActivity(videoIntent);
    }

}

/*
 * Handles a click on a status row by saving its file into the folder <external root>/Download/<app
 * name>/WDownload/, or by sharing the copy there if one with the destination name already exists.
 * Mode 0 casts to the WhatsappStatusAdapter and WhatsappViewHolder pair, and any other mode casts
 * to the VideoStatusListAdapter and VideoViewHolder pair; both branches run the same steps. On API
 * 30 and up, video files are streamed into a new MediaStore Downloads row and other files go to
 * ImageSaveTask. Below API 30, a direct file copy is followed by a rebuild of the static
 * WhatsAppFragment.mediaList. The listener also writes Glob.save_status,
 * AppOpenManagerAds.check_ShowingAd and the adapter's selectedPosition.
 */
package com.raldarel.gallery.photomanager;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.raldarel.gallery.photomanager.ModelClass.WhatsappModel;
import com.raldarel.gallery.photomanager.ads.AppOpenManagerAds;
import com.raldarel.gallery.photomanager.utilsClasses.Glob;
import com.raldarel.gallery.photomanager.utilsClasses.g_AppUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;

public final class StatusDownloadClickListener implements View.OnClickListener {
    public final int mode;
    public final RecyclerView.Adapter adapter;
    /**
     * Name of the file inside WDownload. The existence check on it chooses between sharing and
     * saving, and it becomes DISPLAY_NAME of any MediaStore row created.
     */
    public final String fileName;
    /**
     * Path copied only on the pre-API-30 branch; on API 30 and up the source comes from the
     * adapter item at position instead.
     */
    public final String sourcePath;
    /**
     * Index into the adapter's items list, read only on the API 30 and up branch.
     */
    public final int position;
    /**
     * Cast to the holder type matching mode whenever the row's icon view is needed.
     */
    public final RecyclerView.ViewHolder viewHolder;

    /**
     * The mode picks the adapter type: 0 expects a WhatsappStatusAdapter and WhatsappViewHolder, any
     * other value a VideoStatusListAdapter and VideoViewHolder; a mismatch throws
     * ClassCastException in onClick.
     */
    public StatusDownloadClickListener(RecyclerView.Adapter adapter, String sourcePath, String destName, int position, RecyclerView.ViewHolder viewHolder, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.sourcePath = sourcePath;
        this.fileName = destName;
        this.position = position;
        this.viewHolder = viewHolder;
    }

    /**
     * Control runs only from the cached fields. Each mode branch ends in a return, and each path
     * ends either in a share, a save, or silently when a copy fails.
     */
    @Override
    public final void onClick(View view) {
        final int position = this.position;
        final RecyclerView.ViewHolder viewHolder = this.viewHolder;
        final String destName = this.fileName;
        int mode = this.mode;
        final RecyclerView.Adapter adapter = this.adapter;
        final String sourcePath = this.sourcePath;
        switch (mode) {
            // Mode 0 branch. The default branch repeats these steps with the video adapter, with
            // three differences: it uses shareMultipleFileVideo, it uses the slot2 view, and it
            // switches the icon unconditionally after a MediaStore save.
            case 0: {
                File file = new File(sourcePath);

                WhatsappStatusAdapter imageAdapter = (WhatsappStatusAdapter) adapter;
                Context context = imageAdapter.context;

                // Builds the folder path from the storage root, Downloads and the app name.
                // File.mkdir creates only the last element, so the Download/<app name> parent must
                // already exist for the creation to take effect.
                String fullPath = Environment.getExternalStorageDirectory().toString() + "/" + Environment.DIRECTORY_DOWNLOADS + "/" + context.getResources().getString(R.string.app_name) + "/WDownload/";
                File sourceFile = new File(fullPath);
                if (!sourceFile.exists()) {
                    sourceFile.mkdir();
                }
                // String.valueOf on a File yields its path without the trailing slash, so one
                // slash is added back before destName.
                String fullPathstring = String.valueOf(sourceFile);
                File destinationFile = new File(fullPathstring + "/" + destName);
                // selectedPosition is reset to 0 on every click, before the branches that later
                // test it for 1.
                imageAdapter.selectedPosition = 0;
                // An existing file with this name means nothing is copied; its URI is handed to
                // the share helper instead.
                if (destinationFile.exists()) {
                    ArrayList<Uri> arrayUri = new ArrayList<>();

                    try {
                        String packageName = context.getPackageName();
                        Uri uri = FileProvider.getUriForFile(context, destinationFile, packageName + ".provider");
                        arrayUri.add(uri);
                    } catch (Exception e) {
                        e.printStackTrace();
                        arrayUri.add(Uri.fromFile(destinationFile));
                    }

                    g_AppUtils.shareMultipleFile(context, arrayUri);
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    // The source is read from the adapter item at position, cast to WhatsappModel,
                    // not from sourcePath.
                    String originalFilePath = ((WhatsappModel) imageAdapter.items.get(position)).getPath();

                    // Videos are copied through MediaStore; images are saved by a background task
                    if (originalFilePath.endsWith(".mp4") || originalFilePath.endsWith(".mkv") || originalFilePath.endsWith(".wmv") || originalFilePath.endsWith(".3gp") || originalFilePath.endsWith(".MOV")) {
                        Uri originalFileUri = Uri.parse(originalFilePath);
                        // newFileName is stored only as TITLE; the on-disk name comes from
                        // DISPLAY_NAME, which is destName.
                        String newFileName = "status_" + System.currentTimeMillis() + ".mp4";
                        // The flag is set before the copy runs, so it stays true even when the
                        // copy below throws.
                        Glob.save_status = true;

                        ContentValues values = new ContentValues();
                        values.put(MediaStore.Files.FileColumns.RELATIVE_PATH, imageAdapter.downloadPath);
                        values.put(MediaStore.Files.FileColumns.TITLE, newFileName);
                        values.put(MediaStore.Files.FileColumns.DISPLAY_NAME, destName);
                        // DATE_ADDED is in seconds, so the millisecond clock is divided by 1000;
                        // e.g. 12,345,678 ms becomes 12,345, with integer division dropping the
                        // rest.
                        values.put(MediaStore.Files.FileColumns.DATE_ADDED, System.currentTimeMillis() / 1000);
                        values.put(MediaStore.Files.FileColumns.DATE_TAKEN, System.currentTimeMillis());
                        // IS_PENDING 1 keeps the new row hidden from other apps until it is set
                        // back to 0 after the bytes are written.
                        values.put(MediaStore.Images.Media.IS_PENDING, 1);

                        ContentResolver resolver = context.getContentResolver();
                        // Creates the Downloads row under the adapter's downloadPath as
                        // RELATIVE_PATH and returns the URI that is opened for writing next.
                        Uri uri = resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values);

                        try {

                            // Mode "w" opens the row's file for writing, and fos writes through
                            // that descriptor, so pfd is closed after fos.
                            ParcelFileDescriptor pfd = context.getContentResolver().openFileDescriptor(uri, "w");
                            FileOutputStream fos = new FileOutputStream(pfd.getFileDescriptor());


                            InputStream in = context.getContentResolver().openInputStream(originalFileUri);

                            // Copies in 8192-byte chunks; e.g. a 20,000-byte source is written as
                            // 8192 + 8192 + 3616 bytes, and the loop stops when read returns -1.
                            byte[] buffer = new byte[8192];
                            int length;
                            while ((length = in.read(buffer)) > 0) {
                                fos.write(buffer, 0, length);
                            }

                            fos.close();
                            in.close();
                            pfd.close();

                            // values is cleared so the update changes only IS_PENDING, making the
                            // row visible while the columns set at insert keep their values.
                            values.clear();
                            values.put(MediaStore.Images.Media.IS_PENDING, 0);

                            values.put(MediaStore.Images.Media.IS_PENDING, 0);

                            context.getContentResolver().update(uri, values, null, null);

                            Glob.showtoast(context, context.getResources().getString(R.string.download_success));

                            // The scan broadcast names the file by the WDownload folder path built
                            // as above, not by the MediaStore URI.
                            String fullPath1 = Environment.getExternalStorageDirectory().toString() + "/" + Environment.DIRECTORY_DOWNLOADS + "/" + context.getResources().getString(R.string.app_name) + "/WDownload/";
                            context.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(new File(fullPath1 + destName))));

                            // Runs only if selectedPosition reads 1 here. It rebuilds the same
                            // WDownload file, sets the check_ShowingAd flag and shares the file
                            // with the same FileProvider fallback as the existing-file branch.
                            if (imageAdapter.selectedPosition == 1) {

                                String fullPath11 = Environment.getExternalStorageDirectory().toString() + "/" + Environment.DIRECTORY_DOWNLOADS + "/" + context.getResources().getString(R.string.app_name) + "/WDownload/";
                                File sourceFile1 = new File(fullPath11);
                                String fullPathstring1 = String.valueOf(sourceFile1);
                                File destinationFile1 = new File(fullPathstring1 + "/" + destName);

                                AppOpenManagerAds.check_ShowingAd = true;

                                ArrayList<Uri> arrayUri = new ArrayList<>();
                                try {
                                    String packageName = context.getPackageName();
                                    Uri uri1 = FileProvider.getUriForFile(context, destinationFile1, packageName + ".provider");
                                    arrayUri.add(uri1);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    arrayUri.add(Uri.fromFile(destinationFile1));
                                }

                                g_AppUtils.shareMultipleFile(context, arrayUri);

                            }


                        } catch (Exception e) {
                            Glob.showtoast(context, context.getResources().getString(R.string.status_not_toast));
                            e.printStackTrace();
                        }

                        // Returns right after the MediaStore attempt, whether it succeeded or not.
                        return;

                    } else {
                        // Non-video files go to ImageSaveTask with the item's URI, destName and
                        // the row's selectionIcon view. The last argument is 0 here and 1 in the
                        // default branch.
                        new ImageSaveTask(imageAdapter, context, Uri.parse(originalFilePath), destName, (ImageView) ((WhatsappViewHolder) viewHolder).binding.selectionIcon, 0).execute("");
                    }
                } else {
                    // Below API 30, sourcePath is copied straight into WDownload; the copy result
                    // and a fresh existence check must both pass.
                    boolean success = g_AppUtils.copyFileToOther(file.getAbsolutePath(), destinationFile.getAbsolutePath());
                    // If either check fails, the click ends with no toast and no list refresh.
                    if (success && destinationFile.exists()) {
                        Glob.showtoast(context, context.getResources().getString(R.string.toast_save_succes));
                        Glob.save_status = true;
                        g_AppUtils.refreshMediaStore(context, destinationFile);
                        // Any exception thrown in this refresh is caught and dropped with no
                        // message.
                        try {
                            // The static list is cleared here and refilled from the folder listing
                            // below, so it ends with one WhatsappModel per WDownload entry, each
                            // built with true.
                            WhatsAppFragment.mediaList.clear();

                            // When selectedPosition is 1, the row's icon switches to the share
                            // drawable and its label to Share.
                            if (imageAdapter.selectedPosition == 1) {
                                AppOpenManagerAds.check_ShowingAd = true;
                                ((ImageView) ((WhatsappViewHolder) viewHolder).binding.selectionIcon).setImageResource(R.drawable.ic_wa_share);
                                ((TextView) viewHolder.itemView.findViewById(R.id.txt_download)).setText("Share");
                            }

                            final String SDCARD_ROOT = Environment.getExternalStorageDirectory().toString();
                            String FINAL_STATUS_DIR = context.getString(R.string.app_name);


                            // The listing needs mounted external storage; otherwise a toast is
                            // shown and mediaList stays empty after the clear.
                            if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                                Glob.showtoast(context, "Error! No SDCARD Found!");
                            } else {
                                // This folder is the one under Downloads where the copy was
                                // written.
                                File file12 = new File(SDCARD_ROOT + "/" + Environment.DIRECTORY_DOWNLOADS + "/" + FINAL_STATUS_DIR + "/WDownload/");
                                // isDirectory is false when the folder is missing, which leaves
                                // the list empty. listFiles returns subfolders too, so they are
                                // added alongside files.
                                if (file12.isDirectory()) {
                                    File[] listFile = file12.listFiles();
                                    for (int i = 0; i < listFile.length; i++) {
                                        listFile[i].getAbsolutePath();
                                        WhatsAppFragment.mediaList.add(new WhatsappModel(listFile[i].getAbsolutePath(), listFile[i].getName(), true));
                                    }


                                }
                                // The fragment's static adapter is notified only when one is set,
                                // after mediaList has been rebuilt.
                                if (WhatsAppFragment.adapter != null) {
                                    WhatsAppFragment.adapter.notifyDataSetChanged();
                                }

                            }
                        } catch (Exception e) {
                        }
                    }
                }

                // Ends mode 0 so the default branch never runs after it.
                return;
            }

            // Every mode other than 0 lands here, so the adapter must be a VideoStatusListAdapter
            // or the cast below throws ClassCastException.
            default: {
                File file = new File(sourcePath);

                VideoStatusListAdapter videoAdapter = (VideoStatusListAdapter) adapter;
                Context context = videoAdapter.context;

                String fullPath = Environment.getExternalStorageDirectory().toString() + "/" + Environment.DIRECTORY_DOWNLOADS + "/" + context.getResources().getString(R.string.app_name) + "/WDownload/";
                File sourceFile = new File(fullPath);
                if (!sourceFile.exists()) {
                    sourceFile.mkdir();
                }
                String fullPathstring = String.valueOf(sourceFile);
                File destinationFile = new File(fullPathstring + "/" + destName);
                videoAdapter.selectedPosition = 0;
                if (destinationFile.exists()) {

                    ArrayList<Uri> arrayUri = new ArrayList<>();
                    try {
                        String packageName = context.getPackageName();
                        Uri uri = FileProvider.getUriForFile(context, destinationFile, packageName + ".provider");
                        arrayUri.add(uri);
                    } catch (Exception e) {
                        e.printStackTrace();
                        arrayUri.add(Uri.fromFile(destinationFile));
                    }

                    // Shares through the video variant of the helper, unlike mode 0.
                    g_AppUtils.shareMultipleFileVideo(context, arrayUri);

                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    // items here yields the path without a cast, unlike the WhatsappModel cast in
                    // mode 0.
                    String originalFilePath = videoAdapter.items.get(position).getPath();

                    // Videos are copied through MediaStore; images are saved by a background task
                    if (originalFilePath.endsWith(".mp4") || originalFilePath.endsWith(".mkv") || originalFilePath.endsWith(".wmv") || originalFilePath.endsWith(".3gp") || originalFilePath.endsWith(".MOV")) {
                        Uri originalFileUri = Uri.parse(originalFilePath);
                        String newFileName = "status_" + System.currentTimeMillis() + ".mp4";
                        // The MediaStore steps from here to the return match mode 0: pending row,
                        // 8192-byte copy, pending cleared, toast and scan broadcast.
                        Glob.save_status = true;

                        ContentValues values = new ContentValues();
                        values.put(MediaStore.Files.FileColumns.RELATIVE_PATH, videoAdapter.downloadPath);
                        values.put(MediaStore.Files.FileColumns.TITLE, newFileName);
                        values.put(MediaStore.Files.FileColumns.DISPLAY_NAME, destName);
                        values.put(MediaStore.Files.FileColumns.DATE_ADDED, System.currentTimeMillis() / 1000);
                        values.put(MediaStore.Files.FileColumns.DATE_TAKEN, System.currentTimeMillis());
                        values.put(MediaStore.Images.Media.IS_PENDING, 1);

                        ContentResolver resolver = context.getContentResolver();
                        Uri uri = resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values);

                        try {

                            ParcelFileDescriptor pfd = context.getContentResolver().openFileDescriptor(uri, "w");
                            FileOutputStream fos = new FileOutputStream(pfd.getFileDescriptor());


                            InputStream in = context.getContentResolver().openInputStream(originalFileUri);

                            byte[] buffer = new byte[8192];
                            int length;
                            while ((length = in.read(buffer)) > 0) {
                                fos.write(buffer, 0, length);
                            }

                            fos.close();
                            in.close();
                            pfd.close();

                            values.clear();
                            values.put(MediaStore.Images.Media.IS_PENDING, 0);

                            values.put(MediaStore.Images.Media.IS_PENDING, 0);

                            context.getContentResolver().update(uri, values, null, null);

                            Glob.showtoast(context, context.getResources().getString(R.string.download_success));

                            String fullPath1 = Environment.getExternalStorageDirectory().toString() + "/" + Environment.DIRECTORY_DOWNLOADS + "/" + context.getResources().getString(R.string.app_name) + "/WDownload/";
                            context.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(new File(fullPath1 + destName))));

                            ((ImageView) ((VideoViewHolder) viewHolder).binding.slot2).setImageResource(R.drawable.ic_wa_share);
                            ((TextView) viewHolder.itemView.findViewById(R.id.txt_download)).setText("Share");

                            // By this point slot2 and the label have already switched to share
                            // unconditionally; this block adds only the share itself when
                            // selectedPosition is 1.
                            if (videoAdapter.selectedPosition == 1) {

                                String fullPath11 = Environment.getExternalStorageDirectory().toString() + "/" + Environment.DIRECTORY_DOWNLOADS + "/" + context.getResources().getString(R.string.app_name) + "/WDownload/";
                                File sourceFile1 = new File(fullPath11);
                                String fullPathstring1 = String.valueOf(sourceFile1);
                                File destinationFile1 = new File(fullPathstring1 + "/" + destName);

                                AppOpenManagerAds.check_ShowingAd = true;

                                ArrayList<Uri> arrayUri = new ArrayList<>();
                                try {
                                    String packageName = context.getPackageName();
                                    Uri uri1 = FileProvider.getUriForFile(context, destinationFile1, packageName + ".provider");
                                    arrayUri.add(uri1);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    arrayUri.add(Uri.fromFile(destinationFile1));
                                }
                                g_AppUtils.shareMultipleFileVideo(context, arrayUri);
                            }


                        } catch (Exception e) {
                            Glob.showtoast(context, context.getResources().getString(R.string.status_not_toast));
                            e.printStackTrace();
                        }
                        return;
                    } else {
                        // Passes 1 as the last argument and slot2 as the icon view, unlike mode 0.
                        new ImageSaveTask(videoAdapter, context, Uri.parse(originalFilePath), destName, (ImageView) ((VideoViewHolder) viewHolder).binding.slot2, 1).execute("");
                    }
                } else {
                    // Below API 30 the copy and refresh repeat mode 0 step for step.
                    boolean success = g_AppUtils.copyFileToOther(file.getAbsolutePath(), destinationFile.getAbsolutePath());
                    if (success && destinationFile.exists()) {
                        Glob.showtoast(context, context.getResources().getString(R.string.toast_save_succes));
                        Glob.save_status = true;
                        g_AppUtils.refreshMediaStore(context, destinationFile);
                        try {
                            // Mode 1 also rebuilds WhatsAppFragment.mediaList and notifies
                            // WhatsAppFragment.adapter, the same static state that mode 0
                            // refreshes.
                            WhatsAppFragment.mediaList.clear();

                            if (videoAdapter.selectedPosition == 1) {
                                AppOpenManagerAds.check_ShowingAd = true;

                                ((ImageView) ((VideoViewHolder) viewHolder).binding.slot2).setImageResource(R.drawable.ic_wa_share);
                                ((TextView) viewHolder.itemView.findViewById(R.id.txt_download)).setText("Share");
                            }

                            final String SDCARD_ROOT = Environment.getExternalStorageDirectory().toString();
                            String FINAL_STATUS_DIR = context.getString(R.string.app_name);


                            // Without mounted storage, only the toast runs and mediaList is left
                            // empty.
                            if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                                Glob.showtoast(context, "Error! No SDCARD Found!");
                            } else {
                                File file12 = new File(SDCARD_ROOT + "/" + Environment.DIRECTORY_DOWNLOADS + "/" + FINAL_STATUS_DIR + "/WDownload/");
                                // A missing folder leaves mediaList empty; otherwise every entry
                                // is added.
                                if (file12.isDirectory()) {
                                    File[] listFile = file12.listFiles();
                                    for (int i = 0; i < listFile.length; i++) {
                                        listFile[i].getAbsolutePath();
                                        WhatsAppFragment.mediaList.add(new WhatsappModel(listFile[i].getAbsolutePath(), listFile[i].getName(), true));
                                    }


                                }
                                if (WhatsAppFragment.adapter != null) {
                                    WhatsAppFragment.adapter.notifyDataSetChanged();
                                }

                            }
                        } catch (Exception e) {
                        }
                    }
                }

                // Ends the default branch after whichever path ran.
                return;
            }
        }
    }

}

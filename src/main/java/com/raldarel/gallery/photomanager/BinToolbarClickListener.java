/*
 * Handles the toolbar buttons of the recycle bin's viewer, RecyclerShowActivity, and acts on
 * whichever page its ViewPager is showing: action 0 goes back, 1 deletes the item, and any other
 * value restores it. On API 30 and above, delete and restore both look up the item's MediaStore
 * row by path. They then pass a content URI, held in the activity's static pendingFiles list, to
 * the activity's delete or restore request method. Below API 30, delete opens a confirmation
 * dialog whose buttons carry on from there. Restore instead copies the file back itself, updates
 * MediaStore, drops the item from mediaFiles and moves the pager.
 */
package com.raldarel.gallery.photomanager;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.raldarel.gallery.photomanager.Activityy.RecyclerShowActivity;
import com.raldarel.gallery.photomanager.ModelClass.MediaFile;
import com.raldarel.gallery.photomanager.ads.AppOpenManagerAds;
import com.raldarel.gallery.photomanager.utilsClasses.Glob;
import com.raldarel.gallery.photomanager.utilsClasses.g_AppUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

public final class BinToolbarClickListener implements View.OnClickListener {
    /**
     * Set at construction; 0 and 1 have their own branches, and every other value falls to the
     * restore branch.
     */
    public final int action;
    /**
     * The viewer whose fields (mediaFiles, viewPager, adapter, position, filePath) each branch
     * reads and changes.
     */
    public final RecyclerShowActivity activity;


    public BinToolbarClickListener(RecyclerShowActivity recyclerShowActivity, int i) {
        this.action = i;
        this.activity = recyclerShowActivity;

    }


    @Override
    public final void onClick(View view) {
        int i = this.action;
        RecyclerShowActivity recyclerShowActivity = this.activity;
        Uri uri = null;
        // Every branch acts on the page the ViewPager is showing when the click arrives, looked up
        // again in mediaFiles each time.
        switch (i) {
            case 0:
                // Back leaves the viewer through the activity's own back handling.
                recyclerShowActivity.onBackPressed();
                return;
            case 1:
                // On API 30 and above, items are handed to the activity as MediaStore content URIs
                // instead of being touched as files. pendingFiles is replaced first so that it
                // holds only the current item.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    RecyclerShowActivity.pendingFiles = new ArrayList<>();
                    String path = ((MediaFile) recyclerShowActivity.mediaFiles.get(recyclerShowActivity.viewPager.getCurrentItem())).getPath();
                    // The extension test ignores case, so a path ending in ".JPG" takes the
                    // image branch and one ending in ".mp4" takes the video branch.
                    if (!Glob.isImagePath(path)) {
                        // Only _id is projected, and the row is matched by its _data path. A
                        // non-null cursor is enough to go on, because the URI is built from the
                        // MediaFile's own getId() rather than from the cursor.
                        String[] strArr3 = {"_id"};
                        String[] strArr4 = {path};
                        Cursor cursor = null;
                        try {
                            ContentResolver contentResolver = recyclerShowActivity.getContentResolver();
                            uri = recyclerShowActivity.videoUri;
                            cursor = contentResolver.query(uri, strArr3, "_data= ?", strArr4, null);
                            if (cursor != null) {
                                Uri withAppendedId = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, ((MediaFile) recyclerShowActivity.mediaFiles.get(recyclerShowActivity.viewPager.getCurrentItem())).getId());
                                withAppendedId.toString();
                                RecyclerShowActivity.pendingFiles.add(withAppendedId);
                                // The request gets the whole pendingFiles list, which at this
                                // point holds just this one URI.
                                RecyclerShowActivity.requestDeletePermission(recyclerShowActivity, RecyclerShowActivity.pendingFiles);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            // Closed on every path, including after an exception.
                            if (cursor != null) {
                                cursor.close();
                            }
                        }
                    } else {
                        // Same steps as the video branch, against imageUri and the Images
                        // collection.
                        String[] strArr5 = {"_id"};
                        String[] strArr6 = {path};
                        Cursor cursor2 = null;
                        try {
                            ContentResolver contentResolver2 = recyclerShowActivity.getContentResolver();
                            uri = recyclerShowActivity.imageUri;
                            cursor2 = contentResolver2.query(uri, strArr5, "_data= ?", strArr6, null);
                            if (cursor2 != null) {
                                Uri withAppendedId2 = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ((MediaFile) recyclerShowActivity.mediaFiles.get(recyclerShowActivity.viewPager.getCurrentItem())).getId());
                                RecyclerShowActivity.pendingFiles.add(withAppendedId2);
                                RecyclerShowActivity.requestDeletePermission(recyclerShowActivity, RecyclerShowActivity.pendingFiles);
                            }
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        } finally {
                            if (cursor2 != null) {
                                cursor2.close();
                            }
                        }
                    }
                    // Set after either branch, whether or not a request went out; the API 30+ path
                    // then returns before the dialog code.
                    AppOpenManagerAds.check_ShowingAd = true;
                    return;
                }
                Dialog dialog = new Dialog(recyclerShowActivity);
                // The dialog uses the dialog_delete layout on a transparent window sized to fill
                // the screen, with the Exi_diolog_theme1 window animations.
                AnalyticsLogger.applyDialogSize(AnalyticsLogger.initDialogWindow(Color.TRANSPARENT, dialog.getWindow(), dialog, R.layout.dialog_delete), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, dialog).windowAnimations = R.style.Exi_diolog_theme1;
                ImageView imageView = (ImageView) dialog.findViewById(R.id.img_close_delete);
                TextView textView = (TextView) dialog.findViewById(R.id.txtDialogConfirm);
                TextView textView2 = (TextView) dialog.findViewById(R.id.txtWarning);
                // The close icon and the confirm text share one listener class, told apart by kind
                // 0 and 1; on this path this class deletes nothing itself.
                imageView.setOnClickListener(new DeleteDialogClickListener2(recyclerShowActivity, dialog, 0));
                textView.setOnClickListener(new DeleteDialogClickListener2(recyclerShowActivity, dialog, 1));
                dialog.show();
                AppOpenManagerAds.check_ShowingAd = true;
                // The dismiss listener is attached only after show(), with kind 16.
                dialog.setOnDismissListener(new DialogDismissListener2(recyclerShowActivity, 16));
                return;
            default:
                // Restore on API 30 and above mirrors the delete branch above, but calls the
                // instance method requestRestorePermission instead of the static delete request.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    RecyclerShowActivity.pendingFiles = new ArrayList<>();
                    String path2 = ((MediaFile) recyclerShowActivity.mediaFiles.get(recyclerShowActivity.viewPager.getCurrentItem())).getPath();
                    if (!Glob.isImagePath(path2)) {
                        String[] strArr7 = {"_id"};
                        String[] strArr8 = {path2};
                        Cursor cursor3 = null;
                        try {
                            ContentResolver contentResolver3 = recyclerShowActivity.getContentResolver();
                            uri = recyclerShowActivity.videoUri;
                            cursor3 = contentResolver3.query(uri, strArr7, "_data= ?", strArr8, null);
                            if (cursor3 != null) {
                                Uri withAppendedId3 = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, ((MediaFile) recyclerShowActivity.mediaFiles.get(recyclerShowActivity.viewPager.getCurrentItem())).getId());
                                RecyclerShowActivity.pendingFiles.add(withAppendedId3);
                                recyclerShowActivity.requestRestorePermission(recyclerShowActivity, RecyclerShowActivity.pendingFiles);
                            }
                        } catch (Exception e3) {
                            e3.printStackTrace();
                        } finally {
                            if (cursor3 != null) {
                                cursor3.close();
                            }
                        }
                    } else {
                        String[] strArr9 = {"_id"};
                        String[] strArr10 = {path2};
                        Cursor cursor4 = null;
                        try {
                            ContentResolver contentResolver4 = recyclerShowActivity.getContentResolver();
                            uri = recyclerShowActivity.imageUri;
                            cursor4 = contentResolver4.query(uri, strArr9, "_data= ?", strArr10, null);
                            if (cursor4 != null) {
                                Uri withAppendedId4 = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ((MediaFile) recyclerShowActivity.mediaFiles.get(recyclerShowActivity.viewPager.getCurrentItem())).getId());
                                withAppendedId4.toString();
                                RecyclerShowActivity.pendingFiles.add(withAppendedId4);
                                recyclerShowActivity.requestRestorePermission(recyclerShowActivity, RecyclerShowActivity.pendingFiles);
                            }
                        } catch (Exception e4) {
                            e4.printStackTrace();
                        } finally {
                            if (cursor4 != null) {
                                cursor4.close();
                            }
                        }
                    }
                    AppOpenManagerAds.check_ShowingAd = true;
                    return;
                }
                // Below API 30, restoring copies the file back under its name without ".trashed_".
                // For example, "/sdcard/DCIM/.trashed_a.jpg" is copied to "/sdcard/DCIM/a.jpg".
                File file = new File(((MediaFile) recyclerShowActivity.mediaFiles.get(recyclerShowActivity.viewPager.getCurrentItem())).getPath());
                // With no slash in the path, filePath is not updated and keeps whatever value it
                // held, and restoreFile below still runs with it.
                int strIndex = file.getAbsolutePath().lastIndexOf("/");
                if (strIndex != -1) {
                    String substring = file.getAbsolutePath().substring(0, strIndex + 1);
                    // Only the name part is changed, and every occurrence of ".trashed_" in it is
                    // removed, so the directory stays the same.
                    String replace = file.getAbsolutePath().substring(strIndex + 1).replace(".trashed_", "");
                    System.out.println("New file path: " + replace);
                    recyclerShowActivity.filePath = substring + replace;
                    System.out.println("Original File Path: " + recyclerShowActivity.filePath);
                } else {
                    System.out.println("Invalid file path");
                }
                // The copy's result decides everything after it: the MediaStore cleanup below
                // needs both a successful copy and a trashed file that still exists.
                boolean restored = g_AppUtils.restoreFile(file.getAbsolutePath(), recyclerShowActivity.filePath);
                if (restored && file.exists()) {
                    // The restored copy is scanned into MediaStore first, then the trashed file's
                    // own row and file are removed.
                    g_AppUtils.refreshMediaStore(recyclerShowActivity, new File(recyclerShowActivity.filePath));
                    ContentResolver contentResolver5 = recyclerShowActivity.getContentResolver();
                    File file2 = new File(file.getPath());
                    String[] strArr11 = {file.getPath()};
                    String[] strArr12 = {"_id"};
                    // Only the Images collection is searched, so for a video, or a path with no
                    // row, j stays -1 and the delete below uses that id.
                    Cursor query2 = contentResolver5.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, strArr12, "_data=?", strArr11, null);
                    long j = -1;
                    if (query2 != null && query2.moveToFirst()) {
                        j = query2.getLong(query2.getColumnIndex("_id"));
                        query2.close();
                    }
                    if (new File(file.getPath()).exists()) {
                        ContentResolver contentResolver6 = recyclerShowActivity.getContentResolver();
                        Uri contentUri = MediaStore.Files.getContentUri("external");
                        contentResolver6.delete(contentUri, AnalyticsLogger.concat("_id=", j), null);
                        if (file2.exists()) {
                            // The trashed file is deleted from disk after its MediaStore row, and
                            // only if it is still there.
                            file2.delete();
                        }
                    }
                }
                if (!restored) {
                    // A failed copy ends here: the list, pager and Glob flags stay as they were,
                    // and no toast shows.
                    return;
                }
                int currentItem = recyclerShowActivity.viewPager.getCurrentItem();
                // The item removed is the one at activity.position, and currentItem was read
                // before the removal; itemCount below is the new, smaller count.
                recyclerShowActivity.mediaFiles.remove(recyclerShowActivity.position);
                int itemCount = recyclerShowActivity.adapter.getCount();
                int i2 = recyclerShowActivity.position;
                // Three cases move the pager. Of 5 items, removing position 3 leaves 4, so
                // position equals the new last index 3 and the pager steps back from page 3 to 2.
                // If position and the page are both 0 with more than one item left, the pager
                // stays on 0. Of 5 items, position and page 2 leave 4, which matches itemCount -
                // 2, so the pager moves to 3 before the adapter is notified.
                if (i2 == itemCount - 1) {
                    recyclerShowActivity.adapter.notifyDataSetChanged();
                    recyclerShowActivity.viewPager.setCurrentItem(currentItem - 1);
                } else if (i2 == 0 && currentItem == 0 && recyclerShowActivity.adapter.getCount() > 1) {
                    recyclerShowActivity.adapter.notifyDataSetChanged();
                    recyclerShowActivity.viewPager.setCurrentItem(currentItem);
                } else if (recyclerShowActivity.position == itemCount - 2 && currentItem == itemCount - 2) {
                    recyclerShowActivity.viewPager.setCurrentItem(currentItem + 1);
                    recyclerShowActivity.adapter.notifyDataSetChanged();
                }
                if (recyclerShowActivity.mediaFiles.isEmpty()) {
                    // finish() does not return, so the notify, flags and toast below still run on
                    // an empty list.
                    recyclerShowActivity.finish();
                }
                recyclerShowActivity.adapter.notifyDataSetChanged();
                // These flags are set only by a successful restore below API 30; the API 30+
                // restore returns before reaching here.
                Glob.Restore_click = true;
                Glob.camera_click = true;
                Glob.showtoast(recyclerShowActivity, recyclerShowActivity.getResources().getString(R.string.toast_restore_success));
                return;
        }
    }
}

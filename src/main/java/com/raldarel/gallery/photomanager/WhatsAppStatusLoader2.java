/*
 * Background task that fills the static WhatsAppSaverFragment.statusList with .mp4 status videos
 * and then shows them in the fragment's RecyclerView. onPreExecute runs first on the UI thread: it
 * shows a progress dialog, gives statusList a new list, picks the status folder path and sets
 * statusDir. doInBackground then reads either a document tree (Android 11 and later) or the plain
 * folder, adding one WhatsappModel per video. onPostExecute dismisses the dialog, shows or hides
 * the empty view by list size, and binds a new adapter over the list.
 */
package com.raldarel.gallery.photomanager;

import android.app.ProgressDialog;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.view.View;

import com.raldarel.gallery.photomanager.Activityy.WhatsAppSaverActivity;
import com.raldarel.gallery.photomanager.ModelClass.WhatsappModel;
import com.raldarel.gallery.photomanager.superwidget.CustomGridlayoutManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

public final class WhatsAppStatusLoader2 extends AsyncTask<String, String, String> {
    /**
     * Set by onPreExecute and read only by the pre-Android 11 branch of doInBackground.
     */
    public File statusDir;
    public final WhatsAppSaverFragment owner;
    /**
     * Created at most once per task, and only while the fragment is attached.
     */
    public ProgressDialog progressDialog;

    public WhatsAppStatusLoader2(WhatsAppSaverFragment whatsAppSaverFragment) {
        this.owner = whatsAppSaverFragment;
    }

    @Override
    public final String doInBackground(String[] strArr) {
        // From Android 11 the folder is read through the tree URI in
        // WhatsAppSaverActivity.galleryUri rather than by path, and the result is kept in the
        // static statusFolder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            try {
                WhatsAppSaverFragment.statusFolder = LoggerImpl.openFolder(this.owner.getContext(), WhatsAppSaverActivity.galleryUri);
                if (WhatsAppSaverFragment.statusFolder.hasRows()) {
                    WhatsAppSaverFragment whatsAppSaverFragment = this.owner;
                    // The full file list is stored on the fragment, and the filtering below reads
                    // it back by index.
                    whatsAppSaverFragment.items = WhatsAppSaverFragment.statusFolder.listFiles();
                    for (int i = 0; i < this.owner.items.size(); i++) {
                        try {
                            String str = ((SafDocumentFile) this.owner.items.get(i)).name;
                            // A null name throws NullPointerException here, and the catch below
                            // skips just that entry.
                            Objects.requireNonNull(str);
                            if (str.contains(".mp4")) {
                                String str2 = ((SafDocumentFile) this.owner.items.get(i)).name;
                                Objects.requireNonNull(str2);
                                // Entries whose name contains .nomedia are dropped even when they
                                // also contain .mp4; the saved path is the entry's path parsed as
                                // a Uri and turned back into a string.
                                if (!str2.contains(".nomedia")) {
                                    WhatsAppSaverFragment.statusList.add(new WhatsappModel(Uri.parse(((SafDocumentFile) this.owner.items.get(i)).path).toString(), ((SafDocumentFile) this.owner.items.get(i)).name));
                                }
                            }
                        } catch (NullPointerException unused) {
                        }
                    }
                }
            } catch (Exception unused2) {
                // Views are changed on the UI thread only.
                if (WhatsAppSaverFragment.statusList.size() <= 0) {
                    // Reached only when opening or listing the folder throws; the empty view is
                    // shown when nothing was added before the failure.
                    this.owner.emptyLayout.post(() -> this.owner.emptyLayout.setVisibility(View.VISIBLE));
                } else {
                    this.owner.emptyLayout.post(() -> this.owner.emptyLayout.setVisibility(View.GONE));
                }
            }
        } else if (this.statusDir.exists()) {
            File[] listFiles = this.statusDir.listFiles();
            // File.listFiles returns null on an I/O error or when the path is not a directory; an
            // empty array keeps the sort and the loop working.
            if (listFiles == null) {
                listFiles = new File[0];
            }
            // Files are ordered by FileComparator.INSTANCE, and only names ending in ".mp4" are kept.
            // This is stricter than the contains test used on newer versions.
            Arrays.sort(listFiles, FileComparator.INSTANCE);
            String[] strArr2 = {""};
            for (int i2 = 0; i2 < listFiles.length; i2++) {
                if (listFiles[i2].getName().endsWith(".mp4")) {
                    // The path is folderPath plus the file name, so .../.Statuses/ plus a.mp4
                    // gives .../.Statuses/a.mp4.
                    strArr2[0] = this.owner.folderPath + listFiles[i2].getName();
                    WhatsAppSaverFragment.statusList.add(new WhatsappModel(strArr2[0], listFiles[i2].getName()));
                }
            }
        } else {
            try {
                // The folder is missing, so the empty view is shown, guarded against a null view
                // and against any exception from posting.
                if (this.owner.emptyLayout != null) {
                    this.owner.emptyLayout.post(() -> this.owner.emptyLayout.setVisibility(View.VISIBLE));
                }
            } catch (Exception unused3) {
            }
        }
        // The result is not used; onPostExecute works from statusList.
        return "";
    }

    @Override
    public final void onPostExecute(String str) {
        // The dialog is dismissed only while the fragment has an activity and a dialog exists.
        if (this.owner.getActivity() != null && this.progressDialog != null) {
            this.progressDialog.dismiss();
        }
        // This runs on the UI thread, so views are set directly here.
        if (WhatsAppSaverFragment.statusList.size() <= 0) {
            this.owner.emptyLayout.setVisibility(View.VISIBLE);
        } else {
            this.owner.emptyLayout.setVisibility(View.GONE);
        }
        if (WhatsAppSaverFragment.statusList != null) {
            WhatsAppSaverFragment whatsAppSaverFragment = this.owner;
            // A new adapter, grid layout manager and item animator are set on every run.
            whatsAppSaverFragment.adapter = new VideoStatusListAdapter(whatsAppSaverFragment.getContext(), WhatsAppSaverFragment.statusList);
            this.owner.recyclerView.setLayoutManager(new CustomGridlayoutManager());
            this.owner.recyclerView.setItemAnimator(new BinItemAnimator());
            this.owner.recyclerView.setAdapter(this.owner.adapter);
        }
    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();
        if (this.owner.getActivity() != null && this.progressDialog == null) {
            this.progressDialog = new ProgressDialog(this.owner.getContext(), R.style.MyAlertDialogStyle);
            this.progressDialog.setMessage(this.owner.getContext().getResources().getString(R.string.download_pending));
            this.progressDialog.setCancelable(false);
            this.progressDialog.show();
        }
        // A fresh list is made before doInBackground starts, so entries from an earlier run are
        // not carried over.
        WhatsAppSaverFragment.statusList = new ArrayList<>();
        if (!WhatsAppSaverFragment.statusList.isEmpty()) {
            WhatsAppSaverFragment.statusList.clear();
        }
        WhatsAppSaverFragment whatsAppSaverFragment = this.owner;
        // The trailing slash matters because file names are appended directly to this path. As for
        // photos, the Android/Media location is used when it exists, else the older folder.
        whatsAppSaverFragment.folderPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/Media/com.whatsapp/WhatsApp/Media/.Statuses/";
        if (!new File(whatsAppSaverFragment.folderPath).exists()) {
            whatsAppSaverFragment.folderPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/WhatsApp/Media/.Statuses/";
        }
        // This must be set here, before doInBackground, whose pre-Android 11 branch dereferences
        // it.
        this.statusDir = new File(this.owner.folderPath);
    }
}

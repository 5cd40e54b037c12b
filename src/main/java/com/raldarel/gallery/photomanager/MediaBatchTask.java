package com.raldarel.gallery.photomanager;

import android.app.Activity;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.SparseBooleanArray;

import com.raldarel.gallery.photomanager.Activityy.FolderImageItemActivity;
import com.raldarel.gallery.photomanager.Activityy.RecentActivity;
import com.raldarel.gallery.photomanager.Activityy.VideoItemActivity;
import com.raldarel.gallery.photomanager.ModelClass.superCustomMedia;
import com.raldarel.gallery.photomanager.utilsClasses.Glob;
import com.raldarel.gallery.photomanager.utilsClasses.g_AppUtils;
import com.raldarel.gallery.photomanager.utilsClasses.g_Constants;

import java.io.File;
import java.util.ArrayList;

/**
 * Works on a screen's selected media off the UI thread. Mode 0 shares them: the content uris of
 * the selected files are collected in the background and handed to the share sheet afterwards
 * (the timeline's selection, an album's or the video album's checked cells, the recent screen's
 * selection).
 */
public final class MediaBatchTask extends AsyncTask<Void, Void, ArrayList<Uri>> {
    public final Object owner;
    public final int mode;
    private final ArrayList<superCustomMedia> items = new ArrayList<>();
    private boolean videos;

    public MediaBatchTask(TimeLineFragment fragment, int mode) {
        this.owner = fragment;
        this.mode = mode;
        items.addAll(TimeLineFragment.momentAdapter.selectedMediaList);
    }

    public MediaBatchTask(FolderImageItemActivity activity, int mode) {
        this.owner = activity;
        this.mode = mode;
        SparseBooleanArray checked = activity.gridView.getCheckedItemPositions();
        for (int i = 0; checked != null && i < checked.size(); i++) {
            if (checked.valueAt(i) && checked.keyAt(i) < g_Constants.PHOTO_LIST.size()) {
                items.add(g_Constants.PHOTO_LIST.get(checked.keyAt(i)));
            }
        }
    }

    public MediaBatchTask(VideoItemActivity activity, int mode) {
        this.owner = activity;
        this.mode = mode;
        this.videos = true;
        for (Object media : activity.adapter.selectedMedia) {
            items.add((superCustomMedia) media);
        }
    }

    public MediaBatchTask(RecentActivity activity, int mode) {
        this.owner = activity;
        this.mode = mode;
        for (Object media : activity.adapter.selectedMedia) {
            items.add((superCustomMedia) media);
        }
    }

    private Activity activity() {
        return owner instanceof TimeLineFragment ? ((TimeLineFragment) owner).getActivity() : (Activity) owner;
    }

    @Override
    protected ArrayList<Uri> doInBackground(Void... voids) {
        ArrayList<Uri> uris = new ArrayList<>();
        for (superCustomMedia media : items) {
            File file = new File(media.getMediaPath());
            if (file.exists()) {
                Uri uri = Glob.getUriFromPath(file.getAbsolutePath(), activity());
                if (uri != null) {
                    uris.add(uri);
                }
            }
        }
        return uris;
    }

    @Override
    protected void onPostExecute(ArrayList<Uri> uris) {
        if (uris.isEmpty()) {
            return;
        }
        if (videos) {
            g_AppUtils.shareMultipleFileVideo(activity(), uris);
        } else {
            g_AppUtils.shareMultipleFile(activity(), uris);
        }
    }
}

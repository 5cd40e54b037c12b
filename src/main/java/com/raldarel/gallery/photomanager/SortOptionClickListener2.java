/*
 * Click handler for the video-album sort dialog, with id choosing the action: 0 sets the shared
 * sort choice to 2 and just closes the dialog, while any other id closes it, saves the sort order
 * matching Glob.select_sort_video in preferences, re-sorts the album and refreshes the list.
 */
package com.raldarel.gallery.photomanager;

import android.view.View;

import com.raldarel.gallery.photomanager.utilsClasses.Glob;
import com.raldarel.gallery.photomanager.utilsClasses.g_AppUtils;
import com.raldarel.gallery.photomanager.utilsClasses.g_SharedPref;

public final class SortOptionClickListener2 implements View.OnClickListener {
    public final VideoAlbumClickListener dialogHolder;
    public final int id;

    @Override
    public final void onClick(View view) {
        switch (this.id) {
            case 0:
                // Only the shared choice changes here; nothing is saved or re-sorted until a
                // listener with another id runs.
                Glob.select_sort_video = 2;
                this.dialogHolder.fragment.loadingDialog.dismiss();
                return;
            default:
                this.dialogHolder.fragment.loadingDialog.dismiss();
                // The choice is read at click time; values 1 to 6 map to date, name and size, each
                // ascending then descending, so for example 4 saves NAME_DESC.
                if (Glob.select_sort_video == 1) {
                    g_SharedPref.setVideoAlbumSort(this.dialogHolder.fragment.getActivity(), g_SharedPref.DATE_ASC);
                    g_AppUtils.sortVideoAlbum(this.dialogHolder.fragment.getActivity());
                } else if (Glob.select_sort_video == 2) {
                    g_SharedPref.setVideoAlbumSort(this.dialogHolder.fragment.getActivity(), g_SharedPref.DATE_DESC);
                    g_AppUtils.sortVideoAlbum(this.dialogHolder.fragment.getActivity());
                } else if (Glob.select_sort_video == 3) {
                    // This branch alone passes the fragment's context instead of its activity.
                    g_SharedPref.setVideoAlbumSort(this.dialogHolder.fragment.getContext(), g_SharedPref.NAME_ASC);
                    g_AppUtils.sortVideoAlbum(this.dialogHolder.fragment.getContext());
                } else if (Glob.select_sort_video == 4) {
                    g_SharedPref.setVideoAlbumSort(this.dialogHolder.fragment.getActivity(), g_SharedPref.NAME_DESC);
                    g_AppUtils.sortVideoAlbum(this.dialogHolder.fragment.getActivity());
                } else if (Glob.select_sort_video == 5) {
                    g_SharedPref.setVideoAlbumSort(this.dialogHolder.fragment.getActivity(), g_SharedPref.SIZE_ASC);
                    g_AppUtils.sortVideoAlbum(this.dialogHolder.fragment.getActivity());
                } else if (Glob.select_sort_video == 6) {
                    g_SharedPref.setVideoAlbumSort(this.dialogHolder.fragment.getActivity(), g_SharedPref.SIZE_DESC);
                    g_AppUtils.sortVideoAlbum(this.dialogHolder.fragment.getActivity());
                } else {
                    g_SharedPref.setVideoAlbumSort(this.dialogHolder.fragment.getActivity(), g_SharedPref.DATE_DESC);
                    g_AppUtils.sortVideoAlbum(this.dialogHolder.fragment.getActivity());
                }
                // The shared adapter is notified and set on the recycler view again so the list
                // redraws in the new order.
                VideoAlbumFragment.adapter.notifyDataSetChanged();
                this.dialogHolder.fragment.recyclerView.setAdapter(VideoAlbumFragment.adapter);
                return;
        }
    }

    public SortOptionClickListener2(VideoAlbumClickListener videoAlbumClickListener, int i) {
        this.id = i;
        this.dialogHolder = videoAlbumClickListener;
    }
}

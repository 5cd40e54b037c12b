/*
 * Builds the similar-photo screen in onCreateView. It sorts the shared group list by the saved
 * sort key, clears every selection flag, and hands the groups to a DuplicateAdapter in a
 * horizontal list, or shows the no-duplicate message when there are none. The marked-count label
 * and the list are static fields filled during onCreateView and read by onSimilarSelectionChanged,
 * so that callback needs the view to exist first. Most listener callbacks do nothing.
 */
package com.raldarel.gallery.photomanager;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raldarel.gallery.photomanager.Duplcateimage.g_DuplicateActivity;
import com.raldarel.gallery.photomanager.superwidget.CustomLinearlayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows groups of similar photos from DuplicateUtils.similarPhotoList in the order of the saved
 * sort setting. Scroll position is kept across pause and resume.
 */
public class SimilarPhotosFragment extends Fragment implements DuplicateEventListener, DuplicateSelectionListener {
    /**
     * Static, so each onCreateView overwrites these views for every instance.
     */
    public static RecyclerView similarRecycler;
    public static TextView duplicateFoundText;
    public static TextView markedCountText;
    /**
     * Both are built from DuplicateUtils when the fragment is constructed, before any view exists;
     * onCreateView then initializes the loader with the activity.
     */
    public final PhotoImageLoader dataSource = DuplicateUtils.getImageLoader();
    public final ImageOptions imageLoader = DuplicateUtils.buildDisplayOptions();
    public androidx.fragment.app.FragmentActivity activity;
    /**
     * Starts empty and is replaced by DuplicateUtils.similarPhotoList only when the sort setting
     * is one of the four known keys; any other value leaves it empty, and the screen shows the
     * no-duplicate message.
     */
    public List photoGroups;
    public TextView noDuplicateText;
    public Dialog dialog;
    public DuplicateAdapter adapter;
    public View rootView;
    public Context appContext;
    public Button firstButton;
    public Button secondButton;
    public String sortKey;
    public TextView statusText;
    public String sortOrder;
    public TextView titleText;
    public ArrayList groups;
    public CustomLinearlayoutManager layoutManager;
    /**
     * -1 means no scroll position has been saved yet; onResume skips restoring until onPause has
     * stored one.
     */
    public int savedPosition = -1;
    public int savedOffset = -1;

    public SimilarPhotosFragment(){
        this.photoGroups = new ArrayList();
    }
    /**
     * No-op callbacks; the fragment reacts only to similar-selection changes.
     */
    public final void onCountChanged(int count) {
    }
    public final void onDeleteRequested() {
    }
    public final void onRefresh() {
    }

    @Override
    public final void onResult() {
    }
    public final void onSelectAll() {
    }
    public final void onSelectionMode() {
    }

    @Override
    public final void onSimilarSelectionChanged() {
        // The count is the size of DuplicateUtils.similarPhotoGroups, so right after buildGroups
        // clears it the label reads Marked: 0 with the current size text.
        markedCountText.setText("Marked: " + DuplicateUtils.similarPhotoGroups.size() + " (" + DuplicateUtils.getCurrentSizeText() + ")");
    }

    public final ArrayList buildGroups(boolean checked) {
        ArrayList result = new ArrayList();
        // Clears the shared marked list and resets externalFreeSpace to 0 before rebuilding, so no
        // earlier selection survives.
        DuplicateUtils.similarPhotoGroups.clear();
        DuplicateUtils.externalFreeSpace = 0L;
        if (this.photoGroups != null) {
            for (int i = 0; i < this.photoGroups.size(); i++) {
                DuplicateGroup duplicateGroup = (DuplicateGroup) this.photoGroups.get(i);
                duplicateGroup.selected = false;
                ArrayList items = new ArrayList();
                // Each group gets a new item list holding the same items with selected set to
                // false; the group itself is mutated and reused, not copied.
                for (int j = 0; j < duplicateGroup.items.size(); j++) {
                    MediaItem mediaItem = duplicateGroup.items.get(j);
                    if (j == 0) {
                        mediaItem.selected = false;
                        items.add(mediaItem);
                    } else {
                        // Refreshes the marked label once for each item after the first, which
                        // needs markedCountText to be set already.
                        onSimilarSelectionChanged();
                        mediaItem.selected = false;
                        items.add(mediaItem);
                    }
                }
                duplicateGroup.items = items;
                result.add(duplicateGroup);
            }
        }
        return result;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_similarphotos, viewGroup, false);
        this.rootView = inflate;
        this.activity = getActivity();
        this.appContext = this.activity.getApplicationContext();
        DuplicateUtils.initImageLoader(this.dataSource, getActivity());
        TextView textView = (TextView) this.rootView.findViewById(R.id.tvNoduplicate);
        this.noDuplicateText = textView;
        // The message and the found count start hidden.
        textView.setVisibility(View.GONE);
        g_DuplicateActivity.adLayout.setVisibility(View.VISIBLE);
        TextView textView2 = (TextView) this.rootView.findViewById(R.id.similar_txt_duplicatefound);
        duplicateFoundText = textView2;
        textView2.setVisibility(View.GONE);
        markedCountText = (TextView) this.rootView.findViewById(R.id.similar_txt_marked);
        similarRecycler = (RecyclerView) this.rootView.findViewById(R.id.recycler_view_similar);

        // The shared list is passed to one of four sorts and then kept as photoGroups, so the
        // stored key picks the order: dateUp, dateDown, sizeUp or sizeDown.
        if (DuplicateUtils.getSortBy(this.appContext).equalsIgnoreCase("dateUp")) {
            List list =  DuplicateUtils.similarPhotoList;
            KeyLockMap.sortGroupsBy6(list);
            this.photoGroups = list;
        } else if (DuplicateUtils.getSortBy(this.appContext).equalsIgnoreCase("dateDown")) {
            List list = DuplicateUtils.similarPhotoList;
            KeyLockMap.sortGroupsBy5(list);
            this.photoGroups = list;
        } else if (DuplicateUtils.getSortBy(this.appContext).equalsIgnoreCase("sizeUp")) {
            List list = DuplicateUtils.similarPhotoList;
            KeyLockMap.sortGroupsBy8(list);
            this.photoGroups = list;
        } else if (DuplicateUtils.getSortBy(this.appContext).equalsIgnoreCase("sizeDown")) {
            List list = DuplicateUtils.similarPhotoList;
            KeyLockMap.sortGroupsBy7(list);
            this.photoGroups = list;
        }
        // Same reset as buildGroups but without touching DuplicateUtils; groups only decides below
        // whether the list or the empty message is shown.
        this.groups = new ArrayList();
        if (this.photoGroups != null) {
            for (int i = 0; i < this.photoGroups.size(); i++) {
                DuplicateGroup duplicateGroup = (DuplicateGroup) this.photoGroups.get(i);
                duplicateGroup.selected = false;
                ArrayList items = new ArrayList();
                for (int j = 0; j < duplicateGroup.items.size(); j++) {
                    MediaItem mediaItem = duplicateGroup.items.get(j);
                    if (j == 0) {
                        mediaItem.selected = false;
                        items.add(mediaItem);
                    } else {
                        mediaItem.selected = false;
                        items.add(mediaItem);
                    }
                }
                duplicateGroup.items = items;
                this.groups.add(duplicateGroup);
            }
        }
        // Any exception while building the adapter falls back to the empty state, hiding the ad
        // layout and showing the message.
        try {
            ArrayList groupList = this.groups;
            if (groupList == null || groupList.size() == 0) {
                g_DuplicateActivity.adLayout.setVisibility(View.GONE);
                this.noDuplicateText.setVisibility(View.VISIBLE);
            } else {
                g_DuplicateActivity.adLayout.setVisibility(View.VISIBLE);
                this.noDuplicateText.setVisibility(View.GONE);
                androidx.fragment.app.FragmentActivity activity = getActivity();
                androidx.fragment.app.FragmentActivity callbackActivity = getActivity();
                // Runs the reset a second time, now also clearing the DuplicateUtils marked list
                // and refreshing the label, and gives the resulting groups to the adapter.
                ArrayList builtGroups = buildGroups(false);
                PhotoImageLoader dataSource = this.dataSource;
                ImageOptions imageLoader = this.imageLoader;
                this.adapter = new DuplicateAdapter(activity, callbackActivity, builtGroups, this,  dataSource,  imageLoader);
                getActivity();
                // Stays null when there are no groups or setup fails first, which is why onPause
                // and onResume check it.
                this.layoutManager = new CustomLinearlayoutManager(LinearLayoutManager.HORIZONTAL);
                similarRecycler.setLayoutManager(this.layoutManager);
                similarRecycler.setAdapter(this.adapter);
            }
        } catch (Exception e) {
            g_DuplicateActivity.adLayout.setVisibility(View.GONE);
            this.noDuplicateText.setVisibility(View.VISIBLE);
        }

        ((RelativeLayout) this.rootView.findViewById(R.id.similar_rel_delete)).setOnClickListener(new SimilarClickListener(this, 2));

        setHasOptionsMenu(true);
        return rootView;
    }
    @Override
    public final void onPause() {
        super.onPause();
        if (layoutManager != null) {
            // Stores the first visible item and its top edge relative to the padding; for example,
            // a child top of 40 with padding 16 saves offset 24, and no child saves 0.
            savedPosition = layoutManager.findFirstVisibleItemPosition();
            View v = similarRecycler.getChildAt(0);
            savedOffset = (v == null) ? 0 : (v.getTop() - similarRecycler.getPaddingTop());
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (savedPosition != -1 && layoutManager != null) {
            // Restores that item at the same offset, so the list reopens where it was left.
            layoutManager.scrollToPositionWithOffset(savedPosition, savedOffset);
        }
    }
}

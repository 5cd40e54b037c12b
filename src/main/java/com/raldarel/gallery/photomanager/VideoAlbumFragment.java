/*
 * Shows video albums in a RecyclerView that can switch between a grid and a list. onCreateView
 * binds the views, wires the click listeners and starts a DataFetcher video fetch. The fetcher
 * reports back through onDataVideoFetched, which calls applyViewType to build the layout manager
 * and adapter from shared preferences, then sets the empty view and progress indicators. The album
 * data lives in the static g_Constants.VIDEO_ALBUM_LIST, and the adapter and fragment are held in
 * static fields. onActivityResult removes deleted albums from those lists and refreshes the
 * adapter.
 */
package com.raldarel.gallery.photomanager;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.silvestrpredko.dotprogressbar.DotProgressBar;
import com.raldarel.gallery.photomanager.Activityy.MainActivity;
import com.raldarel.gallery.photomanager.ModelClass.superAlbum;
import com.raldarel.gallery.photomanager.ModelClass.superCustomMedia;
import com.raldarel.gallery.photomanager.utilsClasses.DataFetcher;
import com.raldarel.gallery.photomanager.utilsClasses.Glob;
import com.raldarel.gallery.photomanager.utilsClasses.g_AppUtils;
import com.raldarel.gallery.photomanager.utilsClasses.g_Constants;
import com.raldarel.gallery.photomanager.utilsClasses.g_DBHelper;
import com.raldarel.gallery.photomanager.utilsClasses.g_SharedPref;

import java.util.List;

public class VideoAlbumFragment extends Fragment implements DataFetcher.DataFetchListener {
    public RecyclerView recyclerView;
    public g_DBHelper dbHelper;
    public LinearLayout emptyView;
    public LinearLayout menuPanel;
    public LinearLayout wallpaperLayout, privateLayout, cleanerLayout, favLayout;
    public DotProgressBar progressBar;
    public LinearLayout sortPanel;
    public ImageView viewTypeButton;
    public TextView sortLabel;
    public ImageView scrollToTopButton;
    /**
     * Static, so one adapter is shared across instances; each applyViewType call that matches a
     * view type replaces it.
     */
    public static VideoAlbumAdapter adapter;
    public GridLayoutManager gridLayoutManager;
    public LinearLayoutManager linearLayoutManager;
    /**
     * This class only dismisses it, in onDataVideoFetched, and only when it is non-null.
     */
    public ProgressDialog progressDialog;
    /**
     * Reset to false whenever onDataVideoFetched dismisses progressDialog.
     */
    public boolean dialogShown = false;
    public Dialog loadingDialog;
    public SwipeRefreshLayout swipeRefresh;
    /**
     * Points to the fragment whose view was created most recently.
     */
    public static VideoAlbumFragment instance;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public static void showMenu(VideoAlbumFragment videoAlbumFragment) {
        // Slides the menu back to translation 0 with deceleration and makes both panels visible at
        // once.
        videoAlbumFragment.menuPanel.animate().translationY(0).setInterpolator(new DecelerateInterpolator(2));
        videoAlbumFragment.menuPanel.setVisibility(View.VISIBLE);
        videoAlbumFragment.sortPanel.setVisibility(View.VISIBLE);

    }

    public static void hideMenu(VideoAlbumFragment videoAlbumFragment) {
        // Slides the panel up by its own height (a panel 120 px tall moves to -120) and sets both
        // panels to GONE right away.
        videoAlbumFragment.menuPanel.animate().translationY(-videoAlbumFragment.menuPanel.getHeight()).setInterpolator(new AccelerateInterpolator(2));
        videoAlbumFragment.menuPanel.setVisibility(View.GONE);
        videoAlbumFragment.sortPanel.setVisibility(View.GONE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_album2, container, false);

        // Publishes this fragment through the static instance and Glob.fragment11 before any
        // listener or fetch is set up.
        instance = this;
        Glob.fragment11 = this;
        dbHelper = new g_DBHelper(getActivity());
        recyclerView = rootView.findViewById(R.id.gvAlbum);
        emptyView = rootView.findViewById(R.id.lin_empty);
        menuPanel = rootView.findViewById(R.id.lin_menu);
        wallpaperLayout = rootView.findViewById(R.id.layy_wp);
        cleanerLayout = rootView.findViewById(R.id.lin_claner);
        privateLayout = rootView.findViewById(R.id.lin_private);
        scrollToTopButton = rootView.findViewById(R.id.img_scrollto_top);
        favLayout = rootView.findViewById(R.id.lin_fav);
        recyclerView.setNestedScrollingEnabled(true);
        sortPanel = rootView.findViewById(R.id.lin_sort);
        viewTypeButton = rootView.findViewById(R.id.ivViewtype);
        progressBar = rootView.findViewById(R.id.progress);
        progressBar.setVisibility(View.VISIBLE);
        swipeRefresh = rootView.findViewById(R.id.swipeAlbum);
        // Pull-to-refresh is turned off, although a DispatchingListener with code 5 is still
        // attached.
        swipeRefresh.setEnabled(false);
        swipeRefresh.setOnRefreshListener(new DispatchingListener(this, 5));
        // Each VideoAlbumClickListener gets a distinct code (0 to 6 across this method) that tells
        // the listeners apart for this fragment.
        privateLayout.setOnClickListener(new VideoAlbumClickListener(this, 0));
        favLayout.setOnClickListener(new VideoAlbumClickListener(this, 1));
        cleanerLayout.setOnClickListener(new VideoAlbumClickListener(this, 2));
        wallpaperLayout.setOnClickListener(new VideoAlbumClickListener(this, 3));
        // Starts loading video albums. Results arrive in onDataVideoFetched, the only path here
        // that reaches applyViewType, so the RecyclerView has no adapter until that callback runs.
        new DataFetcher(this).fetchVideoData(MainActivity.instance);
        scrollToTopButton.setOnClickListener(new VideoAlbumClickListener(this, 4));

        recyclerView.addOnScrollListener(new ScrollListener(this, 3));

        // Hides the progress bar that was made visible a few steps earlier; onDataVideoFetched
        // hides it again.
        if (progressBar.getVisibility() == View.VISIBLE)
            progressBar.setVisibility(View.GONE);

        sortLabel = rootView.findViewById(R.id.tvSort);

        // Maps the stored sort key to a label. A key that matches none of the six constants leaves
        // the label with the layout's own text.
        String sortType = g_SharedPref.getVideoAlbumSort(requireContext());

        if (sortType.equals(g_SharedPref.DATE_DESC)) {
            sortLabel.setText(getString(R.string.lbl_by_last_modify_descending));
        } else if (sortType.equals(g_SharedPref.DATE_ASC)) {
            sortLabel.setText(getString(R.string.lbl_last_modify_asc));
        } else if (sortType.equals(g_SharedPref.NAME_ASC)) {
            sortLabel.setText(getString(R.string.str_name_asc));
        } else if (sortType.equals(g_SharedPref.NAME_DESC)) {
            sortLabel.setText(getString(R.string.str_name_desc));
        } else if (sortType.equals(g_SharedPref.SIZE_ASC)) {
            sortLabel.setText(getString(R.string.str_size_asc));
        } else if (sortType.equals(g_SharedPref.SIZE_DESC)) {
            sortLabel.setText(getString(R.string.str_size_desc));
        }
        rootView.findViewById(R.id.ivSort).setOnClickListener(new VideoAlbumClickListener(this, 5));
        viewTypeButton.setOnClickListener(new VideoAlbumClickListener(this, 6));

        // This empty-state check uses whatever VIDEO_ALBUM_LIST holds at this moment;
        // onDataVideoFetched repeats it after loading.
        if (g_Constants.VIDEO_ALBUM_LIST.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }

        return rootView;
    }

    /**
     * Rebuilds the layout manager and adapter from the saved view type. Only "gridVideo" and
     * "listVideo" are handled; any other value leaves the RecyclerView as it is, and every
     * exception is swallowed.
     */
    public final void applyViewType() {
        try {
            // Returns early when the fragment is detached, because the preference reads and the
            // adapter both need the activity.
            if (getActivity() == null) {
                return;
            }

            // The shared album list is re-sorted only when Glob.isVideoSort is set.
            if (Glob.isVideoSort) {
                g_AppUtils.sortVideoAlbum(getContext());
            }

            if (g_SharedPref.getViewtypeVideo(getActivity()).equals("gridVideo")) {
                // A stored column count of 0 falls back to 3 columns, while "4" gives a 4-column
                // grid. A non-numeric value throws NumberFormatException, which is caught below
                // before any layout is applied.
                int columnCount = Integer.parseInt(g_SharedPref.getSharedPrefData(getActivity(), "GridColumn")) == 0 ? 3 : Integer.parseInt(g_SharedPref.getSharedPrefData(getActivity(), "GridColumn"));

                gridLayoutManager = new GridLayoutManager(getActivity(), columnCount);
                recyclerView.setLayoutManager(gridLayoutManager);
                viewTypeButton.setImageResource(R.drawable.ic_listview);
                // 0 selects the grid item layout
                adapter = new VideoAlbumAdapter(getActivity(), 0);
                recyclerView.setAdapter(adapter);

            } else if (g_SharedPref.getViewtypeVideo(getActivity()).equals("listVideo")) {
                linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
                recyclerView.setLayoutManager(linearLayoutManager);
                viewTypeButton.setImageResource(R.drawable.ic_grid);

                // 1 selects the list item layout
                adapter = new VideoAlbumAdapter(getActivity(), 1);
                recyclerView.setAdapter(adapter);

            }
        } catch (Exception e2) {
            // ignore
        }

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Starts another fetch through MainActivity.instance, and its result goes through
     * onDataVideoFetched just as the first load does.
     */
    public final void fetchVideos() {
        DataFetcher dataFetcher = new DataFetcher(this);
        dataFetcher.fetchVideoData(MainActivity.instance);
    }

    /**
     * Album and recent-media results are ignored, and this fragment reacts only to video results.
     */
    @Override
    public void onDataFetched(List<superAlbum> dataList) {

    }

    @Override
    public void onDataFetchedRecent(List<superCustomMedia> dataList) {
    }

    @Override
    public void onDataVideoFetched(List<superAlbum> dataList) {
        // The adapter is rebuilt first, so the visibility checks below see a RecyclerView already
        // bound to the current list.
        applyViewType();



        // MainActivity's frame layout is hidden only when the moment, photo and video lists are
        // all empty.
        if (g_Constants.MOMENT_LIST.size() == 0 && g_Constants.PHOTO_LIST.size() == 0 && g_Constants.VideoList.size() == 0) {
            MainActivity.frameLayout.setVisibility(View.GONE);
        } else {
            MainActivity.frameLayout.setVisibility(View.VISIBLE);
        }

        // The dialog is dismissed only while MainActivity.instance is set and the dialog exists.
        if (MainActivity.instance != null) {
            if (progressDialog != null) {
                dialogShown = false;
                progressDialog.dismiss();
            }
        }
        if (progressBar.getVisibility() == View.VISIBLE)
            progressBar.setVisibility(View.GONE);

        if (g_Constants.VIDEO_ALBUM_LIST.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // A Glob.d_pos other than -1 marks a pending album deletion. Every entry that shares
        // Glob.d_path's bucket id is dropped from favorites and from VIDEO_ALBUM_LIST, and d_pos
        // is then reset to -1 so the same deletion is handled only once.
        if (Glob.d_pos != -1) {
            Glob.showtoast(getActivity(), getResources().getString(R.string.toast_dele_success));
            // Walks backwards so that removing an index does not shift entries still to be
            // checked; with 3 entries it visits indexes 2, 1, then 0.
            for (int size = g_Constants.VIDEO_ALBUM_LIST.size() - 1; size >= 0; size--) {
                if (g_Constants.VIDEO_ALBUM_LIST.get(size).getMediaBucketId().equals(Glob.d_path.getMediaBucketId())) {
                    dbHelper.removeFromFavorite(g_Constants.VIDEO_ALBUM_LIST.get(size).getMediaId());

                    g_Constants.VIDEO_ALBUM_LIST.remove(size);
                }
            }
            g_Constants.VideoList.remove(Glob.d_path);
            dbHelper.close();
            RecyclerView.Adapter currentAdapter = adapter;
            if (currentAdapter != null) {
                currentAdapter.notifyDataSetChanged();
            }
            Glob.d_pos = -1;
        }
        // Runs separately from the block above, so both can apply to one result. A confirmed
        // delete request removes each entry of VideoAlbumAdapter.videoList from favorites and from
        // the shared album list.
        if (resultCode == Activity.RESULT_OK && requestCode == Glob.REQUEST_CODE_DELETE) {
            // Removal here is by object from a different list, so iterating forward does not skip
            // entries of videoList.
            for (int index = 0; index < VideoAlbumAdapter.videoList.size(); index++) {

                dbHelper.removeFromFavorite(VideoAlbumAdapter.videoList.get(index).getMediaId());
                g_Constants.VIDEO_ALBUM_LIST.remove(VideoAlbumAdapter.videoList.get(index));
            }
            g_Constants.VideoList.remove(Glob.d_path);
            dbHelper.close();
            RecyclerView.Adapter refreshedAdapter = adapter;
            if (refreshedAdapter != null) {
                refreshedAdapter.notifyDataSetChanged();
            }
        }
    }

}

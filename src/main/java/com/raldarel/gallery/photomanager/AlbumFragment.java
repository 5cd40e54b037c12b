/*
 * Shows album entries in a RecyclerView that switches between grid and list layouts, with a sort
 * panel and option buttons. onCreateView binds the required child views by hand, wires click and
 * scroll listeners, then starts a DataFetcher. Its onDataFetched callback rebuilds the layout
 * manager and adapter through applyViewType and hides the progress bar. State is shared through
 * static fields here and in Glob, g_Constants and MainActivity, so the fragment registers itself
 * as instance and Glob.imagealbumfragment. onActivityResult removes deleted items from the shared
 * photo and album lists and refreshes the adapter.
 */
package com.raldarel.gallery.photomanager;

import android.app.Activity;
import android.app.Dialog;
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
import com.raldarel.gallery.photomanager.ModelClass.superCustomMedia;
import com.raldarel.gallery.photomanager.utilsClasses.DataFetcher;
import com.raldarel.gallery.photomanager.utilsClasses.Glob;
import com.raldarel.gallery.photomanager.utilsClasses.g_AppUtils;
import com.raldarel.gallery.photomanager.utilsClasses.g_Constants;
import com.raldarel.gallery.photomanager.utilsClasses.g_DBHelper;
import com.raldarel.gallery.photomanager.utilsClasses.g_SharedPref;

import java.util.List;

public class AlbumFragment extends Fragment implements DataFetcher.DataFetchListener {
    public AlbumBinding binding;
    public g_DBHelper dbHelper;
    public Dialog dialog;
    /**
     * Static so that onActivityResult and other classes reach the adapter on the list;
     * applyViewType replaces it on each call.
     */
    public static AlbumListAdapter albumAdapter;
    /**
     * Set in onCreateView, so it refers to the fragment whose view was created most recently.
     */
    public static AlbumFragment instance;
    public LinearLayoutManager linearLayoutManager;
    public GridLayoutManager gridLayoutManager;

    /**
     * Starts a fresh fetch with this fragment as listener; the result comes back through
     * onDataFetched, which rebuilds the list.
     */
    public void loadAlbums() {
        DataFetcher dataFetcher = new DataFetcher(this);
        dataFetcher.fetchData(MainActivity.instance);
    }

    /**
     * Rebuilds the layout manager and adapter from the saved view type, and does nothing while
     * MainActivity.instance is null. When Glob.isimageSort is true, which a sort choice sets, the
     * albums are re-sorted first. A view type other than grid or list leaves the list as it was.
     * Any exception is caught and dropped, for example a non-numeric GridColumn value failing in
     * parseInt.
     */
    public void applyViewType() {
        try {
            if (MainActivity.instance != null) {
                if (Glob.isimageSort) {
                    g_AppUtils.sortAlbum(getContext());
                }
                String viewType = g_SharedPref.getViewtype(getContext());
                if (viewType.equals("grid")) {
                    int gridColumnCount = Integer.parseInt(g_SharedPref.getSharedPrefData(getActivity(), "GridColumn"));
                    // A saved column count of 0 falls back to 3: a stored "4" gives span 4, and
                    // "0" gives span 3.
                    int span = gridColumnCount == 0 ? 3 : gridColumnCount;
                    gridLayoutManager = new GridLayoutManager(getActivity(), span);
                    binding.recyclerView.setLayoutManager(gridLayoutManager);
                    // In grid mode the toggle shows the list icon, and in list mode it shows the
                    // grid icon.
                    binding.viewTypeButton.setImageResource(R.drawable.ic_listview);
                    // Use AlbumListAdapter for grid layout
                    albumAdapter = new AlbumListAdapter(getActivity(), 0);
                    // A new adapter is made on every switch, so the static albumAdapter refers to
                    // the one just attached.
                    binding.recyclerView.setAdapter(albumAdapter);
                } else if (viewType.equals("list")) {
                    linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                    binding.recyclerView.setLayoutManager(linearLayoutManager);
                    binding.viewTypeButton.setImageResource(R.drawable.ic_grid);
                    // Use AlbumListAdapter for list layout
                    albumAdapter = new AlbumListAdapter(getActivity(), 1);
                    binding.recyclerView.setAdapter(albumAdapter);
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // When Glob.d_image1 is not -1, a success toast is shown and the album in Glob.dimageItem
        // is pruned: every photo in its bucket loses its favorite entry and is removed, then the
        // album itself is dropped from superAlbumListNew.
        if (Glob.d_image1 != -1) {
            Glob.showtoast(getActivity(), getResources().getString(R.string.toast_dele_success));

            // Walks backward so removing index i does not shift entries not yet visited. With
            // bucket ids [A, B, A] and target A, indices 2 and 0 are removed and B stays.
            for (int i = g_Constants.PHOTO_ARRAY_LIST.size() - 1; i >= 0; i--) {
                if (g_Constants.PHOTO_ARRAY_LIST.get(i).getMediaBucketId().equals(Glob.dimageItem.getMediaBucketId())) {
                    dbHelper.removeFromFavorite(g_Constants.PHOTO_ARRAY_LIST.get(i).getMediaId());
                    g_Constants.PHOTO_ARRAY_LIST.remove(i);
                }
            }

            g_Constants.superAlbumListNew.remove(Glob.dimageItem);
            dbHelper.close();

            albumAdapter.notifyDataSetChanged();
            // Reset to -1 so the next result does not run this block again.
            Glob.d_image1 = -1;
        }

        // Independent of the block above, so both can run in one call. Each cached entry loses its
        // favorite mark and is removed from PHOTO_ARRAY_LIST by equality.
        if (resultCode == Activity.RESULT_OK && requestCode == Glob.REQUEST_CODE_DELETE) {
            for (int i = 0; i < AlbumListAdapter.cachedAlbums.size(); i++) {
                dbHelper.removeFromFavorite(AlbumListAdapter.cachedAlbums.get(i).getMediaId());
                g_Constants.PHOTO_ARRAY_LIST.remove(AlbumListAdapter.cachedAlbums.get(i));
            }

            g_Constants.superAlbumListNew.remove(Glob.dimageItem);
            dbHelper.close();

            albumAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are looked up one at a time. missingId is advanced before each lookup, so if one
        // is absent the NullPointerException below names that id. For example, with no ivSort in
        // the layout the chain stops at that check and the message carries the ivSort resource
        // name. lin_empty and llSort are checked for presence but not kept.
        View view = inflater.inflate(R.layout.fragment_album, container, false);
        // Id of the first required child view that is missing
        int missingId = R.id.gvAlbum;
        RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(R.id.gvAlbum, view);
        if (recyclerView != null) {
            missingId = R.id.img_scrollto_top;
            ImageView scrollToTopButton = (ImageView) ViewFinder.findChildViewById(R.id.img_scrollto_top, view);
            if (scrollToTopButton != null) {
                missingId = R.id.ivSort;
                ImageView sortButton = (ImageView) ViewFinder.findChildViewById(R.id.ivSort, view);
                if (sortButton != null) {
                    missingId = R.id.ivViewtype;
                    ImageView viewTypeButton = (ImageView) ViewFinder.findChildViewById(R.id.ivViewtype, view);
                    if (viewTypeButton != null) {
                        missingId = R.id.lin_empty;
                        if ((LinearLayout) ViewFinder.findChildViewById(R.id.lin_empty, view) != null) {
                            missingId = R.id.lin_sort;
                            LinearLayout sortLayout = (LinearLayout) ViewFinder.findChildViewById(R.id.lin_sort, view);
                            if (sortLayout != null) {
                                missingId = R.id.llSort;
                                if ((LinearLayout) ViewFinder.findChildViewById(R.id.llSort, view) != null) {
                                    missingId = R.id.main_function;
                                    View mainFunctionView = ViewFinder.findChildViewById(R.id.main_function, view);
                                    if (mainFunctionView != null) {
                                        MainFunctionBinding mainFunction = MainFunctionBinding.bind(mainFunctionView);
                                        missingId = R.id.progress;
                                        DotProgressBar progressBar = (DotProgressBar) ViewFinder.findChildViewById(R.id.progress, view);
                                        if (progressBar != null) {
                                            // The inflated root is cast to SwipeRefreshLayout and
                                            // passed twice to the binding.
                                            SwipeRefreshLayout root = (SwipeRefreshLayout) view;
                                            TextView sortLabel = (TextView) ViewFinder.findChildViewById(R.id.tvSort, view);
                                            if (sortLabel != null) {
                                                binding = new AlbumBinding(root, recyclerView, scrollToTopButton, sortButton,
                                                        viewTypeButton, sortLayout, mainFunction, progressBar, root, sortLabel);
                                                // Static handles let other classes reach this
                                                // fragment; a later onCreateView overwrites them.
                                                instance = this;
                                                Glob.imagealbumfragment = this;
                                                dbHelper = new g_DBHelper(getActivity());

                                                getContext();
                                                binding.recyclerView.setNestedScrollingEnabled(true);
                                                // Pull-to-refresh starts disabled; the attached
                                                // listener fires only if refresh is enabled.
                                                binding.swipeRefreshLayout.setEnabled(false);
                                                binding.swipeRefreshLayout.setOnRefreshListener(new DataRefreshAction(this));
                                                // Assigns the same list object, so a change made
                                                // through either name is seen through both.
                                                g_Constants.folder_list = g_Constants.superAlbumListNew;
                                                // Each AlbumOptionClickListener gets this fragment
                                                // and its own code, 0 to 6 across this method, one
                                                // per clickable view.
                                                binding.scrollToTopButton.setOnClickListener(new AlbumOptionClickListener(this, 0));
                                                binding.recyclerView.addOnScrollListener(new ScrollListener(this, 1));
                                                ((LinearLayout) binding.mainFunction.option1Layout).setOnClickListener(new AlbumOptionClickListener(this, 1));
                                                ((LinearLayout) binding.mainFunction.option2Layout).setOnClickListener(new AlbumOptionClickListener(this, 2));
                                                ((LinearLayout) binding.mainFunction.option3Layout).setOnClickListener(new AlbumOptionClickListener(this, 3));
                                                ((LinearLayout) binding.mainFunction.option4Layout).setOnClickListener(new AlbumOptionClickListener(this, 4));

                                                // The fetch starts before the list has a layout
                                                // manager; onDataFetched sets one through
                                                // applyViewType.
                                                DataFetcher dataFetcher = new DataFetcher(this);
                                                dataFetcher.fetchData(MainActivity.instance);

                                                // The frame is hidden only when the moment, photo
                                                // and video lists are all empty; onDataFetched
                                                // checks this again once data arrives.
                                                if (g_Constants.MOMENT_LIST.size() == 0 && g_Constants.PHOTO_LIST.size() == 0 && g_Constants.VideoList.size() == 0) {
                                                    MainActivity.frameLayout.setVisibility(View.GONE);
                                                } else {
                                                    MainActivity.frameLayout.setVisibility(View.VISIBLE);
                                                }
                                                // Shows the saved sort choice; a value matching none
                                                // of the six constants leaves the label with its
                                                // layout text.
                                                String currentSortOption = g_SharedPref.getSort(getActivity());
                                                if (currentSortOption.equals(g_SharedPref.DATE_ASC)) {
                                                    binding.sortLabel.setText(getString(R.string.lbl_last_modify_asc));
                                                } else if (currentSortOption.equals(g_SharedPref.DATE_DESC)) {
                                                    binding.sortLabel.setText(getString(R.string.lbl_by_last_modify_descending));
                                                } else if (currentSortOption.equals(g_SharedPref.NAME_ASC)) {
                                                    binding.sortLabel.setText(getString(R.string.lbl_by_name_asc));
                                                } else if (currentSortOption.equals(g_SharedPref.NAME_DESC)) {
                                                    binding.sortLabel.setText(getString(R.string.lbl_by_name_desc));
                                                } else if (currentSortOption.equals(g_SharedPref.SIZE_ASC)) {
                                                    binding.sortLabel.setText(getString(R.string.lbl_by_size_asc));
                                                } else if (currentSortOption.equals(g_SharedPref.SIZE_DESC)) {
                                                    binding.sortLabel.setText(getString(R.string.lbl_by_size_dis));
                                                }

                                                binding.sortButton.setOnClickListener(new AlbumOptionClickListener(this, 5));

                                                binding.viewTypeButton.setOnClickListener(new AlbumOptionClickListener(this, 6));

                                                return root;
                                            }
                                            missingId = R.id.tvSort;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed; getResourceName turns missingId into its name for the
        // message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Ignores its argument and reads the shared static lists instead. MainActivity.frameLayout
     * visibility is set both before and after applyViewType, and the progress bar is hidden if it
     * is still showing.
     */
    @Override
    public void onDataFetched(List allVideoList) {
        if (g_Constants.MOMENT_LIST.size() == 0 && g_Constants.PHOTO_LIST.size() == 0 && g_Constants.VideoList.size() == 0) {
            MainActivity.frameLayout.setVisibility(View.GONE);
        } else {
            MainActivity.frameLayout.setVisibility(View.VISIBLE);
        }
        applyViewType();
        if (binding.progressBar.getVisibility() == View.VISIBLE) {
            binding.progressBar.setVisibility(View.GONE);
        }
        if (g_Constants.MOMENT_LIST.size() == 0 && g_Constants.PHOTO_LIST.size() == 0 && g_Constants.VideoList.size() == 0) {
            MainActivity.frameLayout.setVisibility(View.GONE);
        } else {
            MainActivity.frameLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Slides the sort panel back to translationY 0 with a decelerating ease, and shows the panel
     * and its background at once.
     */
    public static void showSortPanel(AlbumFragment albumFragment) {
        albumFragment.binding.mainFunction.sortPanel.animate()
                .translationY(0)
                .setInterpolator(new DecelerateInterpolator(2));
        albumFragment.binding.mainFunction.sortPanel.setVisibility(View.VISIBLE);
        albumFragment.binding.sortBackground.setVisibility(View.VISIBLE);
    }

    /**
     * Animates the panel up by its own height with an accelerating ease; a 300 px panel goes to
     * -300. Visibility is set to GONE right away rather than when the animation ends.
     */
    public static void hideSortPanel(AlbumFragment albumFragment) {
        albumFragment.binding.mainFunction.sortPanel.animate()
                .translationY(-albumFragment.binding.mainFunction.sortPanel.getHeight())
                .setInterpolator(new AccelerateInterpolator(2));
        albumFragment.binding.mainFunction.sortPanel.setVisibility(View.GONE);
        albumFragment.binding.sortBackground.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDataFetchedRecent(List allVideoList) {
        // Not used in AlbumFragment, but required by interface
    }

    @Override
    public void onDataVideoFetched(List allVideoList) {
        // Not used in AlbumFragment, but required by interface
    }

}

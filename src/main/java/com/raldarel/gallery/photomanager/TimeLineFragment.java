/*
 * Shows g_Constants.MOMENT_LIST as a staggered grid whose items can be opened or selected for
 * actions. onCreateView checks each required child view, builds the static binding, wires
 * listeners and starts DataFetcher.fetchRecentData, whose onDataFetchedRecent callback builds the
 * grid through setupRecyclerView and hides the loaders. A tap opens ShowImageActivity, or toggles
 * selection while action mode is active; a long press starts that mode. Selection is kept in the
 * adapter, with a static copy in selectedItems. Most fields are static and shared with other
 * classes, so the latest view overwrites them; the first visible position is saved in onPause and
 * restored later.
 */
package com.raldarel.gallery.photomanager;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.view.ActionMode;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.silvestrpredko.dotprogressbar.DotProgressBar;
import com.raldarel.gallery.photomanager.Activityy.MainActivity;
import com.raldarel.gallery.photomanager.Activityy.ShowImageActivity;
import com.raldarel.gallery.photomanager.ModelClass.superCustomMedia;
import com.raldarel.gallery.photomanager.ads.AppOpenManagerAds;
import com.raldarel.gallery.photomanager.fastscroll.FastScrollRecyclerView;
import com.raldarel.gallery.photomanager.superwidget.HorizontalListView;
import com.raldarel.gallery.photomanager.utilsClasses.DataFetcher;
import com.raldarel.gallery.photomanager.utilsClasses.Glob;
import com.raldarel.gallery.photomanager.utilsClasses.RatingDialog1;
import com.raldarel.gallery.photomanager.utilsClasses.g_Constants;
import com.raldarel.gallery.photomanager.utilsClasses.g_DBHelper;
import com.raldarel.gallery.photomanager.utilsClasses.g_SharedPref;

import java.util.ArrayList;
import java.util.List;

public class TimeLineFragment extends Fragment implements ItemClickListener, DataFetcher.DataFetchListener {
    /**
     * Non-null exactly while selection mode is on: onItemClick branches on it, onItemLongClick
     * creates it, and setItemSelected finishes and clears it once the selection count reaches
     * zero.
     */
    public static ActionMode actionMode;
    /**
     * Replaced on every setupRecyclerView call; the selection methods read checkedStates,
     * selectedPositions and selectedMediaList from whichever adapter is current.
     */
    public static FilterPresetHolder momentAdapter;
    /**
     * Static list filled by showCopyToDialog from the adapter's selection and read by
     * onActivityResult to remove items; setItemSelected uses a local of the same name instead.
     */
    public static final ArrayList<superCustomMedia> selectedItems = new ArrayList<>();
    /**
     * Static and set only by onCreateView, so hideBar, showBar, onResume and the data callback
     * need a created view; setUserVisibleHint checks it for null first.
     */
    public static TimeLineBinding binding;
    public static TimeLineFragment instance;
    /**
     * Rebuilt by setupRecyclerView and read by onPause to find the first visible item.
     */
    public static StaggeredGridLayoutManager layoutManager;
    public g_DBHelper dbHelper;
    public MenuActionHandler actionModeCallback;
    public ProgressDialog progressDialog;
    public String mediaType;
    /** Folder a new album was made in from the move/copy sheets (GalleryDialogClickListener 8, 9). */
    public String targetPath;
    /**
     * First visible adapter position, captured in onPause, written to the saved state and scrolled
     * back to in onResume and onCreateView.
     */
    public static int scrollPosition = 0;

    /**
     * Animates the action bar back to zero translation and makes it visible at once; only the
     * static binding is used, not the fragment argument.
     */
    public static void showBar(TimeLineFragment fragment) {
        binding.mainFunction.actionsLayout.animate()
                .translationY(0)
                .setInterpolator(new DecelerateInterpolator(2));
        binding.mainFunction.actionsLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onItemClick(int position) {
        // Any exception here, for example from an out-of-range position, is swallowed and the tap
        // has no effect.
        try {
            if (actionMode != null) {
                // In selection mode a tap inverts the item's current selected state, the same
                // toggle a long press performs.
                setItemSelected(position, !momentAdapter.selectedPositions.get(position));
            } else {
                superCustomMedia str_path = g_Constants.MOMENT_LIST.get(position);
                Glob.fav_click = false;
                Intent i = new Intent(getContext(), ShowImageActivity.class);
                // The viewer is given the grid position, which is an index into MOMENT_LIST,
                // together with the tag "moment".
                i.putExtra(g_Constants.INT_position, position);
                i.putExtra("image_type", "moment");
                getActivity().startActivity(i);
                // Counts taps in the activity's private preferences; with no stored value the
                // default is 5, so the first tap stores 6.
                SharedPreferences prefs = getActivity().getPreferences(Context.MODE_PRIVATE);
                int clickCount = prefs.getInt("momentClick", 5);
                prefs.edit().putInt("momentClick", clickCount + 1).apply();
            }
        } catch (Exception e) {

        }
    }

    @Override
    public final void onItemLongClick(int position) {
        // The mode is started through the host activity cast to BaseActivity, with
        // actionModeCallback as its menu handler; it must exist before setItemSelected runs,
        // because that method calls finish or setTitle on it.
        if (actionMode == null) {
            actionMode = ((BaseActivity) getActivity()).startSupportActionMode(actionModeCallback);
        }
        setItemSelected(position, !momentAdapter.selectedPositions.get(position));
    }

    /**
     * Sets the refresh flag and starts a new recent-data fetch; the result arrives in
     * onDataFetchedRecent, which also stops the swipe spinner.
     */
    public final void refreshData() {
        Glob.load_data_refresh = true;
        DataFetcher dataFetcher = new DataFetcher(this);
        dataFetcher.fetchRecentData(MainActivity.instance);
    }

    /**
     * Slides the bar up by its current height and hides it at once; setUserVisibleHint calls this
     * on every visibility change.
     */
    public final void hideBar() {
        binding.mainFunction.actionsLayout.animate()
                .translationY(-binding.mainFunction.actionsLayout.getHeight())
                .setInterpolator(new AccelerateInterpolator(2));
        binding.mainFunction.actionsLayout.setVisibility(View.GONE);
    }

    /**
     * Rebuilds the layout manager and adapter each time it runs, and does nothing when the
     * fragment has no activity.
     */
    public final void setupRecyclerView() {
        if (getActivity() != null) {
            String str_value = g_SharedPref.getSharedPrefData(getActivity().getApplicationContext(), "GridColumn");
            // The stored column count is parsed as an int: "4" gives four spans, "0" falls back to
            // three, and a non-numeric value makes parseInt throw.
            int currentValue = Integer.parseInt(str_value);
            if (currentValue == 0) {
                currentValue = 3;
            }
            layoutManager = new StaggeredGridLayoutManager(currentValue);

            binding.rvTimeLine.setLayoutManager(layoutManager);

            // A new adapter replaces the shared reference, so later selection calls act on this
            // instance.
            momentAdapter = new FilterPresetHolder(getActivity(), this);
            binding.rvTimeLine.setAdapter(momentAdapter);
            binding.rvTimeLine.setVerticalScrollBarEnabled(true);

            // The rating dialog appears once per time the data_load flag is raised; clearing the
            // flag stops it from showing on the next rebuild.
            if (Glob.data_load) {
                RatingDialog1.RatedialogShow(getActivity());
                Glob.data_load = false;
            }

            // The activity's frame and the empty-state view follow the list size: an empty list
            // hides the frame and the grid and shows linEmpty.
            if (g_Constants.MOMENT_LIST.size() == 0) {
                MainActivity.frameLayout.setVisibility(View.GONE);
            } else {
                MainActivity.frameLayout.setVisibility(View.VISIBLE);
            }
            if (g_Constants.MOMENT_LIST.size() != 0) {
                binding.linEmpty.setVisibility(View.GONE);
                binding.rvTimeLine.setVisibility(View.VISIBLE);
            } else {
                binding.linEmpty.setVisibility(View.VISIBLE);
                binding.rvTimeLine.setVisibility(View.GONE);
            }
            // This listener replaces the RefreshListener set in onCreateView, since the layout
            // keeps only one refresh listener.
            binding.swipeTime.setOnRefreshListener(() -> {
                refreshData();
            });
        }
    }

    /**
     * Updates three selection stores in turn: the checkedStates array, the selectedPositions map
     * and the selectedMediaList items. The count then drives the action mode: selecting positions
     * 2 and 5 gives a title of "2" plus the selected label, and clearing both finishes the mode.
     */
    public final void setItemSelected(int position, boolean selected) {
        // The array is sized to the current list only when empty; an index beyond an array sized
        // earlier throws and is ignored by the catch below.
        if (momentAdapter.checkedStates.length == 0)
            momentAdapter.checkedStates = new boolean[g_Constants.MOMENT_LIST.size()];
        try {
            momentAdapter.checkedStates[position] = selected;
        } catch (Exception e) {

        }
        // This is the adapter's list, not the static selectedItems field.
        ArrayList<superCustomMedia> selectedItems = momentAdapter.selectedMediaList;
        if (selected) {
            momentAdapter.selectedPositions.put(position, true);
            selectedItems.add(g_Constants.MOMENT_LIST.get(position));
        } else {
            momentAdapter.selectedPositions.delete(position);
            // remove(Object) drops only the first element equal to the item at this position.
            selectedItems.remove(g_Constants.MOMENT_LIST.get(position));
        }
        momentAdapter.notifyDataSetChanged();
        int selectedItemCount = momentAdapter.selectedPositions.size();
        if (selectedItemCount == 0) {
            // Requires a non-null actionMode; both click paths ensure that before calling.
            actionMode.finish();
            actionMode = null;
        } else {
            actionMode.setTitle(String.valueOf(selectedItemCount) + " " + getResources().getString(R.string.lbl_selected));
            actionMode.invalidate();
        }
    }

    /**
     * Shows a bottom sheet listing the albums in superAlbumListNew. The header action, the folder
     * grid and the text action each pass this fragment, the dialog and a code (2, 1 and 3) to
     * their listeners.
     */
    public final void showCopyToDialog() {
        // The action mode ends (and clears the selection) while the sheet is open: keep the items.
        selectedItems.clear();
        // A copy of the adapter's current selection, which onActivityResult later walks.
        selectedItems.addAll(momentAdapter.selectedMediaList);
        Dialog dialog = new Dialog(getActivity());
        CopyToDialogBinding copyToBinding;
        copyToBinding = CopyToDialogBinding.inflate(LayoutInflater.from(requireActivity()));
        dialog.setContentView(copyToBinding.getRoot());
        // Anchors the sheet to the bottom at full width, with height fitting its content.
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setWindowAnimations(R.style.Exi_diolog_theme1);
        // A transparent window background lets the layout's own shape show through.
        WindowUtils2.setWindowBackground(Color.TRANSPARENT, dialog.getWindow());
        ((TextView) copyToBinding.tvTitle).setText(getResources().getString(R.string.str_copy_to));
        ((ImageView) copyToBinding.imageAction).setOnClickListener(new DialogClickListener7(this, dialog, 2));
        ((GridView) copyToBinding.gridFolders).setAdapter(new FolderAdapter(getActivity(), g_Constants.superAlbumListNew));
        ((GridView) copyToBinding.gridFolders).setOnItemClickListener(new CopyItemClickListener(this, dialog, 1));
        ((TextView) copyToBinding.textAction).setOnClickListener(new DialogClickListener7(this, dialog, 3));
        dialog.show();
        // This flag is set once the dialog is showing. AdDismissListener2(1) is attached afterwards,
        // so it is not installed yet at this point.
        AppOpenManagerAds.check_ShowingAd = true;
        // Runs AdDismissListener2 with code 1 when the sheet closes.
        dialog.setOnDismissListener(new AdDismissListener2(1));
    }

    /**
     * The request code is not checked: any result of RESULT_OK removes every item in the static
     * selectedItems from favorites and from MOMENT_LIST, while any other result only clears the
     * actionMode reference.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        int i;
        if (resultCode == Activity.RESULT_OK) {
            for (i = 0; i < selectedItems.size(); i++) {
                // Removal uses each item's media id in the database and object equality in the
                // list; items no longer in the list leave it unchanged.
                dbHelper.removeFromFavorite(selectedItems.get(i).getMediaId());
                g_Constants.MOMENT_LIST.remove(selectedItems.get(i));
            }
            Glob.showtoast(getActivity(), getResources().getString(R.string.toast_add_bin));

            // Same visibility rule as setupRecyclerView, applied to the list after removal.
            if (g_Constants.MOMENT_LIST.size() != 0) {
                binding.linEmpty.setVisibility(View.GONE);
                binding.rvTimeLine.setVisibility(View.VISIBLE);
                MainActivity.frameLayout.setVisibility(View.VISIBLE);
            } else {
                MainActivity.frameLayout.setVisibility(View.GONE);
                binding.linEmpty.setVisibility(View.VISIBLE);
                binding.rvTimeLine.setVisibility(View.GONE);
            }
            // Once the list is empty, both adapters are refreshed and the selection cleared; an
            // exception, such as a null AlbumFragment.albumAdapter, is ignored and skips the
            // remaining steps.
            if (g_Constants.MOMENT_LIST.size() == 0) {
                try {

                    momentAdapter.notifyDataSetChanged();
                    AlbumFragment.albumAdapter.notifyDataSetChanged();
                    g_Constants.MOMENT_LIST.clear();
                    momentAdapter.clearSelection();
                } catch (Exception e) {

                }
            } else {
                Glob.camera_click = true;
                // The reference is dropped without calling finish on the mode.
                actionMode = null;
            }
        } else {
            actionMode = null;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_time_line, container, false);
        // Each required child is looked up in turn; the id of the first missing one is reported.
        int missingId = R.id.cardRecent;
        CardView cardRecent = (CardView) ViewFinder.findChildViewById(R.id.cardRecent, v);
        if (cardRecent != null) {
            missingId = R.id.dotProgress;
            DotProgressBar dotProgress = (DotProgressBar) ViewFinder.findChildViewById(R.id.dotProgress, v);
            if (dotProgress != null) {
                missingId = R.id.hlistRecent;
                HorizontalListView hlistRecent = (HorizontalListView) ViewFinder.findChildViewById(R.id.hlistRecent, v);
                if (hlistRecent != null) {
                    missingId = R.id.img_scrollto_top;
                    ImageView imgScrollToTop = (ImageView) ViewFinder.findChildViewById(R.id.img_scrollto_top, v);
                    if (imgScrollToTop != null) {
                        missingId = R.id.lin_empty;
                        LinearLayout linEmpty = (LinearLayout) ViewFinder.findChildViewById(R.id.lin_empty, v);
                        if (linEmpty != null) {
                            missingId = R.id.llRecentimages;
                            // llRecentimages, rvTimeLine11 and title only have to exist; they are
                            // not passed to the binding.
                            if ((RelativeLayout) ViewFinder.findChildViewById(R.id.llRecentimages, v) != null) {
                                missingId = R.id.llTop;
                                RelativeLayout llTop = (RelativeLayout) ViewFinder.findChildViewById(R.id.llTop, v);
                                if (llTop != null) {
                                    missingId = R.id.main_function;
                                    View mainFunctionView = ViewFinder.findChildViewById(R.id.main_function, v);
                                    if (mainFunctionView != null) {
                                        // The included main_function layout gets its own binding,
                                        // which holds the action bar and its four buttons.
                                        MainFunctionBinding mainFunction = MainFunctionBinding.bind(mainFunctionView);
                                        missingId = R.id.progress;
                                        ProgressBar progress = (ProgressBar) ViewFinder.findChildViewById(R.id.progress, v);
                                        if (progress != null) {
                                            missingId = R.id.rvTimeLine;
                                            FastScrollRecyclerView rvTimeLine = (FastScrollRecyclerView) ViewFinder.findChildViewById(R.id.rvTimeLine, v);
                                            if (rvTimeLine != null) {
                                                missingId = R.id.rvTimeLine11;
                                                if ((FastScrollRecyclerView) ViewFinder.findChildViewById(R.id.rvTimeLine11, v) != null) {
                                                    missingId = R.id.swipeTime;
                                                    SwipeRefreshLayout swipeTime = (SwipeRefreshLayout) ViewFinder.findChildViewById(R.id.swipeTime, v);
                                                    if (swipeTime != null) {
                                                        missingId = R.id.title;
                                                        if ((TextView) ViewFinder.findChildViewById(R.id.title, v) != null) {
                                                            missingId = R.id.tvRemoverecent;
                                                            TextView tvRemoveRecent = (TextView) ViewFinder.findChildViewById(R.id.tvRemoverecent, v);
                                                            if (tvRemoveRecent != null) {
                                                                // Built only after every lookup succeeds, so the
                                                                // static binding never holds a partial set of views.
                                                                binding = new TimeLineBinding((RelativeLayout) v, cardRecent, dotProgress,
                                                                        hlistRecent, imgScrollToTop, linEmpty, llTop, mainFunction,
                                                                        progress, rvTimeLine, swipeTime, tvRemoveRecent);
                                                                dbHelper = new g_DBHelper(getActivity());
                                                                // Both static references point to the fragment whose
                                                                // view was created last.
                                                                instance = this;
                                                                Glob.time_line_fragmnet = this;
                                                                binding.cardRecent.setVisibility(View.GONE);
                                                                // One listener class serves the scroll-to-top image
                                                                // and the remove-recent text, plus the four action
                                                                // buttons, told apart by the indexes 0 to 5.
                                                                binding.imgScrollToTop.setOnClickListener(new IndexedClickListener(this, 0));
                                                                binding.rvTimeLine.addOnScrollListener(new ScrollListener(this, 2));
                                                                binding.mainFunction.firstActionButton.setOnClickListener(new IndexedClickListener(this, 1));
                                                                binding.mainFunction.secondActionButton.setOnClickListener(new IndexedClickListener(this, 2));
                                                                binding.mainFunction.thirdActionButton.setOnClickListener(new IndexedClickListener(this, 3));
                                                                binding.mainFunction.fourthActionButton.setOnClickListener(new IndexedClickListener(this, 4));
                                                                binding.hlistRecent.setOnTouchListener(new GalleryPageHolder2(this, getActivity()));
                                                                binding.tvRemoveRecent.setOnClickListener(new IndexedClickListener(this, 5));
                                                                // Nested scrolling is turned off and the grid is not
                                                                // treated as fixed-size, since its content changes
                                                                // with each fetch.
                                                                binding.rvTimeLine.setNestedScrollingEnabled(false);
                                                                binding.rvTimeLine.setHasFixedSize(false);
                                                                binding.swipeTime.setOnRefreshListener(new RefreshListener(this, 4));
                                                                actionModeCallback = new MenuActionHandler(this);
                                                                // The fetch runs on MainActivity.instance; its
                                                                // result comes back through onDataFetchedRecent.
                                                                DataFetcher dataFetcher = new DataFetcher(this);
                                                                dataFetcher.fetchRecentData(MainActivity.instance);
                                                                if (savedInstanceState != null) {
                                                                    // After recreation the saved position overrides the
                                                                    // static value; the key matches the one written in
                                                                    // onSaveInstanceState.
                                                                    scrollPosition = savedInstanceState.getInt("scroll_position_key", 0);
                                                                    binding.rvTimeLine.scrollToPosition(scrollPosition);
                                                                }

                                                                return v;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup above returns null; getResourceName turns the id into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onDataFetched(List mediaList) {

    }

    @Override
    public final void onDataFetchedRecent(List mediaList) {

        // The grid is rebuilt from g_Constants.MOMENT_LIST each time a fetch completes.
        setupRecyclerView();
        // The setdata flag makes one completed fetch also reload the album and video screens that
        // exist; it is cleared first so later fetches skip this step.
        if (Glob.setdata) {
            Glob.setdata = false;
            if (AlbumFragment.instance != null) {
                AlbumFragment.instance.loadAlbums();
            }

            if (VideoAlbumFragment.instance != null) {
                VideoAlbumFragment.instance.fetchVideos();
            }

        }
        if (g_Constants.MOMENT_LIST.size() != 0) {
            MainActivity.frameLayout.setVisibility(View.VISIBLE);
        } else {
            MainActivity.frameLayout.setVisibility(View.GONE);
        }

        // Ends the pull-to-refresh spinner started by refreshData.
        if (binding.swipeTime.isRefreshing())
            binding.swipeTime.setRefreshing(false);

        // Hides both loaders that were visible while the first fetch ran.
        if (binding.progress.getVisibility() == View.VISIBLE) {
            binding.progress.setVisibility(View.GONE);
        }
        if (binding.dotProgress.getVisibility() == View.VISIBLE) {
            binding.dotProgress.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onDataVideoFetched(List mediaList) {

    }

    @Override
    public final void onPause() {
        super.onPause();
        try {
            binding.rvTimeLine.setLayoutManager(layoutManager);
            layoutManager.findFirstVisibleItemPositions(new int[layoutManager.mSpanCount]);
            // With a null argument a new array with one entry per span is returned, holding each
            // span's first visible position; with three spans showing 9, 10 and 11, the value 9 is
            // stored.
            scrollPosition = layoutManager.findFirstVisibleItemPositions(null)[0];
        } catch (Exception e) {

        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Restores the position captured in onPause or read from the saved state.
        binding.rvTimeLine.scrollToPosition(scrollPosition);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Persists the static value so onCreateView can restore it after the fragment is
        // recreated.
        outState.putInt("scroll_position_key", scrollPosition);
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    /**
     * Every visibility change, whether shown or hidden, collapses the action bar. The pager gives
     * the first hint before the view (and so the bar) exists.
     */
    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (binding != null)
            hideBar();
    }
}

/*
 * Shows photo groups from DuplicateUtils.exactPhotoList in a horizontal list, ordered by the
 * stored sort key, and lets the user mark copies for deletion. selectDuplicates is the one place
 * that rebuilds the shared DuplicateUtils.lockedExactPhotos list and the internalFreeSpace total.
 * It always leaves the first item of each group unmarked, marks the others when asked, and
 * refreshes the label through onExactSelectionChanged. Initial setup and the select-all checkbox
 * both go through setupAdapter. The activity's delete layout hands the marked list to a
 * SimilarPhotosTask, and onPause/onResume save and restore the scroll position.
 */
package com.raldarel.gallery.photomanager;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.raldarel.gallery.photomanager.Duplcateimage.g_DuplicateActivity;
import com.raldarel.gallery.photomanager.utilsClasses.Glob;
import com.raldarel.gallery.photomanager.superwidget.CustomLinearlayoutManager;
import com.raldarel.gallery.photomanager.utilsClasses.g_AppUtils;

import java.util.ArrayList;
import java.util.List;

public class DuplicateFragment extends Fragment
        implements DuplicateEventListener,
        DuplicateSelectionListener {
    /**
     * Static, so every instance of this fragment shares one reference; onCreateView and
     * setupAdapter reassign it.
     */
    public static RecyclerView rvDuplicate;
    public static TextView tvFound;
    public FragmentActivity activityy;
    public Context context;
    public TextView tvNoduplicate;
    /**
     * Group list being shown. It starts empty and is pointed at DuplicateUtils.exactPhotoList only
     * when the stored sort key matches one of the four handled values.
     */
    public List listBigSize = new ArrayList();
    public View view;
    public ArrayList bigSizeList = new ArrayList();
    /**
     * Set by onPause. A value of -1 means no position was saved, so onResume skips restoring.
     */
    public int scrollPosition = -1;
    public int scrollY = -1;
    public DuplicateFragment() {
    }
    /**
     * Written by onExactSelectionChanged. It is assigned in onCreateView before selectDuplicates
     * first runs, and selectDuplicates depends on that order.
     */
    public static TextView tvMarked;
    public static CheckBox selectall;
    public Dialog pDialog;
    public Button dialogPositiveButton;
    public Button dialogNegativeButton;
    public TextView dialogTitleText;
    public TextView dialogMessageText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        // context holds the application context, while activityy keeps the hosting activity for
        // the adapter and the delete task.
        view = inflater.inflate(R.layout.fragment_duplicate, viewGroup, false);
        activityy = getActivity();
        context = activityy.getApplicationContext();
        DuplicateUtils.initImageLoader(ImageLoader, getActivity());
        tvNoduplicate = view.findViewById(R.id.tvNoduplicate);
        tvNoduplicate.setVisibility(View.GONE);
        g_DuplicateActivity.adLayout.setVisibility(View.VISIBLE);
        tvFound = view.findViewById(R.id.tvduplicatefound);
        tvMarked = view.findViewById(R.id.tvMarked);
        rvDuplicate = view.findViewById(R.id.rvDuplicate);
        // listBigSize refers to the shared exactPhotoList itself rather than a copy, and that list
        // is handed to a different KeyLockMap method for each key. An unknown key leaves
        // listBigSize as it was, which on a fresh fragment is the empty list, so the no-duplicates
        // text shows.
        if (DuplicateUtils.getSortBy(context).equalsIgnoreCase("dateUp")) {
            listBigSize = DuplicateUtils.exactPhotoList;
            KeyLockMap.sortGroupsBy6(listBigSize);
        } else if (DuplicateUtils.getSortBy(context).equalsIgnoreCase("dateDown")) {
            listBigSize = DuplicateUtils.exactPhotoList;
            KeyLockMap.sortGroupsBy5(listBigSize);
        } else if (DuplicateUtils.getSortBy(context).equalsIgnoreCase("sizeUp")) {
            listBigSize = DuplicateUtils.exactPhotoList;
            KeyLockMap.sortGroupsBy8(listBigSize);
        } else if (DuplicateUtils.getSortBy(context).equalsIgnoreCase("sizeDown")) {
            listBigSize = DuplicateUtils.exactPhotoList;
            KeyLockMap.sortGroupsBy7(listBigSize);
        }

        bigSizeList = new ArrayList();
        // Resets every group and every item to unselected; both item branches do the same thing.
        // The same group objects are also collected in bigSizeList.
        if (listBigSize != null) {
            for (int i = 0; i < listBigSize.size(); i++) {
                DuplicateGroup snapshot = (DuplicateGroup) listBigSize.get(i);
                snapshot.selected = false;
                ArrayList fl = new ArrayList();

                for (int j = 0; j < snapshot.items.size(); j++) {
                    MediaItem file = snapshot.items.get(j);
                    if (j == 0)
                    {
                        file.selected = false;
                        fl.add(file);
                    }
                    else
                    {
                        file.selected = false;
                        fl.add(file);
                    }
                }
                snapshot.items = fl;
                bigSizeList.add(snapshot);
            }
        }


        // Any exception while building the first adapter falls back to the empty state: the ad
        // layout is hidden and the no-duplicates text is shown.
        try
        {
            if(listBigSize!=null)
            {
            if(listBigSize.size()>0)
            {
                g_DuplicateActivity.adLayout.setVisibility(View.VISIBLE);
                tvNoduplicate.setVisibility(View.GONE);
                // Passes the group count, not the photo count; for example, 4 groups of 3 photos
                // reports 4.
                new SimilarPhotosTask(context, activityy, null, null, listBigSize, this).updateDuplicateCount(listBigSize.size());
                // This first adapter is built with nothing marked; setupAdapter(true) at the end
                // replaces it.
                adapter = new DuplicateAdapter(getActivity(), getActivity(), selectDuplicates(false), DuplicateFragment.this, ImageLoader, ImageStorage);
                getActivity();
                rvDuplicate.setLayoutManager(layoutManager = new com.raldarel.gallery.photomanager.superwidget.CustomLinearlayoutManager(androidx.recyclerview.widget.LinearLayoutManager.HORIZONTAL));
                rvDuplicate.setAdapter(adapter);
            }
            else {
                g_DuplicateActivity.adLayout.setVisibility(View.GONE);
                tvNoduplicate.setVisibility(View.VISIBLE);
            }
            }else {
                g_DuplicateActivity.adLayout.setVisibility(View.GONE);
                tvNoduplicate.setVisibility(View.VISIBLE);
            }
        }catch (Exception e)
        {
            g_DuplicateActivity.adLayout.setVisibility(View.GONE);
            tvNoduplicate.setVisibility(View.VISIBLE);
        }
        selectall = view.findViewById(R.id.selectall);
        // The box is checked before the listener is attached, so this call does not trigger
        // setupAdapter. Toggling it later rebuilds the adapter with every copy marked or none
        // marked.
        selectall.setChecked(true);
        selectall.setOnCheckedChangeListener((buttonView, isChecked) -> setupAdapter(isChecked));
        FloatingActionButton floatDelete = view.findViewById(R.id.floatDelete);
        // The delete control belongs to the activity. It deletes only when at least one photo is
        // marked and shows a toast otherwise.
        g_DuplicateActivity.deleteLayout.setOnClickListener(v -> {
            if (DuplicateUtils.lockedExactPhotos.size() > 0) {
                deleteSelected();
            } else {
                Glob.showtoast(getActivity(), getResources().getString(R.string.str_select_min_item));
            }
        });
        setHasOptionsMenu(true);
        // Matches the checked select-all box: every item after the first in each group starts
        // marked.
        setupAdapter(true);
        return view;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        CharSequence[] allChar = DuplicateSortOptions.sortEntries;
        // Every menu choice resets DuplicateUtils.storageLocation to 0 before the default handling
        // runs.
        DuplicateUtils.storageLocation=0;
        return super.onOptionsItemSelected(menuItem);
    }
    /**
     * Does nothing here; starting a delete does not change this fragment's views.
     */
    public void onDeleteStarted() {
    }

    /**
     * Rebuilds the shared selection from scratch: it clears lockedExactPhotos and
     * internalFreeSpace, then sets each group's flag and each later item's flag to z. For example,
     * with z true, groups of 3 and 2 items put 2 + 1 = 3 items into lockedExactPhotos. It returns
     * the same group objects in a new list.
     */
    public ArrayList selectDuplicates(boolean z) {
        ArrayList fl = new ArrayList();
        DuplicateUtils.lockedExactPhotos.clear();
        DuplicateUtils.internalFreeSpace = 0;
        if (listBigSize != null) {
            for (int i = 0; i < listBigSize.size(); i++) {
                DuplicateGroup snapshot = (DuplicateGroup) listBigSize.get(i);
                snapshot.selected = z;
                ArrayList fl2 = new ArrayList();

                for (int j = 0; j < snapshot.items.size(); j++) {
                    MediaItem file = snapshot.items.get(j);
                    if (j == 0)
                    {
                        file.selected = false;
                        fl2.add(file);
                    }
                    else
                    {
                        if (z)
                        {
                            // Only reached when z is true, so with z false lockedExactPhotos stays
                            // empty and internalFreeSpace stays 0.
                            DuplicateUtils.lockedExactPhotos.add(file);
                            DuplicateUtils.internalFreeSpace = DuplicateUtils.internalFreeSpace + file.dateAdded;
                            // The label is refreshed once for each non-first item in both
                            // branches. If every group has only one item, the label is never
                            // refreshed.
                            onExactSelectionChanged();
                        }
                        else
                        {
                            onExactSelectionChanged();
                        }
                        file.selected = z;
                        fl2.add(file);
                    }
                }
                snapshot.items = fl2;
                fl.add(snapshot);
            }
        }
        return fl;
    }

    /**
     * Field initializers run during construction, so both objects exist before onCreateView passes
     * them to the adapters, even though they are declared below it.
     */
    public final PhotoImageLoader ImageLoader = DuplicateUtils.getImageLoader();
    public final ImageOptions ImageStorage = DuplicateUtils.buildDisplayOptions();
    public DuplicateAdapter adapter;
    public CustomLinearlayoutManager layoutManager;
    /**
     * Requires view from onCreateView, because it looks up rvDuplicate again. Each call installs a
     * new adapter and a new horizontal layout manager, and onPause later reads that layout
     * manager.
     */
    public void setupAdapter(boolean z) {
        adapter = new DuplicateAdapter(context, activityy, selectDuplicates(z), DuplicateFragment.this, ImageLoader, ImageStorage);
        rvDuplicate = (RecyclerView) view.findViewById(R.id.rvDuplicate);
        rvDuplicate.setLayoutManager(layoutManager = new com.raldarel.gallery.photomanager.superwidget.CustomLinearlayoutManager(androidx.recyclerview.widget.LinearLayoutManager.HORIZONTAL));
        rvDuplicate.setAdapter(adapter);

    }

    public void deleteSelected() {
        // This is the same list object as DuplicateUtils.lockedExactPhotos, not a copy; it goes to
        // the task together with exactPhotoList.
        ArrayList arrayList = DuplicateUtils.lockedExactPhotos;
        // Exactly one marked photo selects the str_excect_sing message; any other count uses
        // str_excect.
        if (arrayList.size() == 1) {
            try
            {
                SimilarPhotosTask delete = new SimilarPhotosTask(context, activityy, activityy.getResources().getString( R.string.str_excect_sing), arrayList, DuplicateUtils.exactPhotoList, DuplicateFragment.this);
                delete.execute(new Void[0]);
            } catch (OutOfMemoryError e)
            {
                e.printStackTrace();
            }catch (ArrayIndexOutOfBoundsException e){
                e.printStackTrace();
            }catch (ActivityNotFoundException e){
                e.printStackTrace();
            }catch (Resources.NotFoundException e) {
                e.printStackTrace();
            }catch (NullPointerException e){
                e.printStackTrace();
            }
            catch (StackOverflowError e)
            {
                e.printStackTrace();
            }
        } else {
            try
            {
                SimilarPhotosTask delete = new SimilarPhotosTask(context, activityy, activityy.getResources().getString( R.string.str_excect), arrayList, DuplicateUtils.exactPhotoList, DuplicateFragment.this);
                delete.execute(new Void[0]);
            } catch (OutOfMemoryError e)
            {
                e.printStackTrace();
            }catch (ArrayIndexOutOfBoundsException e){
                e.printStackTrace();
            }catch (ActivityNotFoundException e){
                e.printStackTrace();
            }catch (Resources.NotFoundException e) {
                e.printStackTrace();
            }catch (NullPointerException e){
                e.printStackTrace();
            }
            catch (StackOverflowError e)
            {
                e.printStackTrace();
            }
        }
    }
    @Override
    public void onResult() {
    }
    public void onDeleteCancelled() {
    }
    public void onGroupChanged(int position) {

    }

    @Override
    public void onExactSelectionChanged() {
        // For example, three marked items read "Marked: 3 (" followed by
        // DuplicateUtils.getCurrentSizeText() and ")".
        tvMarked.setText("Marked: "+DuplicateUtils.lockedExactPhotos.size() + " ("+ DuplicateUtils.getCurrentSizeText()+")");
    }
    public void onSelectionCleared() {

    }
    public void onSelectAll() {

    }


    @Override
    public void onPause() {
        super.onPause();

        if(layoutManager!= null)
        {
            // findFirstVisibleItemPosition returns -1 (RecyclerView.NO_POSITION) when nothing is
            // visible, and onResume treats -1 as nothing saved.
            scrollPosition = ((androidx.recyclerview.widget.LinearLayoutManager)  layoutManager).findFirstVisibleItemPosition();
            View firstView = rvDuplicate.getChildAt(0);
            // Offset of the first attached child from the list's top padding, or 0 when no child
            // is attached.
            scrollY = ( firstView == null) ? 0 : ( firstView.getTop() -  rvDuplicate.getPaddingTop());
        }

    }

    @Override
    public void onResume() {
        super.onResume();

        // Restores only when a position was saved and a layout manager exists.
        if(scrollPosition != -1 && layoutManager!= null)
        {
            ((androidx.recyclerview.widget.LinearLayoutManager)  layoutManager).scrollToPositionWithOffset(scrollPosition, scrollY);
        }

    }


}

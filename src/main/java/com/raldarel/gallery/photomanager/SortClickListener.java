/*
 * Click handler for the album sort dialog; the selected option lives in the static
 * Glob.select_sort, set elsewhere. The apply path dismisses the dialog, stores the matching
 * g_SharedPref key and re-sorts through g_AppUtils.sortAlbum. It then rebinds AlbumFragment's
 * static adapter so the list redraws.
 */
package com.raldarel.gallery.photomanager;

import android.view.View;

import com.raldarel.gallery.photomanager.utilsClasses.Glob;
import com.raldarel.gallery.photomanager.utilsClasses.g_AppUtils;
import com.raldarel.gallery.photomanager.utilsClasses.g_SharedPref;

public final class SortClickListener implements View.OnClickListener {
    public final int mode;
    /**
     * Reached through dialog.fragment for the dialog to dismiss, the activity and the list
     * binding.
     */
    public final AlbumOptionClickListener dialog;

    /**
     * mode 0 is the close icon: it resets the choice to newest-first and closes the dialog without
     * applying it; any other mode applies the current selection and closes the dialog.
     */
    public SortClickListener(final AlbumOptionClickListener dialog, final int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        switch (this.mode) {
            case 0: {
                // The choice is reset and the dialog closed; nothing is saved or re-sorted.
                Glob.select_sort = 2;
                this.dialog.fragment.dialog.dismiss();
                break;
            }
            default: {
                // The dialog is dismissed first; saving, sorting and the list refresh follow in
                // the same click.
                this.dialog.fragment.dialog.dismiss();
                // Mapping: 1 DATE_ASC, 2 DATE_DESC, 3 NAME_ASC, 4 NAME_DESC, 5 SIZE_ASC, 6
                // SIZE_DESC; each branch saves the key before calling sortAlbum.
                if (Glob.select_sort == 1) {
                    g_SharedPref.setSort(this.dialog.fragment.getActivity(), g_SharedPref.DATE_ASC);
                    g_AppUtils.sortAlbum(this.dialog.fragment.getActivity());
                } else if (Glob.select_sort == 2) {
                    g_SharedPref.setSort(this.dialog.fragment.getActivity(), g_SharedPref.DATE_DESC);
                    g_AppUtils.sortAlbum(this.dialog.fragment.getActivity());
                } else if (Glob.select_sort == 3) {
                    g_SharedPref.setSort(this.dialog.fragment.getActivity(), g_SharedPref.NAME_ASC);
                    g_AppUtils.sortAlbum(this.dialog.fragment.getActivity());
                } else if (Glob.select_sort == 4) {
                    g_SharedPref.setSort(this.dialog.fragment.getActivity(), g_SharedPref.NAME_DESC);
                    g_AppUtils.sortAlbum(this.dialog.fragment.getActivity());
                } else if (Glob.select_sort == 5) {
                    g_SharedPref.setSort(this.dialog.fragment.getActivity(), g_SharedPref.SIZE_ASC);
                    g_AppUtils.sortAlbum(this.dialog.fragment.getActivity());
                } else if (Glob.select_sort == 6) {
                    g_SharedPref.setSort(this.dialog.fragment.getActivity(), g_SharedPref.SIZE_DESC);
                    g_AppUtils.sortAlbum(this.dialog.fragment.getActivity());
                } else {
                    // Any other value, such as 0 or 7, falls back to DATE_DESC, the same result as
                    // 2.
                    g_SharedPref.setSort(this.dialog.fragment.getActivity(), g_SharedPref.DATE_DESC);
                    g_AppUtils.sortAlbum(this.dialog.fragment.getActivity());
                }
                // Setting the adapter again and notifying redraws all rows in the new order;
                // AlbumFragment.albumAdapter must already be non-null.
                this.dialog.fragment.binding.recyclerView.setAdapter(AlbumFragment.albumAdapter);
                AlbumFragment.albumAdapter.notifyDataSetChanged();
            }
        }
    }
}

package com.raldarel.gallery.photomanager;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.raldarel.gallery.photomanager.utilsClasses.Glob;

/**
 * The similar-photos tab's delete button (kind 2): deletes the marked photos
 * (SimilarPhotosTask over DuplicateUtils.similarPhotoGroups), or asks to mark one first.
 */
public final class SimilarClickListener implements View.OnClickListener {

    public final SimilarPhotosFragment fragment;
    public final int kind;

    public SimilarClickListener(SimilarPhotosFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        FragmentActivity activity = this.fragment.getActivity();
        if (DuplicateUtils.similarPhotoGroups.isEmpty()) {
            Glob.showtoast(activity, activity.getResources().getString(R.string.str_select_min_item));
            return;
        }
        String message = activity.getResources().getString(DuplicateUtils.similarPhotoGroups.size() == 1
                ? R.string.str_similar_sing : R.string.str_similar);
        new SimilarPhotosTask(activity, activity, message, DuplicateUtils.similarPhotoGroups,
                DuplicateUtils.similarPhotoList, this.fragment).execute();
    }
}

/*
 * Runs the delete flow for similar photos through one listener class whose instances are told
 * apart by action. Any action other than 0 or 1 builds and shows a confirm dialog, whose delete
 * button gets action 0 and whose cancel button gets action 1. Action 0 starts a SimilarPhotosTask
 * on the shared DuplicateUtils group and photo lists, or shows a toast when no group is there, and
 * both 0 and 1 dismiss the dialog. The fragment holds the dialog and its views, and
 * AppOpenManagerAds.check_ShowingAd is set while the dialog is up.
 */
package com.raldarel.gallery.photomanager;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.raldarel.gallery.photomanager.ads.AppOpenManagerAds;
import com.raldarel.gallery.photomanager.utilsClasses.Glob;

public final class SimilarClickListener implements View.OnClickListener {
    public final int action;
    public final SimilarPhotosFragment dialogHost;

    public SimilarClickListener(SimilarPhotosFragment deleteConfirmFragment, int i) {
        this.action = i;
        this.dialogHost = deleteConfirmFragment;
    }

    @Override
    public final void onClick(View view) {
        int n = this.action;
        SimilarPhotosFragment deleteConfirmFragment = this.dialogHost;
        switch (n) {
            default: {
                // Each time this runs, a new Dialog replaces the fragment's previous one, and the
                // buttons later dismiss whichever dialog the field holds at that moment.
                deleteConfirmFragment.dialog = new Dialog(deleteConfirmFragment.getActivity());
                deleteConfirmFragment.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                deleteConfirmFragment.dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                deleteConfirmFragment.dialog.setContentView(R.layout.dialog_confirm);
                deleteConfirmFragment.firstButton = (Button) deleteConfirmFragment.dialog.findViewById(R.id.dialog_conform_btn_yes);
                deleteConfirmFragment.secondButton = (Button) deleteConfirmFragment.dialog.findViewById(R.id.dialog_conform_btn_no);
                deleteConfirmFragment.titleText = (TextView) deleteConfirmFragment.dialog.findViewById(R.id.dialog_conform_txt_header);
                deleteConfirmFragment.statusText = (TextView) deleteConfirmFragment.dialog.findViewById(R.id.dialog_conform_txt_message);
                deleteConfirmFragment.sortKey = deleteConfirmFragment.getResources().getString(R.string.str_delete);
                deleteConfirmFragment.sortOrder = deleteConfirmFragment.getResources().getString(R.string.str_del_msg);
                deleteConfirmFragment.titleText.setText(deleteConfirmFragment.sortKey);
                deleteConfirmFragment.statusText.setText(deleteConfirmFragment.sortOrder);
                // The delete string serves both as the dialog's title and as the confirm button's
                // label.
                deleteConfirmFragment.firstButton.setText(deleteConfirmFragment.sortKey);
                deleteConfirmFragment.secondButton.setText("Cancel");
                deleteConfirmFragment.firstButton.setOnClickListener(new SimilarClickListener(deleteConfirmFragment, 0));
                deleteConfirmFragment.secondButton.setOnClickListener(new SimilarClickListener(deleteConfirmFragment, 1));
                deleteConfirmFragment.dialog.show();
                // The flag is set once the dialog shows, and both buttons clear it again.
                AppOpenManagerAds.check_ShowingAd = true;
                deleteConfirmFragment.dialog.setOnDismissListener(new DialogDismissListener5(deleteConfirmFragment, 6));
                break;
            }
            case 0: {
                // Exactly one group selects the singular label str_similar_sing, while more groups
                // use str_similar.
                if (DuplicateUtils.similarPhotoGroups.size() > 0) {
                    if (DuplicateUtils.similarPhotoGroups.size() == 1) {
                        new SimilarPhotosTask(deleteConfirmFragment.appContext, deleteConfirmFragment.activity, deleteConfirmFragment.appContext.getResources().getString(R.string.str_similar_sing), DuplicateUtils.similarPhotoGroups, DuplicateUtils.similarPhotoList, deleteConfirmFragment).execute(new Void[0]);
                    } else {
                        new SimilarPhotosTask(deleteConfirmFragment.appContext, deleteConfirmFragment.activity, deleteConfirmFragment.appContext.getResources().getString(R.string.str_similar), DuplicateUtils.similarPhotoGroups, DuplicateUtils.similarPhotoList, deleteConfirmFragment).execute(new Void[0]);
                    }
                } else {
                    // With no groups there is nothing to delete, so only a toast is shown, and the
                    // dialog is still closed below.
                    Glob.showtoast(deleteConfirmFragment.appContext, "Please select at least one photo.");
                }
                deleteConfirmFragment.dialog.dismiss();
                AppOpenManagerAds.check_ShowingAd = false;
                break;
            }
            case 1: {
                deleteConfirmFragment.dialog.dismiss();
                AppOpenManagerAds.check_ShowingAd = false;
            }
        }
    }
}

/*
 * Click handler for the image viewer's dialogs, with the action chosen by a type code. Codes 0, 2,
 * 4 and 8 only dismiss the dialog. Codes 1 and 3 dismiss it, open a new-album input dialog and
 * wire further listeners to that dialog's cancel and confirm buttons. Code 5 starts a trash task
 * for the viewed media. Codes 6 and 7 close the dialog and clear the ad flag, and code 6 also
 * opens the PIN setup screen. Any other code moves the pager's current item with a background
 * task.
 */
package com.raldarel.gallery.photomanager;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.raldarel.gallery.photomanager.Activityy.ShowImageActivity;
import com.raldarel.gallery.photomanager.Activityy.pinlockfolder.SetLockSuperPinActivity;
import com.raldarel.gallery.photomanager.ModelClass.superCustomMedia;
import com.raldarel.gallery.photomanager.ads.AppOpenManagerAds;
import com.raldarel.gallery.photomanager.superwidget.superHackyViewPager;
import com.raldarel.gallery.photomanager.utilsClasses.g_DialogDismiss;

public final class DialogClickListener6 implements View.OnClickListener {
   public final int type;
   public final ShowImageActivity activity;
   public final Dialog dialog;

   public DialogClickListener6(ShowImageActivity showImageActivity, Dialog dialog, int index) {
      this.type = index;
      this.activity = showImageActivity;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      final int type = this.type;
      ShowImageActivity activity = this.activity;
      Dialog dialog = this.dialog;
      switch (type) {
         case 0:
            g_DialogDismiss.dismissWithCheck(dialog);
            return;
         case 1:
            g_DialogDismiss.dismissWithCheck(dialog);
            // Task code 19 runs 100 ms after this click, which is after the dialog below has
            // already been built and shown.
            new Handler().postDelayed(new ActivityTask(this, 19), 100L);

            // The input dialog uses the activity's context field, gets a transparent window
            // background and is sized to wrap its content.
            Dialog dialog1 = new Dialog(this.activity.context);
            dialog1.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog1.setContentView(R.layout.dialog_create_new);
            EditText editText = dialog1.findViewById(R.id.txtNewAlbum);
            // The keyboard is requested both through the window's soft input mode and through the
            // input method manager, and then the field takes focus so typing goes straight into
            // it.
            dialog1.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
            ((InputMethodManager)activity.getSystemService("input_method")).showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
            editText.requestFocus();
            dialog1.findViewById(R.id.tvCopyCancel).setOnClickListener(new ActionClickListener(6, this, dialog1));
            dialog1.findViewById(R.id.txtDialogConfirm).setOnClickListener(new GalleryDialogClickListener(this, editText, dialog1, 3));
            dialog1.show();
            // The ad flag is raised once the input dialog is on screen. The dismiss listener is
            // attached only after show().
            AppOpenManagerAds.check_ShowingAd = true;
            dialog1.setOnDismissListener(new DialogDismissListener2(this, 20));
            return;
         case 2:
            g_DialogDismiss.dismissWithCheck(dialog);
            return;
         case 3:
            g_DialogDismiss.dismissWithCheck(dialog);
            // Same flow as code 1, but with task code 20, cancel code 7, confirm code 4 and
            // dismiss code 21, so the follow-up listeners can tell the two dialogs apart.
            new Handler().postDelayed(new ActivityTask(this, 20), 100L);

            Dialog dialog2 = new Dialog(this.activity.context);
            dialog2.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog2.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog2.setContentView(R.layout.dialog_create_new);
            EditText editText2 = dialog2.findViewById(R.id.txtNewAlbum);
            dialog2.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
            ((InputMethodManager)activity.getSystemService("input_method")).showSoftInput(editText2, InputMethodManager.SHOW_IMPLICIT);
            editText2.requestFocus();
            dialog2.findViewById(R.id.tvCopyCancel).setOnClickListener(new ActionClickListener(7, this, dialog2));
            dialog2.findViewById(R.id.txtDialogConfirm).setOnClickListener(new GalleryDialogClickListener(this, editText2, dialog2, 4));
            dialog2.show();
            AppOpenManagerAds.check_ShowingAd = true;
            dialog2.setOnDismissListener(new DialogDismissListener2(this, 21));
            return;
         case 4:
            g_DialogDismiss.dismissWithCheck(dialog);
            return;
         case 5:
            // If the media list is null or empty, nothing happens and the dialog stays open.
            if (ShowImageActivity.mediaList != null && ShowImageActivity.mediaList.size() != 0) {
               new TrashMediaTask(activity, null).execute();
               g_DialogDismiss.dismissWithCheck(dialog);
               // When the list held a single item, the activity is finished as well. The size is
               // read right after the task is started.
               if (ShowImageActivity.mediaList.size() == 1) {
                  activity.finish();
               }
               return;
            }
            return;
         case 6:
            dialog.dismiss();
            AppOpenManagerAds.check_ShowingAd = false;
            // The ad flag is cleared before the PIN setup screen is started.
            activity.startActivity(new Intent(activity, SetLockSuperPinActivity.class));
            return;
         case 7:
            AppOpenManagerAds.check_ShowingAd = false;
            dialog.dismiss();
            return;
         case 8:
            g_DialogDismiss.dismissWithCheck(dialog);
            return;
         default:
            g_DialogDismiss.dismissWithCheck(dialog);
            // The item at the pager's current position is wrapped in a one-element array and
            // passed to a move task created with code 0.
            MediaMoveTask mediaMoveTask = new MediaMoveTask(activity, 0);
            superCustomMedia[] media = new superCustomMedia[1];
            media[0] = ShowImageActivity.mediaList.get(((superHackyViewPager) ShowImageActivity.binding.pager).getCurrentItem());
            mediaMoveTask.execute(media);
      }
   }
}

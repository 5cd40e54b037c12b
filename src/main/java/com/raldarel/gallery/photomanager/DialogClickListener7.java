/*
 * Handles the timeline fragment's dialog buttons by mode: 0 and 2 only dismiss the dialog, while 1
 * and every other value dismiss it, post a task for 100 ms later, and open a new text-entry dialog
 * built from DialogCreateNewBinding. The two text-entry branches match except for the kind numbers
 * given to the posted task and to the click and dismiss listeners, which let those shared classes
 * tell the flows apart.
 */
package com.raldarel.gallery.photomanager;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.raldarel.gallery.photomanager.ads.AppOpenManagerAds;
import com.raldarel.gallery.photomanager.utilsClasses.g_DialogDismiss;

public final class DialogClickListener7 implements View.OnClickListener {
    public final int mode;
    public final TimeLineFragment fragment;
    public final Dialog dialog;

    public DialogClickListener7(TimeLineFragment fragment, Dialog dialog, int i) {
        this.mode = i;
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        Fragment fragment = this.fragment;
        Dialog dialog = this.dialog;
        // default comes first in the switch but still only catches modes other than 0, 1 and 2.
        switch (mode) {
            default:
                g_DialogDismiss.dismissWithCheck(dialog);
                // The task runs about 100 ms later on this thread's looper, after the new dialog
                // below has been shown.
                new Handler().postDelayed(new MainThreadTask(this, 0), 100);
                final Dialog dialog2 = new Dialog(fragment.getActivity());
                final DialogCreateNewBinding inflate = DialogCreateNewBinding.inflate(LayoutInflater.from(fragment.requireActivity()));
                dialog2.setContentView(inflate.getContentView());
                dialog2.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                WindowUtils2.setWindowBackground(Color.TRANSPARENT, dialog2.getWindow());
                final EditText editText = (EditText) inflate.dialogRoot;
                // The window asks for the keyboard when it appears and showSoftInput asks again;
                // focus is requested before and after that call.
                dialog2.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
                editText.requestFocus();
                ((InputMethodManager) fragment.requireActivity().getSystemService("input_method")).showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
                editText.requestFocus();
                ((TextView) inflate.sizeField).setOnClickListener(new ClickAction(10, this, dialog2));
                ((TextView) inflate.nameField).setOnClickListener(new GalleryDialogClickListener(this, editText, dialog2, 9));
                dialog2.show();
                // Set after show so the app-open ad is held back while the dialog is up; the
                // DialogDismissListener5 set next clears the flag again on dismiss.
                AppOpenManagerAds.check_ShowingAd = true;
                dialog2.setOnDismissListener(new DialogDismissListener5(this, 10));
                return;
            case 1:
                g_DialogDismiss.dismissWithCheck(dialog);
                new Handler().postDelayed(new ActivityTask(this, 29), 100);
                final Dialog dialog3 = new Dialog(fragment.getActivity());
                final DialogCreateNewBinding inflate2 = DialogCreateNewBinding.inflate(LayoutInflater.from(fragment.requireActivity()));
                dialog3.setContentView(inflate2.getContentView());
                dialog3.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                WindowUtils2.setWindowBackground(Color.TRANSPARENT, dialog3.getWindow());
                final EditText editText2 = (EditText) inflate2.dialogRoot;
                dialog3.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
                editText2.requestFocus();
                ((InputMethodManager) fragment.requireActivity().getSystemService("input_method")).showSoftInput(editText2, InputMethodManager.SHOW_IMPLICIT);
                editText2.requestFocus();
                ((TextView) inflate2.sizeField).setOnClickListener(new ClickAction(9, this, dialog3));
                ((TextView) inflate2.nameField).setOnClickListener(new GalleryDialogClickListener(this, editText2, dialog3, 8));
                dialog3.show();
                AppOpenManagerAds.check_ShowingAd = true;
                dialog3.setOnDismissListener(new DialogDismissListener5(this, 8));
                return;
            // Modes 2 and 0 close the dialog and open nothing more.
            case 2:
                g_DialogDismiss.dismissWithCheck(dialog);
                return;
            case 0:
                g_DialogDismiss.dismissWithCheck(dialog);
        }
    }
}

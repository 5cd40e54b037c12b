/*
 * The sheet is dismissed on every click. For kind 1 a second dialog asks for a name. Its confirm
 * button trims the text, ignores an empty name, creates the folder under the public Movies
 * directory and hands the target to FolderItemClickListener.copyVideosInto.
 */
package com.raldarel.gallery.photomanager;

import android.app.Dialog;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;

import com.raldarel.gallery.photomanager.Activityy.VideoItemActivity;
import com.raldarel.gallery.photomanager.utilsClasses.g_DialogDismiss;

import java.io.File;

/**
 * Buttons of the video album screen's copy/move sheet: 0 closes it, 1 asks for a new album name
 * and copies or moves the selected videos into that new folder under Movies.
 */
public final class DialogClickListener3 implements View.OnClickListener {
    public final VideoItemActivity activity;
    public final Dialog dialog;
    public final int kind;

    public DialogClickListener3(VideoItemActivity activity, Dialog dialog, int kind) {
        this.activity = activity;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        g_DialogDismiss.dismissWithCheck(dialog);
        if (kind == 0) {
            return;
        }
        final Dialog nameDialog = new Dialog(activity);
        nameDialog.setContentView(R.layout.dialog_create_new);
        final EditText nameField = nameDialog.findViewById(R.id.txtNewAlbum);
        nameDialog.findViewById(R.id.tvCopyCancel).setOnClickListener(v -> nameDialog.dismiss());
        nameDialog.findViewById(R.id.txtDialogConfirm).setOnClickListener(v -> {
            String name = nameField.getText().toString().trim();
            // An empty or whitespace-only name leaves the name dialog open so the user can type
            // again, and nothing is created.
            if (name.isEmpty()) {
                return;
            }
            File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), name);
            // The mkdirs result is not checked, so a folder that already has that name is used as
            // the target as it is.
            folder.mkdirs();
            nameDialog.dismiss();
            FolderItemClickListener.copyVideosInto(activity, folder);
        });
        nameDialog.show();
    }
}

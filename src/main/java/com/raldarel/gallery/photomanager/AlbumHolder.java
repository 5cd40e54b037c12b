package com.raldarel.gallery.photomanager;

import android.app.Dialog;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;

import com.raldarel.gallery.photomanager.Activityy.FolderImageItemActivity;
import com.raldarel.gallery.photomanager.utilsClasses.g_DialogDismiss;

import java.io.File;

/**
 * Buttons of an album's move (0 close, 1 new album) and copy (2 close, 3 new album) sheets. A new
 * album asks for its name, makes the folder under Pictures and moves (PhotoMoveTask) or copies
 * (FolderLoadTask) the selected photos into it.
 */
public final class AlbumHolder implements View.OnClickListener {
    public final FolderImageItemActivity activity;
    public final Dialog dialog;
    public final int kind;

    public AlbumHolder(FolderImageItemActivity activity, Dialog dialog, int kind) {
        this.activity = activity;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        g_DialogDismiss.dismissWithCheck(dialog);
        if (kind == 0 || kind == 2) {
            return;
        }
        final boolean move = kind == 1;
        final Dialog nameDialog = new Dialog(activity);
        nameDialog.setContentView(R.layout.dialog_create_new);
        final EditText nameField = nameDialog.findViewById(R.id.txtNewAlbum);
        nameDialog.findViewById(R.id.tvCopyCancel).setOnClickListener(v -> nameDialog.dismiss());
        nameDialog.findViewById(R.id.txtDialogConfirm).setOnClickListener(v -> {
            String name = nameField.getText().toString().trim();
            if (name.isEmpty()) {
                return;
            }
            File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), name);
            folder.mkdirs();
            nameDialog.dismiss();
            activity.savedTitle = folder.getAbsolutePath();
            if (move) {
                new PhotoMoveTask(activity, null).execute(new Void[0]);
            } else {
                new FolderLoadTask(activity).execute();
            }
        });
        nameDialog.show();
    }
}

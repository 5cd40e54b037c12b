package com.raldarel.gallery.photomanager;

import android.app.Dialog;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;

import java.io.File;

/**
 * Buttons of the timeline's "move to" (kinds 0, 1) and "copy to" (kinds 2, 3) sheets: 0 and 2
 * close it, 1 and 3 ask for a new album name and move or copy the kept moments into that new
 * folder under Pictures.
 */
public final class DialogClickListener7 implements View.OnClickListener {
    public final TimeLineFragment fragment;
    public final Dialog dialog;
    public final int kind;

    public DialogClickListener7(TimeLineFragment fragment, Dialog dialog, int kind) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        if (kind == 0 || kind == 2) {
            return;
        }
        final boolean move = kind == 1;
        final Dialog nameDialog = new Dialog(fragment.requireActivity());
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
            CopyItemClickListener.copyInto(fragment, folder, move);
        });
        nameDialog.show();
    }
}

/*
 * Handles a tap on a moments dialog button. The dialog is always closed first. Kind 1 starts a
 * background MomentDeleteTask for the timeline fragment that is the handler's target. Kind 3 hides
 * the selected moments right here, on the calling (UI) thread, and then refreshes the fragment.
 * Any other kind only closes the dialog.
 */
package com.raldarel.gallery.photomanager;

import android.app.Dialog;
import android.view.View;

import com.raldarel.gallery.photomanager.ModelClass.superCustomMedia;
import com.raldarel.gallery.photomanager.utilsClasses.g_AppUtils;
import com.raldarel.gallery.photomanager.utilsClasses.g_Constants;
import com.raldarel.gallery.photomanager.utilsClasses.g_DialogDismiss;
import com.raldarel.gallery.photomanager.utilsClasses.g_RandomStringGenerator;

import java.io.File;
import java.util.ArrayList;

/**
 * Buttons of the moments delete (kinds 0 close, 1 delete) and hide (2 close, 3 hide) dialogs.
 * Hiding gives each kept moment a random 30-character name in its folder, deletes the original
 * and records it as private.
 */
public final class MomentDialogClickListener implements View.OnClickListener {
    public final MenuActionHandler handler;
    public final Dialog dialog;
    public final int kind;

    public MomentDialogClickListener(MenuActionHandler handler, Dialog dialog, int kind) {
        this.handler = handler;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        g_DialogDismiss.dismissWithCheck(dialog);
        // The cast assumes the handler's target is a TimeLineFragment. Any other target throws
        // ClassCastException, and by then the dialog is already gone.
        TimeLineFragment fragment = (TimeLineFragment) handler.target;
        switch (kind) {
            case 1:
                new MomentDeleteTask(fragment, null).execute();
                return;
            case 3:
                // The loop walks a copy of the static selection, so it does not depend on
                // selectedItems staying unchanged while files are copied and deleted.
                for (superCustomMedia media : new ArrayList<>(TimeLineFragment.selectedItems)) {
                    File source = new File(media.getMediaPath());
                    File hidden = new File(source.getParent(), new g_RandomStringGenerator(30).nextString());
                    // The original is touched only when the copy reports success and the new file
                    // exists. A failed copy leaves the moment, its favourite entry and its place
                    // in MOMENT_LIST as they were.
                    if (g_AppUtils.copyFileToOther(source.getAbsolutePath(), hidden.getAbsolutePath()) && hidden.exists()) {
                        if (g_AppUtils.deleteFile(fragment.getActivity(), media)) {
                            fragment.dbHelper.addToPrivate(media, hidden.getAbsolutePath());
                            fragment.dbHelper.removeFromFavorite(media.getMediaId());
                            g_Constants.MOMENT_LIST.remove(media);
                        } else {
                            hidden.delete();
                        }
                    }
                }
                // This runs even when nothing was hidden, for example when every copy failed.
                fragment.refreshData();
                return;
            default:
                return;
        }
    }
}

/*
 * Handles a tap in the folder picker dialog: it closes the dialog, stores the parent directory of
 * the tapped album's media file in activity.savedTitle, then starts a background task chosen by
 * type.
 */
package com.raldarel.gallery.photomanager;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import com.raldarel.gallery.photomanager.Activityy.FolderImageItemActivity;
import com.raldarel.gallery.photomanager.utilsClasses.g_Constants;
import com.raldarel.gallery.photomanager.utilsClasses.g_DialogDismiss;

import java.io.File;

public final class FolderItemClickListener2 implements AdapterView.OnItemClickListener
{
	public final Dialog dialog;
	public final FolderImageItemActivity activity;
	public final int type;

	public FolderItemClickListener2(FolderImageItemActivity folderImageItemActivity, Dialog dialog, int i) {
		this.type = i;
		this.activity = folderImageItemActivity;
		this.dialog = dialog;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int index, long id) {
		
		// Type 0 starts PhotoMoveTask; any other value starts FolderLoadTask.
		switch (this.type) {
			case 0:
			{
				g_DialogDismiss.dismissWithCheck(this.dialog);
				// index is used directly on g_Constants.superAlbumListNew, so the dialog's list
				// must show albums in that same order; savedTitle is set before the task starts.
				activity.savedTitle = new File(g_Constants.superAlbumListNew.get(index).getMediaPath()).getParent();
				new PhotoMoveTask(activity, null).execute(new Void[0]);
				break;
				
			}

			default:
			{
				g_DialogDismiss.dismissWithCheck(this.dialog);
				activity.savedTitle = new File(g_Constants.superAlbumListNew.get(index).getMediaPath()).getParent();
				new FolderLoadTask(activity).execute(new Void[0]);
				break;
				
			}
		}
		
	}
}

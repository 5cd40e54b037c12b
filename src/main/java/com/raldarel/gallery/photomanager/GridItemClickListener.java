/*
 * Turns a tap on a grid cell into an activity launch. The kind chosen at construction decides how
 * target is cast and which screen starts. The tapped position is sent as an extra so the opened
 * screen can find the item, except for videos, which get a file path. A target whose type does not
 * match its kind fails with a ClassCastException on the first tap.
 */
package com.raldarel.gallery.photomanager;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.raldarel.gallery.photomanager.Activityy.FavouriteActivity;
import com.raldarel.gallery.photomanager.Activityy.FolderImageItemActivity;
import com.raldarel.gallery.photomanager.Activityy.PrivateScreenActivity;
import com.raldarel.gallery.photomanager.Activityy.RecentActivity;
import com.raldarel.gallery.photomanager.Activityy.ShowImageActivity;
import com.raldarel.gallery.photomanager.Activityy.ShowPrivateImageActivity;
import com.raldarel.gallery.photomanager.Activityy.SingleVideoPlayerNewActivity;
import com.raldarel.gallery.photomanager.Activityy.VideoItemActivity;
import com.raldarel.gallery.photomanager.utilsClasses.Glob;
import com.raldarel.gallery.photomanager.utilsClasses.g_Constants;

/**
 * A tap on a grid cell; kind picks the screen: 2 an album's photo (opens the viewer on
 * PHOTO_LIST with image_type "album"), 5 a video album's video (plays it), 1 a favourite (the
 * viewer with "fav"), 3 a private item (the private viewer), 4 a recent photo (the viewer with
 * "recent"); for 1, 3 and 4 the target is the loading task of that screen.
 */
public final class GridItemClickListener implements AdapterView.OnItemClickListener {
    public final Object target;
    public final int kind;

    public GridItemClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Any kind other than 1 to 5 ignores the tap.
        switch (kind) {
            case 2: {
                FolderImageItemActivity activity = (FolderImageItemActivity) target;
                // Cleared here and set in kind 1, while kinds 3 and 4 leave it as the previous tap
                // set it.
                Glob.fav_click = false;
                Intent intent = new Intent(activity, ShowImageActivity.class);
                // The position indexes the list the viewer shows, so the grid must list items in
                // that same order.
                intent.putExtra(g_Constants.INT_position, position);
                intent.putExtra("image_type", "album");
                activity.startActivity(intent);
                return;
            }
            case 5: {
                VideoItemActivity activity = (VideoItemActivity) target;
                Intent intent = new Intent(activity, SingleVideoPlayerNewActivity.class);
                // Plays by file path, looked up by position in g_Constants.VIDEO_LIST, so that
                // list must match the grid's order when the tap happens.
                intent.putExtra("video_path", g_Constants.VIDEO_LIST.get(position).getMediaPath());
                activity.startActivity(intent);
                return;
            }
            case 1: {
                // The target here is the screen's loading task, and the activity is read from the
                // task's target field.
                FavouriteActivity activity = (FavouriteActivity) ((MediaAsyncTask) target).target;
                Glob.fav_click = true;
                Intent intent = new Intent(activity, ShowImageActivity.class);
                intent.putExtra(g_Constants.INT_position, position);
                intent.putExtra("image_type", "fav");
                activity.startActivity(intent);
                return;
            }
            case 3: {
                PrivateScreenActivity activity = (PrivateScreenActivity) ((MediaLoaderTask) target).target;
                // The private viewer gets only the position, with no image_type extra.
                Intent intent = new Intent(activity, ShowPrivateImageActivity.class);
                intent.putExtra(g_Constants.INT_position, position);
                activity.startActivity(intent);
                return;
            }
            case 4: {
                // Kind 4 also reads the activity through a MediaLoaderTask, the same as kind 3,
                // but opens the shared viewer.
                RecentActivity activity = (RecentActivity) ((MediaLoaderTask) target).target;
                Intent intent = new Intent(activity, ShowImageActivity.class);
                intent.putExtra(g_Constants.INT_position, position);
                intent.putExtra("image_type", "recent");
                activity.startActivity(intent);
                return;
            }
            default:
                return;
        }
    }
}

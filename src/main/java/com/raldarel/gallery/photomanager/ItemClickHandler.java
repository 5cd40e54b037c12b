/*
 * A single click listener used by many adapters. Each instance carries a position, a class id and
 * the object that created it, and onClick switches on the id to cast that object to the matching
 * type and act on the item at that position. Several branches serialize the holder's whole item
 * list with Gson into SharedPreferences, then start a viewer activity with the position as an
 * extra. Other branches forward the position to static listeners, move an adapter's selection, or
 * apply an image filter in the editor.
 */
package com.raldarel.gallery.photomanager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.google.gson.Gson;
import com.raldarel.gallery.photomanager.Activityy.ImageEditorActivity;
import com.raldarel.gallery.photomanager.Activityy.ShowPrivateImageActivity;
import com.raldarel.gallery.photomanager.Activityy.SingleVideoPlayerActivity;
import com.raldarel.gallery.photomanager.Activityy.SingleVideoPlayerBinActivity;
import com.raldarel.gallery.photomanager.Activityy.SingleVideoPlayerSaveActivity;
import com.raldarel.gallery.photomanager.Activityy.WhatsappShowImageActivity;
import com.raldarel.gallery.photomanager.Duplcateimage.g_DuplicatePreviewActivity;
import com.raldarel.gallery.photomanager.utilsClasses.Glob;
import com.raldarel.gallery.photomanager.utilsClasses.g_AppUtils;
import com.raldarel.gallery.photomanager.utilsClasses.g_Constants;
import com.raldarel.gallery.photomanager.utilsClasses.g_DataBinder;

import java.util.Date;

import jp.co.cyberagent.android.gpuimage.GPUImageView;

public final class ItemClickHandler implements View.OnClickListener {

    /**
     * Chooses the branch in onClick. It must match the runtime type of mHolder, or the cast there
     * throws ClassCastException.
     */
    public final int mClassId;
    /**
     * Object that is cast in each branch. Cases 4 and 5 never read it.
     */
    public final Object mHolder;
    /**
     * Adapter position captured when the listener was built. It is used as an index into the
     * holder's items, so it must still be valid when the click arrives.
     */
    public final int mPosition;


    /**
     * Arguments come in the order position, then class id, then holder; swapping the two ints
     * silently selects another branch.
     */
    public ItemClickHandler(int position, int classId, Object mainClassInstance) {
        this.mClassId = classId;
        this.mHolder = mainClassInstance;
        this.mPosition = position;
    }

    @Override
    public void onClick(View view) {
        int classId = this.mClassId;
        int position = this.mPosition;
        switch (classId) {
            case 0:
                BinVideoHolder holder = (BinVideoHolder) this.mHolder;
                Glob.openwith = false;
                Gson gson = new Gson();
                String json = gson.toJson(holder.items);
                // Stores the whole list as JSON with commit, which writes synchronously before the
                // player starts. The intent carries the tapped item's path, name and index.
                SharedPreferences.Editor edit = holder.activity.getSharedPreferences("play_PrefsKey", Context.MODE_PRIVATE).edit();
                edit.putString("video_Object", json);
                edit.commit();
                Intent intent = new Intent(holder.activity, SingleVideoPlayerBinActivity.class);
                intent.putExtra("video_path", holder.items.get(this.mPosition).getPath());
                intent.putExtra("video_name", holder.items.get(this.mPosition).getName());
                intent.putExtra("position", this.mPosition);
                holder.activity.startActivity(intent);
                // Only this branch logs an analytics event.
                AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics, "Recycler_act_video_click");
                return;
            case 1:
                ImagePagerAdapter imagePagerAdapter = (ImagePagerAdapter) this.mHolder;
                // Indexes the global PRIVATE_IMAGE_LIST, not an adapter list, so mPosition must
                // match that list. The adapter's activity must be a ShowPrivateImageActivity.
                g_AppUtils.videoIntent(((ShowPrivateImageActivity) imagePagerAdapter.activity).activity, g_Constants.PRIVATE_IMAGE_LIST.get(this.mPosition).getMediaNewPath());
                return;
            case 2:
                Glob.openwith = false;
                // Glob.wp_creation picks the save-player activity over the regular player. Both
                // paths store the list under the same key in the same preferences file.
                if (Glob.wp_creation) {
                    WhatsappImagePagerAdapter saveAdapter = (WhatsappImagePagerAdapter) this.mHolder;
                    Gson saveGson = new Gson();
                    String saveJson = saveGson.toJson(saveAdapter.items);
                    SharedPreferences.Editor saveEditor = saveAdapter.activity.getSharedPreferences("yourPrefsKey", Context.MODE_PRIVATE).edit();
                    saveEditor.putString("MyObject", saveJson);
                    saveEditor.commit();
                    Intent saveIntent = new Intent(saveAdapter.activity, SingleVideoPlayerSaveActivity.class);
                    saveIntent.putExtra("video_path", saveAdapter.items.get(this.mPosition).getPath());
                    saveIntent.putExtra("video_name", saveAdapter.items.get(this.mPosition).getVideo_name());
                    saveIntent.putExtra("position", this.mPosition);
                    saveAdapter.activity.startActivity(saveIntent);
                    return;
                }
                WhatsappImagePagerAdapter playerAdapter = (WhatsappImagePagerAdapter) this.mHolder;
                Gson playerGson = new Gson();
                String playerJson = playerGson.toJson(playerAdapter.items);
                SharedPreferences.Editor playerEditor = playerAdapter.activity.getSharedPreferences("yourPrefsKey", Context.MODE_PRIVATE).edit();
                playerEditor.putString("MyObject", playerJson);
                playerEditor.commit();
                Intent playerIntent = new Intent(playerAdapter.activity, SingleVideoPlayerActivity.class);
                playerIntent.putExtra("video_path", playerAdapter.items.get(this.mPosition).getPath());
                playerIntent.putExtra("video_name", playerAdapter.items.get(this.mPosition).getVideo_name());
                playerIntent.putExtra("position", this.mPosition);
                playerAdapter.activity.startActivity(playerIntent);
                return;
            case 3:
                DuplicateImageAdapter duplicateImageAdapter = (DuplicateImageAdapter) this.mHolder;
                MediaItem item = (MediaItem) duplicateImageAdapter.items.get(position);
                String path = item.path;
                new Date(item.dateAdded).toString();
                Intent previewIntent = new Intent(duplicateImageAdapter.context, g_DuplicatePreviewActivity.class);
                Bundle bundle = new Bundle();
                // The tapped item travels as a Serializable under imageItem together with the
                // adapter's count, and the screens switch with a fade.
                bundle.putSerializable("imageItem", item);
                previewIntent.putExtras(bundle);
                previewIntent.putExtra("totalNumberOfFiles", duplicateImageAdapter.count);
                previewIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Activity activity = duplicateImageAdapter.activity;
                activity.startActivity(previewIntent);
                activity.overridePendingTransition(R.anim.fadein, R.anim.fadeout);
                return;
            case 4:
                // Cases 4 and 5 forward to a static listener, which must be set before any click
                // or this throws NullPointerException.
                FilterPresetHolder.clickListener.onItemClick(position);
                return;
            case 5:
                ControlAdapter.clickListener.onItemClick(position);
                return;
            case 6:
                FilterAdapter filterAdapter = (FilterAdapter) this.mHolder;
                // The position is kept as a String in selectedPosition, and notifyDataSetChanged
                // moves the highlight. The editor's preview then gets the filter for this index
                // and records it in selectedFilter.
                view.startAnimation(AnimationUtils.loadAnimation(filterAdapter.context, R.anim.bounce));
                filterAdapter.selectedPosition = String.valueOf(position);
                filterAdapter.notifyDataSetChanged();
                // filterAdapter.listener must be an ImageEditorActivity for this cast to succeed.
                ImageEditorActivity editorActivity = (ImageEditorActivity) filterAdapter.listener;
                ((GPUImageView) editorActivity.binding.previewView).setFilter(g_DataBinder.applyFilter(editorActivity.activity, position));
                editorActivity.selectedFilter = position;
                return;
            case 7:
                Glob.idWpVideo = false;
                WhatsappMediaAdapter mediaAdapter = (WhatsappMediaAdapter) this.mHolder;
                // Cases 7, 8 and 9 share this pattern. The list goes to default preferences under
                // wpList11, and the viewer gets wposition plus wtype, which is false here and true
                // for 8 and 9.
                SharedPreferences.Editor creationEditor = PreferenceManager.getDefaultSharedPreferences(mediaAdapter.context).edit();
                Gson creationGson = new Gson();
                creationEditor.putString("wpList11", creationGson.toJson(mediaAdapter.items));
                creationEditor.commit();
                Glob.fav_click = false;
                // Case 7 sets these flags, case 9 clears wp_creation and openwith_createtion, and
                // case 8 leaves them unchanged.
                Glob.wp_creation = true;
                Glob.openwith_createtion = true;
                Intent creationIntent = new Intent(mediaAdapter.context, WhatsappShowImageActivity.class);
                creationIntent.putExtras(new Bundle());
                creationIntent.putExtra("wposition", position);
                creationIntent.putExtra("wtype", false);
                mediaAdapter.context.startActivity(creationIntent);
                return;
            case 8:
                Glob.idWpVideo = false;
                WhatsappStatusAdapter statusAdapter = (WhatsappStatusAdapter) this.mHolder;
                SharedPreferences.Editor statusEditor = PreferenceManager.getDefaultSharedPreferences(statusAdapter.context).edit();
                Gson statusGson = new Gson();
                statusEditor.putString("wpList11", statusGson.toJson(statusAdapter.items));
                statusEditor.commit();
                Intent statusIntent = new Intent(statusAdapter.context, WhatsappShowImageActivity.class);
                statusIntent.putExtras(new Bundle());
                statusIntent.putExtra("wposition", position);
                statusIntent.putExtra("wtype", true);
                statusAdapter.context.startActivity(statusIntent);
                return;
            case 9:
                // idWpVideo is true only in this branch; cases 7 and 8 set it to false.
                Glob.idWpVideo = true;
                VideoStatusListAdapter whatsappVideoHolder = (VideoStatusListAdapter) this.mHolder;
                SharedPreferences.Editor videoEditor = PreferenceManager.getDefaultSharedPreferences(whatsappVideoHolder.context).edit();
                Gson videoGson = new Gson();
                videoEditor.putString("wpList11", videoGson.toJson(whatsappVideoHolder.items));
                videoEditor.commit();
                whatsappVideoHolder.items.get(position).getVideo_name();
                Glob.wp_creation = false;
                Glob.openwith_createtion = false;
                Intent videoIntent = new Intent(whatsappVideoHolder.context, WhatsappShowImageActivity.class);
                videoIntent.putExtras(new Bundle());
                videoIntent.putExtra("wposition", position);
                videoIntent.putExtra("wtype", true);
                whatsappVideoHolder.context.startActivity(videoIntent);
                return;
            default:
                // Any other classId is treated as a ControlAdapter (the editor's tools). Tapping the row that is
                // already selected clears the selection (-1); tapping another row moves the
                // selection to it.
                ControlAdapter holderTxt = (ControlAdapter) this.mHolder;
                if (position == holderTxt.selectedPosition) {
                    holderTxt.selectedPosition = -1;
                } else {
                    holderTxt.selectedPosition = position;
                }
                // Redraws all rows so both the previously selected row and the newly selected row
                // update.
                holderTxt.notifyDataSetChanged();
                return;
        }
    }
}

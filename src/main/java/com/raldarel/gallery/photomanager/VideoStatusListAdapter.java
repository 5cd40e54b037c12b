/*
 * Shows status media items in cells, each with a thumbnail and a save-or-share button.
 * onBindViewHolder checks whether a file named after the item already exists in the app's
 * WDownload folder under Downloads. It picks the button icon and label from that check and loads
 * the thumbnail with Glide. It then attaches click handlers built from the item's path, name and
 * position.
 */
package com.raldarel.gallery.photomanager;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raldarel.gallery.photomanager.ModelClass.WhatsappModel;
import com.raldarel.gallery.photomanager.utilsClasses.Glob;

import java.io.File;
import java.util.ArrayList;

public final class VideoStatusListAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final ArrayList<WhatsappModel> items;
    public int selectedPosition = 0;
    public final String downloadPath = Environment.DIRECTORY_DOWNLOADS + File.separator + Glob.foldername + File.separator + "WDownload" + File.separator;

    public VideoStatusListAdapter(Context context, ArrayList<WhatsappModel> result) {
        this.context = context;
        this.items = result;

    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each cell is inflated from the shared gallery binding and wrapped in a VideoViewHolder,
        // whose binding slots the bind step fills.
        ItemGalleryBinding ui = ItemGalleryBinding.inflateWhatsapp(LayoutInflater.from(parent.getContext()), parent);
        return new VideoViewHolder(ui);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VideoViewHolder viewHolder = (VideoViewHolder) holder;
        // The adapter's context must be an Activity, since its window manager supplies the screen
        // size; any other Context fails the cast with ClassCastException.
        DisplayMetrics displaymetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        // The cell side is a third of the screen width, so a 1080-pixel-wide screen yields a 360
        // by 360 cell.
        int height = displaymetrics.widthPixels / 3;
        ((LinearLayout) viewHolder.binding.slot5).setLayoutParams(new LinearLayout.LayoutParams(height, height));
        final String fromurl = items.get(position).getPath();
        String video_name = items.get(position).getVideo_name();
        // This path is rebuilt on every bind, and the folder is created here if absent, so binding
        // any cell can touch storage.
        String storagePath = Environment.getExternalStorageDirectory().toString() + "/" + Environment.DIRECTORY_DOWNLOADS + "/" + context.getResources().getString(R.string.app_name);
        File folder = new File(storagePath + "/WDownload/");
        if (!folder.exists()) {
            folder.mkdir();
        }
        String filepath = String.valueOf(folder);
        File newFile = new File(filepath + "/" + video_name);
        // A file with the item's name in that folder counts as already saved, so the button offers
        // sharing instead of downloading.
        if (newFile.exists()) {
            ((ImageView) viewHolder.binding.slot2).setImageResource(R.drawable.ic_wa_share);

        } else {
            ((ImageView) viewHolder.binding.slot2).setImageResource(R.drawable.ic_wa_download);
        }
        // The button's word follows its picture: save, or share the saved copy.
        ((TextView) viewHolder.itemView.findViewById(R.id.txt_download)).setText(newFile.exists() ? "Share" : "Save");

        // Only these suffixes, matched case-sensitively, show the play overlay and the video
        // placeholder; every other path, including one ending in upper-case .MP4, is treated as an
        // image.
        if (fromurl.endsWith(".mp4") || fromurl.endsWith(".mkv") || fromurl.endsWith(".avi") || fromurl.endsWith(".3gp") || fromurl.endsWith(".MOV")) {
            ((ImageView) viewHolder.binding.slot3).setVisibility(View.VISIBLE);
            GlideRequest loadGlide = (GlideRequest) com.bumptech.glide.GlideApp.getRetriever(context).get(context).load(fromurl).placeholder(R.drawable.video_placeholder);
            loadGlide.into((ImageView) viewHolder.binding.slot4);
        } else {

            ((ImageView) viewHolder.binding.slot3).setVisibility(View.GONE);
            GlideRequest loadGlide = (GlideRequest) com.bumptech.glide.GlideApp.getRetriever(context).get(context).load(fromurl).placeholder(R.drawable.img_placeholder);
            loadGlide.into((ImageView) viewHolder.binding.slot4);
        }
        ((ImageView) viewHolder.binding.slot2).setOnClickListener(new StatusDownloadClickListener(this, fromurl, video_name, position, viewHolder, 1));
        ((ImageView) viewHolder.binding.slot4).setOnClickListener(new ItemClickHandler(position, 9, this));
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }


}

/*
 * Shows status media items as square cells, each one third of the screen width. For each item,
 * onBindViewHolder checks for a saved copy in a WDownload folder under the public Downloads
 * directory. It shows a share icon and "Share" when the copy exists, and a download icon and
 * "Save" when it does not. Thumbnails load through Glide, and a play icon appears for the listed
 * video extensions. Click handlers on the action icon and the thumbnail receive the adapter, the
 * item data and the bound position.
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

public final class WhatsappStatusAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * A path relative to external storage, such as "Download/X/WDownload/" when Glob.foldername is
     * "X". onBindViewHolder builds its own absolute path from the app name instead of reading this
     * field.
     */
    public final String downloadPath;
    public int selectedPosition = 0;

    /**
     * Must hold WhatsappModel objects, since onBindViewHolder casts each entry.
     */
    public final ArrayList items;

    public WhatsappStatusAdapter(final Context context, final ArrayList items) {
        this.downloadPath = Environment.DIRECTORY_DOWNLOADS + File.separator + Glob.foldername + File.separator + "WDownload" + File.separator;
        this.context = context;
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final WhatsappViewHolder whatsappViewHolder = (WhatsappViewHolder) holder;
        // Metrics are read again on every bind. The context must be an Activity, or the cast
        // throws.
        final DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) this.context).getWindowManager().getDefaultDisplay()
                .getMetrics(displayMetrics);
        final int widthPixels = displayMetrics.widthPixels;
        // Example: a 1080-pixel-wide screen gives 360-pixel square cells. Integer division drops
        // the remainder, so 1081 also gives 360.
        final int itemSize = widthPixels / 3;
        ((LinearLayout) whatsappViewHolder.binding.itemLayout)
                .setLayoutParams(new LinearLayout.LayoutParams(itemSize, itemSize));

        final String path = ((WhatsappModel) items.get(position)).getPath();
        final String videoName = ((WhatsappModel) items.get(position)).getVideo_name();

        final String externalStorage = Environment.getExternalStorageDirectory().toString();
        final String downloadDir = Environment.DIRECTORY_DOWNLOADS;
        final String appName = this.context.getResources().getString(R.string.app_name);
        // Builds <external storage>/Download/<app name>/WDownload/. mkdir creates only that last
        // folder, so it has no effect when the app-name folder is missing.
        final File wDownload = new File(externalStorage + "/" + downloadDir + "/" + appName + "/WDownload/");
        if (!wDownload.exists()) {
            wDownload.mkdir();
        }

        final String wDownloadPath = String.valueOf(wDownload);
        // A saved copy is matched by video name alone, whatever the source path.
        final File file2Check = new File(wDownloadPath + "/" + videoName);

        if (file2Check.exists()) {
            ((ImageView) whatsappViewHolder.binding.selectionIcon).setImageResource(R.drawable.ic_wa_share);
        } else {
            ((ImageView) whatsappViewHolder.binding.selectionIcon).setImageResource(R.drawable.ic_wa_download);
        }
        // The button's word follows its picture: save, or share the saved copy.
        ((TextView) whatsappViewHolder.itemView.findViewById(R.id.txt_download)).setText(file2Check.exists() ? "Share" : "Save");

        // Extension checks are case-sensitive: ".mp4" matches but ".MP4" does not, and only the
        // uppercase ".MOV" form is listed.
        if (path.endsWith(".mp4") || path.endsWith(".mkv") || path.endsWith(".avi") || path.endsWith(".3gp") || path.endsWith(".MOV")) {
            ((ImageView) whatsappViewHolder.binding.playIcon).setVisibility(View.VISIBLE);
            // The placeholder shows until Glide has loaded the thumbnail from the path.
            com.bumptech.glide.Glide.getRetriever(this.context).get(this.context).load(path).placeholder(R.drawable.video_placeholder).into((ImageView) whatsappViewHolder.binding.thumbnail);
        } else {
            ((ImageView) whatsappViewHolder.binding.playIcon).setVisibility(View.GONE);
            com.bumptech.glide.Glide.getRetriever(this.context).get(this.context).load(path).placeholder(R.drawable.img_placeholder).into((ImageView) whatsappViewHolder.binding.thumbnail);
        }

        ((ImageView) whatsappViewHolder.binding.selectionIcon).setOnClickListener(new StatusDownloadClickListener(this, path, videoName, position, whatsappViewHolder, 0));

        ((ImageView) whatsappViewHolder.binding.thumbnail).setOnClickListener(new ItemClickHandler(position, 8, this));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int viewType) {
        // Each row inflates the same CopyToDialogBinding and wraps it in a WhatsappViewHolder,
        // which onBindViewHolder casts back.
        return new WhatsappViewHolder(CopyToDialogBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup));
    }
}

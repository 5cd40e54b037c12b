/*
 * Binds a list of media paths to square grid cells, showing a thumbnail with a placeholder and,
 * for video files, a play icon. Items must be WhatsappModel instances and the context an Activity,
 * since both are cast without checks. Each cell gets a click handler carrying its position.
 */
package com.raldarel.gallery.photomanager;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.raldarel.gallery.photomanager.ModelClass.WhatsappModel;

import java.util.ArrayList;

public final class WhatsappMediaAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final ArrayList items;

    public WhatsappMediaAdapter(Context context, ArrayList arrayList) {
        this.context = context;
        this.items = arrayList;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        CopyToDialogBinding copyToDialogBinding = ((WhatsappViewHolder) holder).binding;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        Context context = this.context;
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // three items per row, square cells
        int i2 = displayMetrics.widthPixels / 3;
        ((LinearLayout) copyToDialogBinding.itemLayout).setLayoutParams(new LinearLayout.LayoutParams(i2, i2));
        String path = ((WhatsappModel) this.items.get(i)).getPath();
        // Video is decided by case-sensitive suffix only: clip.MOV shows the play icon, while
        // clip.mov and clip.MP4 take the image branch.
        if (path.endsWith(".mp4") || path.endsWith(".mkv") || path.endsWith(".avi") || path.endsWith(".3gp") || path.endsWith(".MOV")) {
            ((ImageView) copyToDialogBinding.playIcon).setVisibility(View.VISIBLE);
            Glide.with(context).load(path).placeholder(R.drawable.video_placeholder).into((ImageView) copyToDialogBinding.thumbnail);
        } else {
            ((ImageView) copyToDialogBinding.playIcon).setVisibility(View.GONE);
            Glide.with(context).load(path).placeholder(R.drawable.img_placeholder).into((ImageView) copyToDialogBinding.thumbnail);
        }
        ((ImageView) copyToDialogBinding.selectionIcon).setVisibility(View.GONE);
        holder.itemView.findViewById(R.id.txt_download).setVisibility(View.GONE);
        ((ImageView) copyToDialogBinding.thumbnail).setOnClickListener(new ItemClickHandler(i, 7, this));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new WhatsappViewHolder(CopyToDialogBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup));
    }
}

package com.raldarel.gallery.photomanager;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.raldarel.gallery.photomanager.ModelClass.MediaFile;

import java.io.File;
import java.util.ArrayList;

/**
 * Pages of the recycle bin's viewer (RecyclerShowActivity): one trashed photo per page; a video
 * page shows its frame and plays on a tap of the play icon (ItemClickHandler kind 0).
 */
public final class BinVideoHolder extends PagerAdapter {

    public final Activity activity;
    public final ArrayList<MediaFile> items;
    public final LayoutInflater inflater;

    /**
     * items is stored as given, not copied, so any change to that list changes getCount.
     */
    public BinVideoHolder(Activity activity, ArrayList items) {
        this.activity = activity;
        this.items = items;
        this.inflater = LayoutInflater.from(activity);
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final int getItemPosition(Object object) {
        // POSITION_NONE: pages are rebuilt after a delete or restore took an item out.
        return -2;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        View page = this.inflater.inflate(R.layout.item_slide_pager, container, false);
        PhotoView photoView = page.findViewById(R.id.image);
        ImageView ivVideo = page.findViewById(R.id.ivVideo);
        MediaFile file = this.items.get(position);
        // endsWith is case-sensitive, so a file ending in ".MP4" is shown as a video only when its
        // media type is 3.
        if (file.getMediaType() == 3 || file.getPath().endsWith(".mp4")) {
            ivVideo.setVisibility(View.VISIBLE);
            // The listener keeps the position it was built with. Because getItemPosition forces a
            // rebuild, pages get fresh positions after notifyDataSetChanged.
            ivVideo.setOnClickListener(new ItemClickHandler(position, 0, this));
        } else {
            ivVideo.setVisibility(View.GONE);
        }
        // The play button's word shows with it.
        page.findViewById(R.id.txt_play).setVisibility(ivVideo.getVisibility());
        Glide.with(this.activity).load(new File(file.getPath())).into(photoView);
        container.addView(page, 0);
        // The tag records the index this page was built for.
        page.setTag(Integer.valueOf(position));
        return page;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        // Each page's key object is its own view, so identity is the match.
        return view == object;
    }
}

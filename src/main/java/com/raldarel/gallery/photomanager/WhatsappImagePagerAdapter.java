package com.raldarel.gallery.photomanager;

import android.app.Activity;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.raldarel.gallery.photomanager.ModelClass.WhatsappModel;

import java.io.File;
import java.util.ArrayList;

/**
 * Pages of the WhatsApp viewer: one status (or saved status) per page, read from its file or, on
 * Android 11+, its document uri; a video page plays on a tap of its play icon (ItemClickHandler
 * kind 2).
 */
public final class WhatsappImagePagerAdapter extends PagerAdapter {

    public final Activity activity;
    public final ArrayList<WhatsappModel> items;
    public final LayoutInflater inflater;

    /**
     * The list is kept, not copied. After removing an entry, notifyDataSetChanged rebuilds every
     * page, because getItemPosition answers POSITION_NONE.
     */
    public WhatsappImagePagerAdapter(Activity activity, ArrayList items) {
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
        // POSITION_NONE: the pages are rebuilt after a delete.
        return -2;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        View page = this.inflater.inflate(R.layout.item_slide_pager, container, false);
        PhotoView photoView = page.findViewById(R.id.image);
        ImageView ivVideo = page.findViewById(R.id.ivVideo);
        String path = this.items.get(position).getPath();
        // The video test goes by file ending and is case-sensitive: ".MOV" matches, but ".mov" and
        // ".MP4" do not, so such items show no play icon.
        if (path.endsWith(".mp4") || path.endsWith(".mkv") || path.endsWith(".wmv") || path.endsWith(".3gp") || path.endsWith(".MOV")) {
            ivVideo.setVisibility(View.VISIBLE);
            // Kind 2 with this adapter and the position lets the handler find the item to play.
            ivVideo.setOnClickListener(new ItemClickHandler(position, 2, this));
        } else {
            ivVideo.setVisibility(View.GONE);
        }
        // The play button's word shows with it.
        page.findViewById(R.id.txt_play).setVisibility(ivVideo.getVisibility());
        if (path.startsWith("content://")) {
            Glide.with(this.activity).load(Uri.parse(path)).into(photoView);
        } else {
            Glide.with(this.activity).load(new File(path)).into(photoView);
        }
        // The pager shows only views added here, and destroyItem removes the same view again.
        container.addView(page, 0);
        // The tag holds the position, so code holding only the page view can tell which item it
        // shows.
        page.setTag(Integer.valueOf(position));
        return page;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        // The page object is the view itself, so identity is the right test.
        return view == object;
    }
}

package com.raldarel.gallery.photomanager;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.raldarel.gallery.photomanager.Activityy.ShowImageActivity;
import com.raldarel.gallery.photomanager.ModelClass.superCustomMedia;
import com.raldarel.gallery.photomanager.utilsClasses.g_Constants;

/**
 * Pages of the slideshows and the private viewer, one photo per page. The kind picks the list:
 * 1 the viewer's list (ShowImageActivity.mediaList, the slideshow of SlideShowImageActivity),
 * 2 and 3 the private folder (g_Constants.PRIVATE_IMAGE_LIST; 3 is the private viewer, whose
 * video pages play on a tap of the video icon). Private files are shown from where they are kept
 * hidden (getMediaNewPath).
 */
public final class ImagePagerAdapter extends PagerAdapter {

    public final Activity activity;
    public final int kind;
    public final LayoutInflater inflater;

    public ImagePagerAdapter(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
        this.inflater = LayoutInflater.from(activity);
    }

    private boolean isPrivate() {
        // Any kind other than 1 reads the private list, including kinds beyond 3.
        return this.kind != 1;
    }

    @Override
    public final int getCount() {
        if (isPrivate()) {
            return g_Constants.PRIVATE_IMAGE_LIST.size();
        }
        // A null viewer list counts as empty, so the pager asks for no pages.
        return ShowImageActivity.mediaList == null ? 0 : ShowImageActivity.mediaList.size();
    }

    /** Rebuilds the pages after the list changed (the private viewer's delete). */
    public final void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public final int getItemPosition(Object object) {
        // POSITION_NONE: every page is rebuilt on notifyDataSetChanged, so a removed photo goes.
        return -2;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        // Not attached here; the page is added to the container below.
        View page = this.inflater.inflate(R.layout.item_slide_pager, container, false);
        PhotoView photoView = page.findViewById(R.id.image);
        ImageView ivVideo = page.findViewById(R.id.ivVideo);
        String path;
        int mediaType;
        if (isPrivate()) {
            path = g_Constants.PRIVATE_IMAGE_LIST.get(position).getMediaNewPath();
            mediaType = g_Constants.PRIVATE_IMAGE_LIST.get(position).getMediaType();
        } else {
            // Only reached when getCount saw a non-null list; the list is read again without a
            // null check.
            superCustomMedia media = ShowImageActivity.mediaList.get(position);
            path = media.getMediaPath();
            mediaType = media.getMediaType();
        }
        // Media type 3 is a video: the slideshows show its frame, the private viewer offers play.
        if (mediaType == 3 && this.kind == 3) {
            ivVideo.setVisibility(View.VISIBLE);
            // The page's own position is bound to the tap handler, since pages are rebuilt on
            // every refresh.
            ivVideo.setOnClickListener(new ItemClickHandler(position, 1, this));
        } else {
            ivVideo.setVisibility(View.GONE);
        }
        // The play button's word shows with it.
        page.findViewById(R.id.txt_play).setVisibility(ivVideo.getVisibility());
        Glide.with(this.activity).load(path).into(photoView);
        // Index 0 puts the new page first among the container's children.
        container.addView(page, 0);
        page.setTag(Integer.valueOf(position));
        return page;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the page view that instantiateItem returned.
        container.removeView((View) object);
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        // The page view is its own key object.
        return view == object;
    }
}

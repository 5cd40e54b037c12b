/*
 * Supplies one page per media item for a swipeable pager. Each page inflates item_slide_pager,
 * loads the item's path into a zoomable PhotoView with Glide and tags itself with its position.
 * The page view is itself the key object, so destroyItem and isViewFromObject work on views
 * directly, and no page state is saved.
 */
package com.raldarel.gallery.photomanager;

import android.app.Activity;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.raldarel.gallery.photomanager.ModelClass.superCustomMedia;

import java.util.ArrayList;

public final class PhotoSlidePagerAdapter extends PagerAdapter {
    public final View.OnClickListener clickListener;

    /**
     * Kept by reference, not copied; elements must be superCustomMedia or the casts in
     * instantiateItem fail.
     */
    public final ArrayList items;
    public final LayoutInflater inflater;
    public boolean enabled = true;

    public final Activity activity;

    public PhotoSlidePagerAdapter(Activity act, ArrayList arrayListUri, View.OnClickListener onClickListener) {
        this.activity = act;
        this.items = arrayListUri;
        this.clickListener = onClickListener;
        this.inflater = LayoutInflater.from(act);
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final int getItemPosition(Object object) {
        return -2;
    }

    @Override
    public final Object instantiateItem(ViewGroup containerparent, int position) {
        View viewInflate = this.inflater.inflate(R.layout.item_slide_pager, containerparent, false);
        PhotoView photoView = viewInflate.findViewById(R.id.image);
        ImageView ivVideo = viewInflate.findViewById(R.id.ivVideo);
        photoView.setOnPhotoTapListener(new RefreshListener(this, 6));
        photoView.setOnScaleChangeListener(new MenuActionHandler(this, 5));
        photoView.setOnSingleFlingListener(new BinMenuHandler(this, photoView, 18));
        // Media type 3 shows the ivVideo overlay; any other type hides it with GONE so it takes no
        // space.
        if (((superCustomMedia) this.items.get(position)).getMediaType() == 3) {
            ivVideo.setVisibility(View.VISIBLE);
        } else {
            ivVideo.setVisibility(View.GONE);
        }
        // The play button's word shows with it.
        viewInflate.findViewById(R.id.txt_play).setVisibility(ivVideo.getVisibility());
        Glide
                .with(this.activity)
                .load(((superCustomMedia) this.items.get(position)).getMediaPath())
                .into(photoView);
        ivVideo.setOnClickListener(this.clickListener);
        containerparent.addView(viewInflate, 0);
        // Tags the view with its position so it can be mapped back to its item.
        viewInflate.setTag(Integer.valueOf(position));
        // Returning the view makes it the key object that destroyItem removes and isViewFromObject
        // compares against.
        return viewInflate;
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }

    @Override
    public final void restoreState(Parcelable state, ClassLoader loader) {
    }

    /**
     * Returning null and ignoring restoreState means nothing about pages survives a state save;
     * they are recreated from items.
     */
    @Override
    public final Parcelable saveState() {
        return null;
    }
}

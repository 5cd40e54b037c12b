/*
 * Holds direct references to the views of an album list item so callers can skip repeated lookups.
 * The static inflate method builds the item layout, finds each required child by ID and passes
 * them to the eight-argument constructor, throwing if any child is absent. A second constructor
 * fills a separate set of fifteen screen fields instead, leaving every album-item field except
 * rootView null. getRoot hands back rootView in both cases.
 */
package com.raldarel.gallery.photomanager;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.silvestrpredko.dotprogressbar.DotProgressBar;

import com.raldarel.gallery.photomanager.superwidget.superSquareImageView;

public final class AlbumItemBinding implements ViewBinding {
    /**
     * The inflated layout's top-level view, returned by getRoot; inflate requires this root to be
     * a RelativeLayout.
     */
    public final RelativeLayout rootView;

    public final superSquareImageView albumImage;

    public final TextView albumName;

    public final TextView countText;

    public final ImageView moreImage;

    public final RelativeLayout mainLayout;

    public final ImageView sdCardImage;

    public final superSquareImageView videoImage;

    /**
     * Several parameters share a type (two superSquareImageView, two ImageView, two TextView), so
     * swapped arguments still compile; the order here differs from the field order above, and
     * inflate relies on it.
     */
    public AlbumItemBinding(
            RelativeLayout rootView,
            superSquareImageView albumImage,
            ImageView moreImage,
            ImageView sdCardImage,
            superSquareImageView videoImage,
            RelativeLayout mainLayout,
            TextView albumName,
            TextView countText) {
        this.rootView = rootView;
        this.albumImage = albumImage;
        this.moreImage = moreImage;
        this.sdCardImage = sdCardImage;
        this.videoImage = videoImage;
        this.mainLayout = mainLayout;
        this.albumName = albumName;
        this.countText = countText;
    }

    /** The views of a video album's screen (activity_album_item), bound by VideoItemActivity. */
    public TextView bannerTxt;
    /**
     * These fields are not final because the second constructor must assign them after its
     * this(...) call; bindings made by inflate leave all of them null.
     */
    public FrameLayout frmLayout;
    public View gvAlbumItem;
    public ImageView imgBack;
    public ImageView imgScrolltoTop;
    public ImageView imgSort;
    public ImageView ivPinch;
    public LinearLayout llBanner;
    public DotProgressBar progress;
    public RelativeLayout relToolbar;
    public ShimmerFrameLayout shimmerLayout;
    public SwipeRefreshLayout swipeRecent;
    public TextView tvBack;
    public LinearLayout tvNodata;
    public TextView tvTooltitle;

    public AlbumItemBinding(RelativeLayout rootView, TextView bannerTxt, FrameLayout frmLayout, View gvAlbumItem, ImageView imgBack,
                            ImageView imgScrolltoTop, ImageView imgSort, ImageView ivPinch, LinearLayout llBanner, DotProgressBar progress,
                            RelativeLayout relToolbar, ShimmerFrameLayout shimmerLayout, SwipeRefreshLayout swipeRecent, TextView tvBack,
                            LinearLayout tvNodata, TextView tvTooltitle) {
        // Delegates so that rootView is set; the seven album-item fields stay null, so reading
        // albumImage or countText on such a binding gives null.
        this(rootView, null, null, null, null, null, null, null);
        this.bannerTxt = bannerTxt;
        this.frmLayout = frmLayout;
        this.gvAlbumItem = gvAlbumItem;
        this.imgBack = imgBack;
        this.imgScrolltoTop = imgScrolltoTop;
        this.imgSort = imgSort;
        this.ivPinch = ivPinch;
        this.llBanner = llBanner;
        this.progress = progress;
        this.relToolbar = relToolbar;
        this.shimmerLayout = shimmerLayout;
        this.swipeRecent = swipeRecent;
        this.tvBack = tvBack;
        this.tvNodata = tvNodata;
        this.tvTooltitle = tvTooltitle;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static AlbumItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false, so the parent only supplies layout parameters and the returned
        // root is not yet added to it.
        View viewInflate = inflater.inflate(R.layout.item_adapter_album, parent, false);
        // i always holds the ID being looked up next, so when a lookup returns null the exception
        // below names exactly that view.
        int i = R.id.card_main;
        // card_main is only checked for presence; its view is not kept in the binding.
        if (((CardView) ViewFinder.findChildViewById(R.id.card_main, viewInflate)) != null) {
            i = R.id.imgAlbum;
            superSquareImageView supersquareimageview = (superSquareImageView) ViewFinder.findChildViewById(R.id.imgAlbum, viewInflate);
            if (supersquareimageview != null) {
                i = R.id.imgMore;
                ImageView imageView = (ImageView) ViewFinder.findChildViewById(R.id.imgMore, viewInflate);
                if (imageView != null) {
                    i = R.id.img_sd_card;
                    ImageView imageView2 = (ImageView) ViewFinder.findChildViewById(R.id.img_sd_card, viewInflate);
                    if (imageView2 != null) {
                        i = R.id.imgVideo;
                        superSquareImageView supersquareimageview2 = (superSquareImageView) ViewFinder.findChildViewById(R.id.imgVideo, viewInflate);
                        if (supersquareimageview2 != null) {
                            i = R.id.llMain;
                            RelativeLayout relativeLayout = (RelativeLayout) ViewFinder.findChildViewById(R.id.llMain, viewInflate);
                            if (relativeLayout != null) {
                                i = R.id.txtAlbum;
                                TextView textView = (TextView) ViewFinder.findChildViewById(R.id.txtAlbum, viewInflate);
                                if (textView != null) {
                                    i = R.id.txtCount;
                                    TextView textView2 = (TextView) ViewFinder.findChildViewById(R.id.txtCount, viewInflate);
                                    if (textView2 != null) {
                                        // The root cast means item_adapter_album must have a
                                        // RelativeLayout as its top element.
                                        return new AlbumItemBinding((RelativeLayout) viewInflate, supersquareimageview, imageView, imageView2, supersquareimageview2, relativeLayout, textView, textView2);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup fails; e.g. if imgMore is absent, i is R.id.imgMore and the
        // message ends with that view's full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i)));
    }
}

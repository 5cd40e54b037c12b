/*
 * Holds direct references to the main screen's views, so MainActivity reads them as fields. The
 * constructor only stores the views it is given, with no lookup or null check, and getRoot returns
 * the top RelativeLayout.
 */
package com.raldarel.gallery.photomanager;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;

/** The views of MainActivity's app_main_id part that the screen uses. */
public final class MainContentBinding implements ViewBinding {
    public final RelativeLayout root;
    public final ImageView fabCamera;
    public final FrameLayout bannerLayout;
    public final ImageView imgMenu;
    public final LinearLayout whatsAppLayout;
    public final LinearLayout cleanerLayout;
    public final LinearLayout favLayout;
    public final LinearLayout privateLayout;
    public final LinearLayout llBanner;
    public final ShimmerFrameLayout shimmerLayout;
    public final TabLayout tabLayout;
    public final TextView textRegular;

    /**
     * Arguments are matched by position. Swapping two of the same type, such as the four
     * LinearLayouts, still compiles but binds the wrong view to a field, so the caller must keep
     * this order.
     */
    public MainContentBinding(RelativeLayout root, ImageView fabCamera, FrameLayout bannerLayout, ImageView imgMenu,
                              LinearLayout whatsAppLayout, LinearLayout cleanerLayout, LinearLayout favLayout,
                              LinearLayout privateLayout, LinearLayout llBanner, ShimmerFrameLayout shimmerLayout,
                              TabLayout tabLayout, TextView textRegular) {
        this.root = root;
        this.fabCamera = fabCamera;
        this.bannerLayout = bannerLayout;
        this.imgMenu = imgMenu;
        this.whatsAppLayout = whatsAppLayout;
        this.cleanerLayout = cleanerLayout;
        this.favLayout = favLayout;
        this.privateLayout = privateLayout;
        this.llBanner = llBanner;
        this.shimmerLayout = shimmerLayout;
        this.tabLayout = tabLayout;
        this.textRegular = textRegular;
    }

    @Override
    public View getRoot() {
        // Returns the RelativeLayout passed in as root, the top of the views this binding holds.
        return root;
    }
}

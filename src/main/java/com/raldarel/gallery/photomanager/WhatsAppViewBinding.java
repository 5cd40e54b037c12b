/*
 * Holds the views of one inflated WhatsApp screen layout in final fields, which the constructor
 * sets once so that callers never look them up again. getRoot returns the top RelativeLayout as
 * the binding's root.
 */
package com.raldarel.gallery.photomanager;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * The views of the two WhatsApp screens' layouts: kind 1 the status saver
 * (activity_whatsappsaver), kind 0 the saved statuses (activity_whatsapcreation).
 */
public final class WhatsAppViewBinding implements ViewBinding {
    public final RelativeLayout root;
    public final FrameLayout frame;
    public final ImageView imgBack;
    public final ImageView imgSaver;
    public final TabLayout tabs;
    public final ViewPager viewPager;
    /**
     * A number the caller passes in to tell the two layouts apart; nothing in this class reads it.
     */
    public final int kind;

    public WhatsAppViewBinding(RelativeLayout root, FrameLayout frame, ImageView imgBack, ImageView imgSaver, TabLayout tabs, ViewPager viewPager, int kind) {
        this.root = root;
        this.frame = frame;
        this.imgBack = imgBack;
        this.imgSaver = imgSaver;
        this.tabs = tabs;
        this.viewPager = viewPager;
        this.kind = kind;
    }

    @Override
    public View getRoot() {
        // Returns the constructor's root unchanged, with no null check.
        return this.root;
    }
}

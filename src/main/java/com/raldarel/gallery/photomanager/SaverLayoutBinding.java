/*
 * View binding that holds direct references to one layout's widgets: a swipe-refresh root, a
 * recycler, three image views, an empty-state container, an ad container, a dot progress bar, a
 * second swipe-refresh layout and a text view. getRoot returns the root for attaching to a parent.
 */
package com.raldarel.gallery.photomanager;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.silvestrpredko.dotprogressbar.DotProgressBar;

public final class SaverLayoutBinding implements ViewBinding {
   public final ForgotPasswordViews adContainer;
   public final SwipeRefreshLayout rootView;
   public final ImageView getImageView;
   public final ImageView ivNoMedia;
   public final ImageView ivRefresh;
   public final LinearLayout noMediaLayout;
   public final DotProgressBar progressBar;
   public final RecyclerView recyclerView;
   public final SwipeRefreshLayout refreshLayout;
   public final TextView savedMediaText;

   public SaverLayoutBinding(SwipeRefreshLayout smartRefreshLayout, RecyclerView recyclerView, ImageView imageView, ImageView imageView2, ImageView imageView3, LinearLayout linearLayout, ForgotPasswordViews forgotpasswordviews, DotProgressBar dotProgressBar, SwipeRefreshLayout swipeRefreshLayout, TextView textView) {
      // The order of the image parameters differs from the field order. The first image view
      // becomes ivNoMedia, the second getImageView and the third ivRefresh, so callers must pass
      // them in that order.
      this.rootView = smartRefreshLayout;
      this.recyclerView = recyclerView;
      this.ivNoMedia = imageView;
      this.getImageView = imageView2;
      this.ivRefresh = imageView3;
      this.noMediaLayout = linearLayout;
      this.adContainer = forgotpasswordviews;
      this.progressBar = dotProgressBar;
      this.refreshLayout = swipeRefreshLayout;
      this.savedMediaText = textView;
   }

   @Override
   public final View getRoot() {
      // Returns the first constructor argument, which may or may not be the same object as
      // refreshLayout.
      return this.rootView;
   }
}

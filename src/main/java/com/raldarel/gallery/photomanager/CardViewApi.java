/*
 * Declares what a card view implementation provides: reading and setting corner radius, background
 * color, elevation and maximum elevation, reporting minimum width and height, and recomputing
 * padding, all addressed through a GalleryHandle. initialize instead takes the androidx
 * CardViewDelegate, a Context and the starting color, radius, elevation and maximum elevation.
 */
package com.raldarel.gallery.photomanager;

import android.content.Context;
import android.content.res.ColorStateList;

public interface CardViewApi {
    float getRadius(GalleryHandle handle);

    ColorStateList getBackgroundColor(GalleryHandle handle);

    float getElevation(GalleryHandle handle);

    void setBackgroundColor(GalleryHandle handle, ColorStateList colorStateList);

    float getMinWidth(GalleryHandle handle);

    void updatePadding(GalleryHandle handle);

    void updateShadowPadding(GalleryHandle handle);

    float getMaxElevation(GalleryHandle handle);

    void setMaxElevation(GalleryHandle handle, float maxElevation);

    void initialize(androidx.cardview.widget.CardViewDelegate cardView, Context context, ColorStateList colorStateList, float radius, float elevation, float maxElevation);

    void setElevation(GalleryHandle handle, float elevation);

    float getMinHeight(GalleryHandle handle);

    void initStatic(GalleryHandle handle);

    void setRadius(GalleryHandle handle, float radius);
}

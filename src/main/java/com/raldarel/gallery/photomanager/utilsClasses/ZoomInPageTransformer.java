/*
 * Scales each page about its centre by how near it is to the centred position, and hides pages
 * more than one page width away.
 */
package com.raldarel.gallery.photomanager.utilsClasses;

import android.view.View;

import com.raldarel.gallery.photomanager.PageTransformer;

public class ZoomInPageTransformer implements PageTransformer {
    @Override public void transformPage(View view, float position) {
        // Gives 1 at position 0 and falls off linearly on either side; for example, position -0.5
        // or 0.5 yields scale 0.5.
        float alpha = position < 0 ?  position + 1f : Math.abs(1f - position);
        view.setScaleX(alpha);
        view.setScaleY(alpha);
        view.setPivotX(view.getWidth() * 0.5f);
        view.setPivotY(view.getHeight() * 0.5f);
        view.setAlpha( position >= -1f && position <= 1f ? 1f - (alpha-1) : 0f);

    }
}

/*
 * Page transformer that grows each page about its center as it moves away from the middle, fading
 * it out at the same time.
 */
package com.raldarel.gallery.photomanager.utilsClasses;

import android.view.View;

public class g_ZoomOutViewPagerTransformerSuper extends g_BaseTransformer  {

    @Override
    public void onTransform(View page, float position) {
        float scaleFactor = Math.abs(position) + 1f;
        page.setScaleX(scaleFactor);
        page.setScaleY(scaleFactor);
        page.setPivotX(page.getWidth() * 0.5f);
        page.setPivotY(page.getHeight() * 0.5f);
        // Inside ±1, alpha is 2 − scale: at position 0.5, scale is 1.5 and alpha is 0.5. Beyond
        // ±1, alpha is 0.
        page.setAlpha(!(position < -1F) && !(position > 1F) ? 1 - (scaleFactor - 1) : 0F);
        if (position == -1) page.setTranslationX(page.getWidth() * -1);
    }
}

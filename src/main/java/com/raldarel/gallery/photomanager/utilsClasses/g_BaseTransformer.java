package com.raldarel.gallery.photomanager.utilsClasses;

import android.view.View;

import com.raldarel.gallery.photomanager.PageTransformer;

/**
 * Base of the pager transformers: each page is first reset to its plain state (no scale,
 * rotation or shift, fully shown) and then given the subclass's effect for its position.
 */
public abstract class g_BaseTransformer implements PageTransformer {

    public abstract void onTransform(View page, float position);

    @Override
    public void transformPage(View page, float position) {
        // Every page starts from the same state, so a subclass sets only what its effect changes.
        onPreTransform(page);
        onTransform(page, position);
    }

    public void onPreTransform(View page) {
        page.setRotation(0f);
        page.setRotationX(0f);
        page.setRotationY(0f);
        page.setScaleX(1f);
        page.setScaleY(1f);
        // Pivots go to the top-left corner; a subclass that scales or rotates about another point
        // sets its own.
        page.setPivotX(0f);
        page.setPivotY(0f);
        page.setTranslationX(0f);
        page.setTranslationY(0f);
        page.setAlpha(1f);
    }
}

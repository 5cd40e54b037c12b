package com.raldarel.gallery.photomanager.utilsClasses;

import android.view.View;

import com.raldarel.gallery.photomanager.PageTransformer;

/**
 * Page transition of the viewers. DEPTH: the page on the right of the current one stays in place
 * while it fades and shrinks, and the other page slides over it; FLOW, SLIDE_OVER and ZOOM are
 * the other styles.
 */
public class g_ReaderViewPagerTransformer implements PageTransformer {

    public enum TransformType {
        FLOW,
        DEPTH,
        ZOOM,
        SLIDE_OVER
    }

    private static final float MIN_SCALE_DEPTH = 0.75f;
    private static final float MIN_SCALE_ZOOM = 0.85f;
    private static final float MIN_ALPHA_ZOOM = 0.5f;
    private static final float SCALE_FACTOR_SLIDE = 0.85f;
    private static final float MIN_ALPHA_SLIDE = 0.35f;

    private final TransformType transformType;

    public g_ReaderViewPagerTransformer(TransformType transformType) {
        this.transformType = transformType;
    }

    @Override
    public void transformPage(View page, float position) {
        float alpha;
        float scale;
        float translationX;

        // position is 0 for the page in view, -1 one page to the left, 1 one page to the right.
        switch (transformType) {
            case FLOW:
                // Only rotation is set; alpha, scale and shift stay as they were. Example:
                // position 0.5 turns the page -15°.
                page.setRotationY(position * -30f);
                return;

            case SLIDE_OVER:
                if (position < 0 && position > -1) {
                    // The page moving out to the left stays in place and shrinks and fades.
                    scale = Math.abs(Math.abs(position) - 1) * (1.0f - SCALE_FACTOR_SLIDE) + SCALE_FACTOR_SLIDE;
                    // Example: position -0.5 gives scale 0.925 and alpha 0.5; the shift of half a
                    // width undoes the pager's own move.
                    alpha = Math.max(MIN_ALPHA_SLIDE, 1 - Math.abs(position));
                    int pageWidth = page.getWidth();
                    float translateValue = position * -pageWidth;
                    translationX = translateValue > -pageWidth ? translateValue : 0;
                } else {
                    alpha = 1;
                    scale = 1;
                    translationX = 0;
                }
                break;

            case DEPTH:
                if (position > 0 && position < 1) {
                    // The page moving out to the right is faded and shrunk in place.
                    alpha = (1 - position);
                    // Example: position 0.25 gives alpha 0.75, scale 0.9375 and a shift of -0.25
                    // width that holds the page in place.
                    scale = MIN_SCALE_DEPTH + (1 - MIN_SCALE_DEPTH) * (1 - Math.abs(position));
                    translationX = (page.getWidth() * -position);
                } else {
                    alpha = 1;
                    scale = 1;
                    translationX = 0;
                }
                break;

            case ZOOM:
                if (position >= -1 && position <= 1) {
                    // Scale never drops below 0.85, and alpha maps it linearly onto 0.5 to 1.
                    // Example: position 0.1 gives scale 0.9 and alpha about 0.67.
                    scale = Math.max(MIN_SCALE_ZOOM, 1 - Math.abs(position));
                    alpha = MIN_ALPHA_ZOOM + (scale - MIN_SCALE_ZOOM) / (1 - MIN_SCALE_ZOOM) * (1 - MIN_ALPHA_ZOOM);
                    float vMargin = page.getHeight() * (1 - scale) / 2;
                    float hMargin = page.getWidth() * (1 - scale) / 2;
                    // Example: a 1080x1920 page at scale 0.85 has margins 81 and 144 and shifts by
                    // 9 px.
                    if (position < 0) {
                        translationX = (hMargin - vMargin / 2);
                    } else {
                        translationX = (-hMargin + vMargin / 2);
                    }
                } else {
                    // Pages more than one page away are shown plain.
                    alpha = 1;
                    scale = 1;
                    translationX = 0;
                }
                break;

            default:
                return;
        }

        page.setAlpha(alpha);
        page.setTranslationX(translationX);
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}

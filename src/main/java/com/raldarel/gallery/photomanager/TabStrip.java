/*
 * Horizontal tab container that paints a coloured indicator bar under the selected tab and a thin
 * line across its full width. Callers set selectedPosition and positionOffset, and onDraw slides
 * the indicator and blends its colour toward the next tab in proportion to the offset. Colours
 * come from customTabColorizer when set, else from a default colorizer built in the constructor.
 */
package com.raldarel.gallery.photomanager;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

public final class TabStrip extends LinearLayout {
    /**
     * When null, onDraw falls back to defaultTabColorizer.
     */
    public TabColorizer customTabColorizer;
    /**
     * Must be a valid child index when the strip has children, because getChildAt returns null for
     * other values and onDraw would then throw.
     */
    public int selectedPosition;
    /**
     * Fraction from 0 to 1 of the move toward the next tab; values of 0 or less draw the indicator
     * exactly under the selected tab.
     */
    public float positionOffset;
    public final int indicatorHeight;
    public final int underlineHeight;
    public final Paint indicatorPaint;
    public final RefreshListener defaultTabColorizer;
    public final Paint underlinePaint;


    public TabStrip(Context context) {
        super(context, null);
        // LinearLayout skips onDraw by default when it has no background, so the indicator would
        // never be painted without this.
        setWillNotDraw(false);
        float density = getResources().getDisplayMetrics().density;

        TypedValue outValue = new TypedValue();

        context.getTheme().resolveAttribute(android.R.attr.colorForeground, outValue, true);

        int themeForegroundColor = outValue.data;
        // The underline colour is the theme foreground colour with alpha 38 out of 255.
        int defaultBackgroundColor = Color.argb(38, Color.red(themeForegroundColor), Color.green(themeForegroundColor), Color.blue(themeForegroundColor));
        this.defaultTabColorizer = new RefreshListener(0);

        defaultTabColorizer.indicatorColors = new int[]{0xFF33B5E5};
        // Zero times density is 0 pixels, so the underline rectangle has no height.
        this.underlineHeight = (int) (0 * density);
        this.underlinePaint = new Paint();
        this.underlinePaint.setColor(defaultBackgroundColor);
        this.indicatorHeight = (int) (3 * density);
        this.indicatorPaint = new Paint();

    }

    @Override
    public final void onDraw(Canvas canvas) {
        int absHeight = this.getHeight();
        int childCount = this.getChildCount();
        TabColorizer tabColorizer = this.customTabColorizer;
        if (tabColorizer == null) {
            tabColorizer = this.defaultTabColorizer;
        }

        if (childCount > 0) {
            View childAt = this.getChildAt(this.selectedPosition);
            int left = childAt.getLeft();
            int right = childAt.getRight();
            int color = tabColorizer.getIndicatorColor(this.selectedPosition);
            if (this.positionOffset > 0.0F && this.selectedPosition < this.getChildCount() - 1) {
                int nextColor = tabColorizer.getIndicatorColor(this.selectedPosition + 1);
                if (color != nextColor) {
                    // Each channel is mixed linearly, so a red channel going from 255 to 0 at
                    // offset 0.25 gives 0.25 * 0 + 0.75 * 255 = 191.
                    color = Color.rgb((int) (this.positionOffset * (float) Color.red(nextColor) + (1.0F - this.positionOffset) * (float) Color.red(color)), (int) (this.positionOffset * (float) Color.green(nextColor) + (1.0F - this.positionOffset) * (float) Color.green(color)), (int) (this.positionOffset * (float) Color.blue(nextColor) + (1.0F - this.positionOffset) * (float) Color.blue(color)));
                }

                View item = this.getChildAt(this.selectedPosition + 1);
                // The edges are mixed the same way: left 0 moving to a next left of 100 at offset
                // 0.25 gives 25.
                left = (int) (this.positionOffset * (float) item.getLeft() + (1.0F - this.positionOffset) * (float) left);
                right = (int) (this.positionOffset * (float) item.getRight() + (1.0F - this.positionOffset) * (float) right);
            }

            Paint paint = this.indicatorPaint;
            paint.setColor(color);
            // The bar fills the bottom indicatorHeight pixels, 3 dp, between the mixed left and
            // right edges.
            canvas.drawRect((float) left, (float) (absHeight - this.indicatorHeight), (float) right, (float) absHeight, paint);
        }

        // The underline is drawn after the indicator and spans the full width, whether or not
        // there are children.
        canvas.drawRect(0.0F, (float) (absHeight - this.underlineHeight), (float) this.getWidth(), (float) absHeight, this.underlinePaint);
    }

}

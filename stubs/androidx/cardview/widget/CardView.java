package androidx.cardview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for AndroidX CardView: a FrameLayout that layouts use as a card container.
 */
public class CardView extends FrameLayout {
    public CardView(Context context) {
        super(context);
    }

    public CardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The card's shadow height, as the view's elevation. */
    public void setCardElevation(float elevation) {
        setElevation(elevation);
    }

    /** Rounds the card's corners: its outline is clipped to a rounded rectangle. */
    public void setRadius(final float radius) {
        setOutlineProvider(new android.view.ViewOutlineProvider() {
            @Override
            public void getOutline(android.view.View view, android.graphics.Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        setClipToOutline(radius > 0);
    }

    /** Whether content is padded so it does not overlap rounded corners; the content is clipped instead here. */
    public void setPreventCornerOverlap(boolean preventCornerOverlap) {
    }

    public void setCardBackgroundColor(int color) {
        // This sets a plain background. CardView instead recolors its rounded card drawable.
        setBackgroundColor(color);
    }
}

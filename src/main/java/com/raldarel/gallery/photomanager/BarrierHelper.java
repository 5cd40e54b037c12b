/*
 * Invisible helper view that reads barrier settings from layout attributes into a HelperParams
 * object and, before each layout, resolves its stored type against text direction. init fills
 * widgetConfig and hands it to the base class as helperWidget, and the setters and getters then
 * edit that same object. updatePreLayout copies the resolved type into the container only when the
 * container is a HelperParams.
 */
package com.raldarel.gallery.photomanager;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

public final class BarrierHelper extends HelperView {
    public HelperParams widgetConfig;
    public int resolvedType = 0;
    public int type = 0;

    public BarrierHelper(Context context) {
        super(context);
        // Hidden from construction on, since it only carries settings and draws nothing.
        setVisibility(View.GONE);
    }

    @Override
    public final void init(AttributeSet attrs) {
        super.init(attrs);
        this.widgetConfig = new HelperParams();
        if (attrs != null) {
            // Only the three attribute indices tested below are acted on; any other index is
            // ignored, and settings with no attribute keep the values HelperParams starts with.
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, Styleables.LAYOUT);
            int attributesCount = typedArray.getIndexCount();
            for (int i = 0; i < attributesCount; i++) {
                int attr = typedArray.getIndex(i);
                if (attr == 26) {
                    setType(typedArray.getInt(attr, 0));
                } else if (attr == 25) {
                    this.widgetConfig.allowsGoneWidget = typedArray.getBoolean(attr, true);
                } else if (attr == 27) {
                    this.widgetConfig.margin = typedArray.getDimensionPixelSize(attr, 0);
                }
            }
            typedArray.recycle();
        }
        // Published to the base class after parsing, so it sees the filled settings, and also runs
        // when attrs is null.
        this.helperWidget = this.widgetConfig;
        validateParams();
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setMargin(int margin) {
        this.widgetConfig.margin = margin;
    }

    public void setDpMargin(int margin) {
        float density = getResources().getDisplayMetrics().density;
        // Rounds half up to whole pixels: 3 at density 1.5 gives 4.5, plus 0.5 is 5.0, so 5.
        int margin2 = (int) ((margin * density) + 0.5f);
        this.widgetConfig.margin = margin2;
    }

    public void setAllowsGoneWidget(boolean allowed) {
        this.widgetConfig.allowsGoneWidget = allowed;
    }

    public boolean getAllowsGoneWidget() {
        return this.widgetConfig.allowsGoneWidget;
    }

    public int getMargin() {
        return this.widgetConfig.margin;
    }

    @Override
    public final void updatePreLayout(ConstraintWidget container, boolean isRtl) {
        // Type 5 resolves to 1 under right-to-left and 0 otherwise, type 6 resolves the opposite
        // way, and any other type passes through unchanged.
        int i = this.type;
        this.resolvedType = i;
        if (isRtl) {
            if (i == 5) {
                this.resolvedType = 1;
            } else if (this.resolvedType == 6) {
                this.resolvedType = 0;
            }
        } else if (i == 5) {
            this.resolvedType = 0;
        } else if (this.resolvedType == 6) {
            this.resolvedType = 1;
        }
        if (container instanceof HelperParams) {
            HelperParams barrier = (HelperParams) container;
            barrier.barrierType = this.resolvedType;
        }
    }
}

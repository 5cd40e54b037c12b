package com.raldarel.gallery.photomanager;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Layer that hands drawing, bounds and key-path resolution to a GroupContent.
 */
public final class ContainerLayer extends AnimatedDrawableHolder {
    public final GroupContent containerGroup;
    public final AnimatedDrawableHolder ParentLayer;
   

    public ContainerLayer(AnimationContext KeyframeRange, AnimationComposition2 composition, AnimatedDrawableHolder layerModel, LayerModel LayerModel) {
        super(composition, LayerModel);
       
        this.ParentLayer = layerModel;
        ShapeGroup parentLayer = new ShapeGroup(LayerModel.shapes, "__container", false);
        containerGroup = new GroupContent(composition, this, parentLayer, KeyframeRange);
        // The container starts with empty contents.
        containerGroup.setContents(Collections.emptyList(), Collections.emptyList());
    }

    @Override public final void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        super.getBounds(outBounds, parentMatrix, applyParents);
        // super.getBounds runs first; the container's bounds then use boundsMatrix rather than
        // parentMatrix.
        containerGroup.getBounds(outBounds, boundsMatrix, applyParents);
    }

    @Override public final void drawLayer(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        containerGroup.draw(canvas, parentMatrix, parentAlpha);
    }

    @Override
    public final BlurEffect getBlurEffect() {
        // Falls back to the parent layer's blur effect when this layer has none; the result can
        // still be null.
        BlurEffect asset = layerModel.blurEffect;
        return asset != null ? asset : ParentLayer.layerModel.blurEffect;
    }

    @Override
    public final DropShadowEffect getDropShadowEffect() {
        DropShadowEffect textProperties = layerModel.dropShadowEffect;
        // Same fallback to the parent layer as for the blur effect.
        return textProperties != null ? textProperties : ParentLayer.layerModel.dropShadowEffect;
    }

    @Override
    public final void resolveChildKeyPath(KeyPath keyPath, int depth, ArrayList accumulator, KeyPath currentPartialKeyPath) {
        containerGroup.resolveChildKeyPath(keyPath, depth, accumulator, currentPartialKeyPath);
    }
}

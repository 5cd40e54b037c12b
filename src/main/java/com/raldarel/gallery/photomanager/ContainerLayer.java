package com.raldarel.gallery.photomanager;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Layer that hands drawing, bounds and key-path resolution to a ShapeContainer.
 */
public final class ContainerLayer extends AnimatedDrawableHolder {
    public final ShapeContainer containerGroup;
    public final LayerGroup ParentLayer;
   

    public ContainerLayer(KeyframeRange KeyframeRange, AnimationComposition2 composition, LayerGroup layerModel, LayerModel LayerModel) {
        super(composition, LayerModel);
       
        this.ParentLayer = layerModel;
        ShapeGroup parentLayer = new ShapeGroup(LayerModel.name, "__container", false);
        containerGroup = new ShapeContainer(composition, this, parentLayer, KeyframeRange);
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
        containerGroup.drawChildren(canvas, parentMatrix, parentAlpha);
    }

    @Override
    public final AssetFileSource getAssetFileSource() {
        // Falls back to the parent layer's asset source when this layer has none; the result can
        // still be null.
        AssetFileSource asset = layerModel.assetFileSource;
        return asset != null ? asset : ParentLayer.layerModel.assetFileSource;
    }

    @Override
    public final CopyToDialogBinding getTextProperties() {
        CopyToDialogBinding textProperties = layerModel.textProperties;
        // Same fallback to the parent layer as for the asset source.
        return textProperties != null ? textProperties : ParentLayer.layerModel.textProperties;
    }

    @Override
    public final void resolveChildKeyPath(KeyPath keyPath, int depth, ArrayList accumulator, KeyPath currentPartialKeyPath) {
        containerGroup.resolveChildKeyPath(keyPath, depth, accumulator, currentPartialKeyPath);
    }
}

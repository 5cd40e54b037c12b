package com.raldarel.gallery.photomanager;

public final class MergePathsContent implements ContentFactory {
    public final boolean hidden;
    public final int mode;

    /**
     * str is not stored.
     */
    public MergePathsContent(String str, int i, boolean z) {
        this.mode = i;
        this.hidden = z;
    }

    @Override
    public final String toString() {
        return "MergePaths{mode=" + JsonUtils.setOperationName(this.mode) + "}";
    }

    @Override // ContentFactory
    public final ContentModel createContent(AnimatedValueHolder animatedValueHolder, AnimationContext animationContext, LottieLayer lottieLayer) {
        if (animatedValueHolder.mergePathsEnabled) {
            return new MergePaths(this);
        }
        LogUtils.logWarning("Animation contains merge paths but they are disabled.");
        return null;
    }
}

/*
 * Describes a merge-paths shape for an animation with a mode and a hidden flag. createContent
 * builds a MergePaths node only when the composition enables merge paths. Otherwise it logs a
 * warning and returns null, which callers must tolerate.
 */
package com.raldarel.gallery.photomanager;

public final class MergePathsContent implements ContentFactory {
    public final boolean hidden;
    public final int mode;

    /**
     * The string argument is not stored.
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
    public final ContentNode createContent(AnimationComposition2 animatedValueHolder, AnimationContext animationContext, AnimatedDrawableHolder lottieLayer) {
        if (animatedValueHolder.mergePathsEnabled) {
            return new MergePaths(this);
        }
        android.util.Log.w("LOTTIE", "Animation contains merge paths but they are disabled.");
        return null;
    }
}

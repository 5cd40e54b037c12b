package androidx.fragment.app;

/** Stand-in for AndroidX's animation info of a fragment's special effect. */
public class AnimationInfo {
}

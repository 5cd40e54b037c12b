package androidx.fragment.app;

/** Stand-in for AndroidX's animation info of a fragment's special effect, under its R8 name. */
public class OooO0o {
}

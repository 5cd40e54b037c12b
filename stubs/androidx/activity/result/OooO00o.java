package androidx.activity.result;

/** Stand-in for the activity-result registry type a fragment's registry function returns, under its R8 name. */
public class OooO00o extends ActivityResultRegistry {
}

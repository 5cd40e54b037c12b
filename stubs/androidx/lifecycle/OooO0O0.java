package androidx.lifecycle;

/**
 * Stand-in for the R8-renamed AndroidX LiveData as ActivityTask (kind 6, the posted-value step)
 * uses it: {@code OooO00o} is the data lock, {@code OooO0o} the value posted from another thread
 * (or {@link #OooOO0O} when none is pending), and {@code OooO0o0(Object)} sets the value on the
 * main thread.
 */
public class OooO0O0 {
    /** Marks "no value". */
    public static final Object OooOO0O = new Object();

    public final Object OooO00o = new Object();
    public volatile Object OooO0o = OooOO0O;
    private volatile Object mData = OooOO0O;
    private int mVersion;

    /** Sets the value (main thread). */
    public void OooO0o0(Object value) {
        mVersion++;
        mData = value;
    }

    public Object getValue() {
        Object data = mData;
        return data != OooOO0O ? data : null;
    }

    public int getVersion() {
        return mVersion;
    }
}

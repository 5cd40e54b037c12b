package androidx.lifecycle;

/**
 * Stand-in for AndroidX LiveData as ActivityTask (kind 6, the posted-value step) uses it:
 * {@code mDataLock} is the data lock, {@code mPendingData} the value posted from another thread
 * (or {@link #NOT_SET} when none is pending), and {@code setValue(Object)} sets the value on the
 * main thread.
 */
public class LiveData {
    /** Marks "no value". */
    public static final Object NOT_SET = new Object();

    public final Object mDataLock = new Object();
    public volatile Object mPendingData = NOT_SET;
    private volatile Object mData = NOT_SET;
    private int mVersion;

    /** Sets the value (main thread). */
    public void setValue(Object value) {
        mVersion++;
        mData = value;
    }

    public Object getValue() {
        Object data = mData;
        return data != NOT_SET ? data : null;
    }

    public int getVersion() {
        return mVersion;
    }
}

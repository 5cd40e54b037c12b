package androidx.activity.result;

import android.os.Bundle;

import com.raldarel.gallery.photomanager.ActivityResultContract;
import com.raldarel.gallery.photomanager.CallbackRecord;
import com.raldarel.gallery.photomanager.ResultCallback2;
import com.raldarel.gallery.photomanager.ResultLauncher;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Stand-in for AndroidX ActivityResultRegistry: gives each key a
 * request code and keeps its callback, so a result reaches the callback registered for it.
 */
public class ActivityResultRegistry {
    /** Request code to key. */
    public final HashMap<Integer, String> mRcToKey = new HashMap<>();
    /** Key to request code. */
    public final HashMap<String, Integer> mKeyToRc = new HashMap<>();
    /** Keys launched and waiting for their result. */
    public final ArrayList<String> mLaunchedKeys = new ArrayList<>();
    /** Key to its callback record. */
    public final HashMap<String, CallbackRecord> mKeyToCallback = new HashMap<>();
    /** Parsed results that arrived with no callback, by key. */
    public final HashMap<String, Object> mParsedPendingResults = new HashMap<>();
    /** Raw results that arrived with no callback, by key. */
    public final Bundle mPendingResults = new Bundle();
    private int mNextRequestCode = 0x10000;

    /** Registers callback for key; a result already kept for key is handed to it at once. */
    public final ResultLauncher register(String key, Object owner, ActivityResultContract contract, ResultCallback2 callback) {
        // Request codes count up from 0x10000 here, while AndroidX picks them at random above it.
        // The owner is ignored.
        if (!mKeyToRc.containsKey(key)) {
            int code = mNextRequestCode++;
            mKeyToRc.put(key, code);
            mRcToKey.put(code, key);
        }
        mKeyToCallback.put(key, new CallbackRecord(callback, contract));
        if (mParsedPendingResults.containsKey(key)) {
            callback.onResult(mParsedPendingResults.remove(key));
        }
        Bundle pending = mPendingResults.getBundle(key);
        if (pending != null) {
            mPendingResults.remove(key);
            callback.onResult(contract.parseResult(pending.getInt("resultCode"), pending.getParcelable("data")));
        }
        return new ResultLauncher(this, key, contract);
    }
}

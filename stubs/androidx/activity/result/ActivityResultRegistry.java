package androidx.activity.result;

import android.os.Bundle;

import com.raldarel.gallery.photomanager.ActivityResultContract;
import com.raldarel.gallery.photomanager.CallbackRecord;
import com.raldarel.gallery.photomanager.ResultCallback2;
import com.raldarel.gallery.photomanager.ResultLauncher;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Stand-in for AndroidX ActivityResultRegistry (fields under their R8 names): gives each key a
 * request code and keeps its callback, so a result reaches the callback registered for it.
 */
public class ActivityResultRegistry {
    /** Request code to key. */
    public final HashMap<Integer, String> OooO00o = new HashMap<>();
    /** Key to request code. */
    public final HashMap<String, Integer> OooO0O0 = new HashMap<>();
    /** Keys launched and waiting for their result. */
    public final ArrayList<String> OooO0Oo = new ArrayList<>();
    /** Key to its callback record. */
    public final HashMap<String, CallbackRecord> OooO0o0 = new HashMap<>();
    /** Parsed results that arrived with no callback, by key. */
    public final HashMap<String, Object> OooO0o = new HashMap<>();
    /** Raw results that arrived with no callback, by key. */
    public final Bundle OooO0oO = new Bundle();
    private int mNextRequestCode = 0x10000;

    /** Registers callback for key; a result already kept for key is handed to it at once. */
    public final ResultLauncher register(String key, Object owner, ActivityResultContract contract, ResultCallback2 callback) {
        if (!OooO0O0.containsKey(key)) {
            int code = mNextRequestCode++;
            OooO0O0.put(key, code);
            OooO00o.put(code, key);
        }
        OooO0o0.put(key, new CallbackRecord(callback, contract));
        if (OooO0o.containsKey(key)) {
            callback.onResult(OooO0o.remove(key));
        }
        Bundle pending = OooO0oO.getBundle(key);
        if (pending != null) {
            OooO0oO.remove(key);
            callback.onResult(contract.parseResult(pending.getInt("resultCode"), pending.getParcelable("data")));
        }
        return new ResultLauncher(this, key, contract);
    }
}

package com.raldarel.gallery.photomanager;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResultRegistry;

/** An activity's result registry: hands an activity result to the callback registered for its request code. */
public class ComponentActivityRegistry extends ActivityResultRegistry {
    /**
     * Delivers the result for requestCode: parsed, to its callback if one is registered and
     * waiting; otherwise kept as a pending result under its key. False for an unknown code.
     */
    public final boolean dispatchResult(int requestCode, int resultCode, Intent data) {
        String key = OooO00o.get(requestCode);
        if (key == null) {
            return false;
        }
        CallbackRecord record = OooO0o0.get(key);
        if (record != null && record.callback != null && OooO0Oo.remove(key)) {
            record.callback.onResult(record.contract.parseResult(resultCode, data));
            return true;
        }
        OooO0o.remove(key);
        Bundle result = new Bundle();
        result.putInt("resultCode", resultCode);
        result.putParcelable("data", data);
        OooO0oO.putBundle(key, result);
        return true;
    }
}

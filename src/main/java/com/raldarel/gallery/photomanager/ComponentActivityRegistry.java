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
        String key = mRcToKey.get(requestCode);
        // This request code was never issued by this registry.
        if (key == null) {
            return false;
        }
        CallbackRecord record = mKeyToCallback.get(key);
        // remove is true only for a launched key, so a result is delivered once, and only while it
        // is awaited.
        if (record != null && record.callback != null && mLaunchedKeys.remove(key)) {
            record.callback.onResult(record.contract.parseResult(resultCode, data));
            return true;
        }
        // Clears any earlier parsed result, so this raw one is what is parsed later.
        mParsedPendingResults.remove(key);
        Bundle result = new Bundle();
        result.putInt("resultCode", resultCode);
        result.putParcelable("data", data);
        mPendingResults.putBundle(key, result);
        return true;
    }
}

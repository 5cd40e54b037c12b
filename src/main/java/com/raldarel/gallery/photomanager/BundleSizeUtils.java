/*
 * Store a Size or SizeF in a Bundle under a key after passing bundle and key to
 * NullChecks.checkNotNull; the value itself goes through unchecked.
 */
package com.raldarel.gallery.photomanager;

import android.os.Bundle;
import android.util.Size;
import android.util.SizeF;

public abstract class BundleSizeUtils {
   public static final void putSize(Bundle bundle, String key, Size value) {
      NullChecks.checkNotNull(bundle, "bundle");
      NullChecks.checkNotNull(key, "key");
      bundle.putSize(key, value);
   }

   public static final void putSizeF(Bundle bundle, String key, SizeF value) {
      NullChecks.checkNotNull(bundle, "bundle");
      NullChecks.checkNotNull(key, "key");
      bundle.putSizeF(key, value);
   }
}

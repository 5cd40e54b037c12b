/*
 * Builds a FontProviderResult around one of two loaders: a FontRequestLoader for a given query, or
 * a DefaultFontLoader that also sets loaderMode to 1.
 */
package com.raldarel.gallery.photomanager;

import android.content.Context;

public final class ContextAwareHelper extends FontProviderResult {
    public static final FontContractHelper DEFAULT_HELPER = new FontContractHelper(null);

    public ContextAwareHelper(Context context, FontQuery request) {
        super(new FontRequestLoader(context, request));
    }

    public ContextAwareHelper(Context context) {
        super(new DefaultFontLoader(context));
        loaderMode = 1;
    }
}

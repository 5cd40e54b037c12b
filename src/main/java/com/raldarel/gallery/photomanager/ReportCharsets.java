package com.raldarel.gallery.photomanager;

import java.nio.charset.Charset;

/** The charset crash reports are written in. */
public final class ReportCharsets {
    /**
     * The platform always supports UTF-8, so this lookup cannot fail.
     */
    public static final Charset CHARSET = Charset.forName("UTF-8");
}

package com.raldarel.gallery.photomanager;

/**
 * Start-up trace setting; when given, the app start is traced.
 */
public class TraceConfig {
}

package com.raldarel.gallery.photomanager;

/** Settings of the push SDK as the SDK holder keeps them; the stand-in SDK has none to carry. */
public final class SdkConfig {
}

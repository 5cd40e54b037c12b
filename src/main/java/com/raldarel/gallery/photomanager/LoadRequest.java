package com.raldarel.gallery.photomanager;

/** A request for the ad topics of this app (privacy-sandbox topics); it carries no options of its own. */
public final class LoadRequest {
}

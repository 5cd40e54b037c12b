package com.raldarel.gallery.photomanager;

/** Type of a source of image parameters; declares no members. */
public interface ImageParamsSource {
}

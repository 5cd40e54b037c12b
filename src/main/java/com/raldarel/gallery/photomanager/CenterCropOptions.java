package com.raldarel.gallery.photomanager;

/**
 * Glide request options that center-crop the image to its target, under the name the app uses.
 */
public final class CenterCropOptions extends RequestOptionsBase<CenterCropOptions> {
    public CenterCropOptions() {
        // Set in the constructor, so every instance center-crops unless changed later.
        centerCrop = true;
    }
}

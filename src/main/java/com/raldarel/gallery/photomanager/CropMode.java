package com.raldarel.gallery.photomanager;

/** Frame shapes of the crop view: a fixed aspect ratio, the image's own, free or custom, or a circle. */
public enum CropMode {
    /**
     * RATIO_3_4 and RATIO_9_16 are the portrait counterparts of RATIO_4_3 and RATIO_16_9.
     */
    FIT_IMAGE, RATIO_4_3, RATIO_3_4, SQUARE, RATIO_16_9, RATIO_9_16, FREE, CUSTOM, CIRCLE, CIRCLE_SQUARE
}
